/*
 * Opens the version 1 oil_record.db SQLite database and creates its single oil_record table the
 * first time the database is opened; onUpgrade leaves an existing table as it is.
 */
package com.pingan.suixing.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 油耗记录数据库
 */
public class OilDatabaseHelper extends SQLiteOpenHelper {

	public OilDatabaseHelper(Context context) {
		super(context, "oil_record.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Each row holds date, cost, price and mileage, plus a server id and sync and deleted
		// flags that start at 0 unless an insert sets them.
		db.execSQL("CREATE TABLE oil_record (_id INTEGER PRIMARY KEY AUTOINCREMENT, _date TEXT, _cost REAL, "
				+ "_price REAL, _mileage INTEGER, _server_id INTEGER, _sync_flag INTEGER DEFAULT 0, "
				+ "_deleted_flag INTEGER DEFAULT 0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
