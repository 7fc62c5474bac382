/*
 * Lists refuel records for one date range, with a consumption figure per record, and lets a record
 * be deleted. initData turns the "time_range" key into start and end dates. loadRecords reads the
 * rows in that range, newest first, plus the newest row before the range, and computeRates works
 * out each record's consumption from its older neighbour. deleteRecord flags the row as deleted
 * and unsynced, updates the list and posts every pending deletion. onResponse then removes the
 * rows the server confirms. On leaving, the "record_changed" flag is returned so the summary
 * screen can decide whether to redraw.
 */
package com.pingan.suixing;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.cache.net.ResponseCallback;
import com.pingan.common.request.NetworkRequestHandler;
import com.pingan.common.tools.DebugLog;
import com.pingan.common.tools.UrlStringLoader;
import com.pingan.suixing.adapter.BusinessItemAdapter;
import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.BatchDeleteList;
import com.pingan.suixing.json.JsonHelper;
import com.pingan.suixing.model.OilDatabaseHelper;
import com.pingan.suixing.model.OilRecord;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class OilConsumptionDetailsActivity extends BaseActivity implements
		View.OnClickListener, ResponseCallback {

	/**
	 * The newest non-deleted row dated before startDate, used as the older neighbour of the last
	 * list item; it stays null when no such row exists.
	 */
	private OilRecord lastRecordBeforeRange = null;

	/**
	 * The first four keys match the summary screen's range names. "more", at index 4, takes its
	 * dates from the "start_date" and "end_date" extras. rangeLabels holds the title for each key
	 * at the same index.
	 */
	private static final String[] rangeKeys = { "one_month_details",
			"three_month_details", "six_month_details", "one_year_details",
			"more" };

	private static final String[] rangeLabels = { "本月油耗", "最近三个月的油耗",
			"最近六个月的油耗", "最近一年的油耗", "其他" };

	/**
	 * Sorted by date and then mileage, newest first, so records[i+1] is the record just older than
	 * records[i].
	 */
	List<OilRecord> records = new ArrayList<OilRecord>();
	BusinessItemAdapter adapter;
	private String startDate;
	private String endDate;
	SQLiteDatabase database;
	private ListView recordList;
	private Button addButton;
	/**
	 * Set by deleteRecord or by a child result and returned to the caller by onBackPressed.
	 */
	boolean recordChanged = false;

	/**
	 * Shared with the summary screen and indexed by range index minus one: 90, 180 and 365 days
	 * for indices 1, 2 and 3.
	 */
	public static final int[] dayRanges = { 90, 180, 365 };

	// 由游标当前行构造一条记录
	private static OilRecord recordFromCursor(Cursor cursor) {
		String date = cursor.getString(cursor.getColumnIndex("_date"));
		double price = cursor.getDouble(cursor.getColumnIndex("_price"));
		double cost = cursor.getDouble(cursor.getColumnIndex("_cost"));
		int mileage = cursor.getInt(cursor.getColumnIndex("_mileage"));
		// ".##" with US symbols rounds the litres to at most two decimals and keeps a '.'
		// separator, so Double.valueOf can parse the text.
		DecimalFormat decimalFormat = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
		double amount = Double.valueOf(decimalFormat.format(cost / price));
		return new OilRecord(date, mileage, amount, price, cost);
	}

	@Override
	protected final void initViews() {

	}

	@Override
	public final void onResponse(Object result, int action) {
		switch (action) {
		case 1:
			byte[] response = (byte[]) result;
			String resultString = new String(response);
			BatchDeleteList deleteList = JsonHelper.fromJson(resultString,
					BatchDeleteList.class);
			if (deleteList != null && deleteList.statusCode.equals("0000")) {
				removeSyncedRecords(deleteList.deleteBeans);
			}
		}

	}

	// 将指定位置的记录标记为已删除，并向服务器提交删除
	static void deleteRecord(OilConsumptionDetailsActivity activity, int position) {
		// The row is found by date, mileage, price and cost, so every row with those same four
		// values is flagged. Clearing the sync flag makes buildDeleteJson include it.
		activity.recordChanged = true;
		OilRecord record = activity.records.get(position);
		String whereClause = "_date=? AND _mileage="
				+ record.getMileage() + " AND _price=" + record.getPrice()
				+ " AND _cost=" + record.getCost();
		ContentValues values = new ContentValues();
		values.put("_deleted_flag", true);
		values.put("_sync_flag", false);
		activity.database.update("oil_record", values, whereClause,
				new String[] { String.valueOf(record.getDate()) });
		activity.records.remove(record);
		// After the removal, the records at position-1 and position have new neighbours, so only
		// those two are recomputed; computeRates clamps both bounds. Example: deleting index 2 of
		// 5 recomputes indices 1 and 2.
		activity.computeRates(position - 1, position + 1);
		activity.adapter.notifyDataSetChanged();
		activity.updateEmptyView();
		HashMap<String, String> postMap = new HashMap<String, String>();
		// The post carries every deleted, unsynced row, including ones left over from earlier
		// failed requests.
		postMap.put("data", activity.buildDeleteJson());
		new NetworkRequestHandler(activity).dispatchRequest(
				postMap,
				UrlStringLoader.getUrl(activity.getApplicationContext(),
						"url_carwashindex_host")
						+ "?act=oilwear&st=batch_delete",
				1, null, activity, false);
	}

	/**
	 * Uses the same item status rule as the summary screen: "0000" or "0002" removes the row by
	 * server id, and any other status leaves it flagged for a later batch.
	 */
	private void removeSyncedRecords(
			List<BatchDeleteList.BatchDeleteBean> deleteBeans) {
		for (BatchDeleteList.BatchDeleteBean deleteBean : deleteBeans) {
			if (deleteBean.statusCode.equals("0000")
					|| deleteBean.statusCode.equals("0002")) {
				String whereClause = "_server_id=?";
				database.delete("oil_record", whereClause,
						new String[] { String.valueOf(deleteBean.serverId) });
			}
		}
	}

	/**
	 * For each index in [start, exclusiveEnd), after clamping, the older neighbour is
	 * records[i+1], or lastRecordBeforeRange for the last item. Consumption is the older record's
	 * litres *100 divided by the mileage gap. Example: mileage 1500 over an older 1000 with 40
	 * litres gives 40*100/500=8.0. The value is -1 when there is no older record or the gap is
	 * zero.
	 */
	private void computeRates(int start, int exclusiveEnd) {
		start = Math.max(0, start);
		exclusiveEnd = Math.min(exclusiveEnd, records.size());
		for (int i = start; i < exclusiveEnd; ++i) {
			OilRecord currentRecord = records.get(i);
			OilRecord prevRecord = (i == records.size() - 1) ? lastRecordBeforeRange
					: records.get(i + 1);
			if (prevRecord == null) {
				currentRecord.setConsumption(-1);
				continue;
			}
			double distanceTravelled = currentRecord
					.getMileage()
					- prevRecord.getMileage();
			double currentAmount = prevRecord.getAmount();
			DecimalFormat decimalFormat = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
			double consumption = (distanceTravelled == 0) ? -1
					: Double.valueOf(decimalFormat
							.format(currentAmount * 100.0 / distanceTravelled));
			currentRecord.setConsumption(consumption);
		}
	}

	@Override
	protected final void initData() {
		cacheEnabled = false;

		Bundle bundle = getIntent().getExtras();
		String timeRange = bundle.getString("time_range");

		int rangeIndex;
		// The loop stops at the matched key's index and sets the title from rangeLabels at that
		// index.
		for (rangeIndex = 0; rangeIndex < rangeKeys.length; ++rangeIndex) {
			if (rangeKeys[rangeIndex].equals(timeRange)) {
				TextView titleView = (TextView) findViewById(R.id.toolbar_title);
				titleView.setText(rangeLabels[rangeIndex]);
				break;
			}
		}

		if (rangeIndex == rangeKeys.length - 1) {
			startDate = bundle.getString("start_date");
			endDate = bundle.getString("end_date");
		} else {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			endDate = dateFormat.format(new Date());
			// Index 0 starts at the first day of the current month; indices 1 to 3 count dayRanges
			// days back from today.
			if (rangeIndex == 0) {
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.DAY_OF_MONTH, calendar
						.getActualMinimum(Calendar.DAY_OF_MONTH));
				startDate = dateFormat.format(calendar.getTime());
			} else {
				startDate = dateFormat
						.format(dateDaysBefore(endDate, dayRanges[rangeIndex - 1]));
			}
		}

		// recordList must be assigned before loadRecords, which hides it when the range is empty;
		// the adapter is built after loading so it wraps the filled list.
		addButton = (Button) findViewById(R.id.empty_view_add_button);
		recordList = (ListView) findViewById(R.id.item_list);
		recordList
				.setOnItemLongClickListener(longClickListener);
		loadRecords();
		adapter = new BusinessItemAdapter(this, records);
		recordList.setAdapter(adapter);
		updateEmptyView();
	}

	/**
	 * Parses a yyyy-MM-dd string and moves back by the given number of days by lowering
	 * DAY_OF_YEAR. The default lenient Calendar carries a negative day into the previous year, so
	 * day 40 minus 90 becomes day -50, which it normalises to a day near the end of the year
	 * before.
	 */
	public static Date dateDaysBefore(String source, int day) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date sourceDate = null;
		try {
			sourceDate = dateFormat.parse(source);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(sourceDate);
		calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR)
				- day);
		return calendar.getTime();
	}

	final void updateEmptyView() {
		if (records.size() == 0) {
			findViewById(R.id.empty_list_view).setVisibility(View.VISIBLE);
			findViewById(R.id.list_layout).setVisibility(View.GONE);
		} else {
			findViewById(R.id.empty_list_view).setVisibility(View.GONE);
			findViewById(R.id.list_layout).setVisibility(View.VISIBLE);
		}
	}

	private AdapterView.OnItemLongClickListener longClickListener = new OilConsumptionLongClickListener(this);

	/**
	 * Opens the database that deleteRecord, buildDeleteJson and onDestroy later use. The first
	 * query reads the newest row dated before the range, with the same ordering as the list, so
	 * its first row is the nearest older record.
	 */
	private void loadRecords() {
		OilDatabaseHelper databaseHelper = new OilDatabaseHelper(this);
		database = databaseHelper.getWritableDatabase();

		String recordSelection = "_date<?"
				+ " AND _deleted_flag=0";
		String orderBy = "_date DESC, _mileage DESC";
		Cursor cursor = database.query("oil_record", null,
				recordSelection, new String[] { String.valueOf(startDate) },
				null, null, orderBy);
		if (cursor.moveToFirst()) {
			lastRecordBeforeRange = recordFromCursor(cursor);
		}
		cursor.close();

		// Both range ends are inclusive; dates compare as zero-padded yyyy-MM-dd text.
		recordSelection = "_date>=?" + " AND "
				+ "_date<=?" + " AND _deleted_flag=0";
		cursor = database.query("oil_record", null, recordSelection,
				new String[] { String.valueOf(startDate), String.valueOf(endDate) },
				null, null, orderBy);

		if (cursor.getCount() != 0) {

			// A fresh cursor sits before the first row, so moveToNext visits every row in the
			// range.
			while (cursor.moveToNext()) {
				OilRecord record = recordFromCursor(cursor);
				records.add(record);
			}
			computeRates(0, records.size());
		} else {
			recordList.setVisibility(View.GONE);
		}
		cursor.close();
	}

	@Override
	protected final void initListeners() {
		findViewById(R.id.toolbar_back_button).setOnClickListener(this);

		addButton.setOnClickListener(this);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_oil_consumption_detail_layout;
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes the child's flag up, kept true after a deletion here, and closes this screen, so
		// the summary screen is the one that redraws.
		recordChanged |= data.getBooleanExtra("record_changed", false);
		onBackPressed();
	}

	/**
	 * The result is always RESULT_OK and carries "record_changed", which the summary screen's
	 * onActivityResult reads.
	 */
	@Override
	public void onBackPressed() {
		Intent result = new Intent();
		result.putExtra("record_changed", recordChanged);
		setResult(RESULT_OK, result);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.toolbar_back_button:
			onBackPressed();
			break;
		// Opens the new-record screen for a result; when it returns, onActivityResult passes its
		// flag up and closes this screen.
		case R.id.empty_view_add_button:
			startActivityForResult(new Intent(this,
					NewOilRecordActivity.class), 1);
			break;
		}
	}

	/**
	 * Package-private so deleteRecord can call it. It builds the same "oilwear_id" array as the
	 * summary screen, from deleted but unsynced rows, and returns "[]" when there are none.
	 */
	final String buildDeleteJson() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("[");
		String selection = "_sync_flag=0 AND _deleted_flag=1";
		Cursor cursor = null;
		cursor = database.query("oil_record", null, selection, null,
				null, null, null);
		while (cursor.moveToNext()) {
			int serverKey = cursor.getInt(cursor
					.getColumnIndex("_server_id"));
			stringBuilder.append("{\"oilwear_id\":\"").append(serverKey)
					.append("\"},");
		}
		cursor.close();

		if (stringBuilder.length() > 1) {
			stringBuilder.replace(stringBuilder.length() - 1,
					stringBuilder.length(), "]");
		} else {
			stringBuilder.append("]");
		}
		DebugLog.logInfoWithTag("VC", "record list: listString = "
				+ stringBuilder.toString());
		return stringBuilder.toString();
	}

	/**
	 * Closes the database that loadRecords opened.
	 */
	@Override
	protected void onDestroy() {
		database.close();
		super.onDestroy();
	}
}
