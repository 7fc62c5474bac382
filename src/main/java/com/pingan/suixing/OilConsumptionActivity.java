/*
 * Shows fuel consumption figures computed from the local SQLite table "oil_record" and keeps that
 * table in step with a server. initData reads the "first_sync" preference. When it is set,
 * initData posts pending deletions (action 1) and unsynced records (action 2), then draws the
 * summary from local rows at once. Otherwise it shows loading and fetches the server's record list
 * (action 4); onResponse inserts that list, redraws and sets the preference. onResponse turns each
 * server reply into local deletes, updates or inserts, and refreshSummary redraws every label
 * through calcConsumption. The range buttons open a details or custom-date screen for a result,
 * and a returned "record_changed" triggers a redraw.
 */
package com.pingan.suixing;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pingan.cache.net.ResponseCallback;
import com.pingan.common.request.NetworkRequestHandler;
import com.pingan.common.tools.DebugLog;
import com.pingan.common.tools.UrlStringLoader;
import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.BatchDeleteList;
import com.pingan.suixing.bean.BatchUploadList;
import com.pingan.suixing.bean.OilRecordList;
import com.pingan.suixing.json.JsonHelper;
import com.pingan.suixing.model.OilDatabaseHelper;
import com.pingan.suixing.view.OilGaugeTop;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class OilConsumptionActivity extends BaseActivity implements
		View.OnClickListener, ResponseCallback {

	/**
	 * Entry i names the range for rangeButtonIds[i]; onClick sends it as "time_range", and the
	 * details screen matches it against its own first four keys.
	 */
	private static final String[] rangeNames = { "one_month_details",
			"three_month_details", "six_month_details", "one_year_details" };

	/**
	 * The last id, the "other" button, has no rangeNames entry, so onClick sends it to the
	 * custom-date screen instead.
	 */
	private static final int[] rangeButtonIds = { R.id.month_range_button,
			R.id.three_month_range_button, R.id.half_year_range_button,
			R.id.one_year_range_button, R.id.other_range_button };

	/**
	 * Opened in initData and used by onResponse, calcConsumption and both JSON builders; onDestroy
	 * closes it.
	 */
	private SQLiteDatabase database;
	private Button addButton;
	/**
	 * Stays -1 until calcConsumption(4) runs; refreshSummary shows "--" for any negative value.
	 */
	private int totalDistance = -1;
	private int totalFuel = -1;

	/**
	 * Mirrors the "first_sync" preference: true once the server list has been imported into the
	 * local table.
	 */
	private boolean firstSync;

	@Override
	protected final void initViews() {

	}

	/**
	 * The action codes are the request codes passed to dispatchRequest: 1 is batch delete, 2 is
	 * batch upload and 4 is the full record list.
	 */
	@Override
	public final void onResponse(Object result, int action) {
		switch (action) {
		case 1:
			byte[] resp = (byte[]) result;
			BatchDeleteList deleteList = JsonHelper.fromJson(new String(resp),
					BatchDeleteList.class);
			// Only an overall "0000" reply is applied. Items with "0000" or "0002" are removed
			// from the table for good, and any other item keeps its deleted flag so the next
			// buildDeleteJson sends it again.
			if (deleteList != null && deleteList.statusCode.equals("0000")) {
				for (BatchDeleteList.BatchDeleteBean deleteBean : deleteList.deleteBeans) {
					if (deleteBean.statusCode.equals("0000")
							|| deleteBean.statusCode.equals("0002")) {
						String whereClause = "_server_id=?";
						database.delete("oil_record", whereClause,
								new String[] { String.valueOf(deleteBean.serverId) });
					}
				}
			}
			break;
		case 2:
			resp = (byte[]) result;
			String batchUploadStr = new String(resp);
			DebugLog.logInfoWithTag("VC", "add record = " + batchUploadStr);
			BatchUploadList uploadList = JsonHelper.fromJson(batchUploadStr,
					BatchUploadList.class);
			if (uploadList != null && uploadList.statusCode.equals("0000")) {
				// Each item's clientId is the local _id sent as "insertID" by buildUploadJson.
				// Storing the server id and setting the sync flag keeps the row out of the next
				// upload batch.
				for (BatchUploadList.BatchUploadBean uploadBean : uploadList.uploadList) {
					if (uploadBean.statusCode.equals("0000")) {
						ContentValues values = new ContentValues();
						values.put("_server_id", uploadBean.serverId);
						values.put("_sync_flag", true);
						String whereClause = "_id=?";
						database.update("oil_record", values,
								whereClause, new String[] { String.valueOf(uploadBean.clientId) });
					}
				}
			}
			break;
		case 4:
			resp = (byte[]) result;
			String recordString = new String(resp);
			DebugLog.logInfoWithTag("VC", recordString);
			OilRecordList recordList = JsonHelper.fromJson(recordString,
					OilRecordList.class);
			// Both "0000" and "0001" are accepted as a usable list.
			if (recordList != null
					&& (recordList.statusCode.equals("0000") || recordList.statusCode
							.equals("0001"))) {
				Log.i("VC", "size = " + recordList.recordList.size());
				for (OilRecordList.OilRecordBean recordBean : recordList.recordList) {
					ContentValues values = new ContentValues();
					values.put("_sync_flag", true);
					values.put("_server_id", recordBean.server_id);
					// Only the first ten characters, the yyyy-MM-dd part, are kept, because every
					// date filter here and in the details screen compares these strings by text
					// order.
					values.put("_date",
							recordBean.date.substring(0, 10));
					values.put("_cost", Double.valueOf(recordBean.cost));
					values.put("_price", Double.valueOf(recordBean.price));
					values.put("_mileage", Integer.valueOf(recordBean.mileage));
					database.insert("oil_record", null, values);
				}
				// The preference is committed only after the import succeeds, so later launches
				// take the upload path instead of fetching the list again.
				refreshSummary();
				hideLoading();
				SharedPreferences preferences = getSharedPreferences(
						"suixing", 0);
				preferences.edit().putBoolean("first_sync", true).commit();
				firstSync = true;
			} else {
				// With a null or rejected reply nothing is stored and "first_sync" stays false, so
				// the next launch fetches the list again.
				Log.i("VC", "recordBeans = " + recordList);
			}
		}


	}

	@Override
	protected final void initData() {

		TextView titleTextView = (TextView) findViewById(R.id.toolbar_title);
		titleTextView.setText("油耗计算");

		TextView rightButtonTextView = (TextView) findViewById(R.id.toolbar_right_button_text);
		rightButtonTextView.setText("添加");

		View rightButton = findViewById(R.id.toolbar_right_button_bg);
		rightButton.setBackgroundResource(R.drawable.background_button_orange);

		View expandButton = findViewById(R.id.toolbar_right_button);
		expandButton.setVisibility(View.VISIBLE);

		addButton = (Button) findViewById(R.id.refresh_padding_button);

		SharedPreferences preferences = getSharedPreferences(
				"suixing", 0);
		firstSync = preferences.getBoolean("first_sync", false);

		OilDatabaseHelper databaseHelper = new OilDatabaseHelper(this);
		database = databaseHelper.getWritableDatabase();
		// The delete batch is dispatched before the upload batch, but neither waits for the other.
		// refreshSummary then runs on local rows without waiting for either reply.
		if (firstSync) {
			cacheEnabled = false;
			HashMap<String, String> postMap = new HashMap<String, String>();
			postMap.put("data", buildDeleteJson());
			new NetworkRequestHandler(this).dispatchRequest(
					postMap,
					UrlStringLoader.getUrl(getApplicationContext(),
							"url_carwashindex_host")
							+ "?act=oilwear&st=batch_delete",
					1, null, this,
					false);

			postMap = new HashMap<String, String>();
			postMap.put("data", buildUploadJson());
			new NetworkRequestHandler(this).dispatchRequest(
					postMap,
					UrlStringLoader.getUrl(getApplicationContext(),
							"url_carwashindex_host")
							+ "?act=oilwear&st=batch_upload",
					2, null, this,
					false);
			refreshSummary();
		} else {
			// On a launch before the first successful import, the server list must arrive first;
			// onResponse action 4 draws the summary.
			showLoading();
			requestRecordList();
		}

	}

	@Override
	protected final void initListeners() {
		findViewById(R.id.toolbar_back_button).setOnClickListener(
				toolbarClickListener);
		findViewById(R.id.toolbar_right_button).setOnClickListener(
				toolbarClickListener);
		addButton.setOnClickListener(new OilConsumptionRefreshListener(this));

		// Every range button, including "other", is handled by onClick.
		for (int i : rangeButtonIds) {
			findViewById(i).setOnClickListener(this);
		}

	}

	private View.OnClickListener toolbarClickListener = new OilConsumptionClickListener(this);

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_oil_consumption_layout;
	}

	/**
	 * For timeRange 0 it covers the first of this month to today. For 1 to 3 it covers
	 * dayRanges[timeRange-1] days back (90, 180, 365). Any larger value covers all non-deleted
	 * rows. Rows are sorted by mileage, highest first. Distance is the highest mileage minus the
	 * lowest. Fuel is the sum of cost/price over every row except the first. Example: mileages
	 * 1500, 1000 and 500 with cost/price 300/6, 240/6 and 200/5 give distance 1000 and fuel
	 * 40+40=80, so the result is 80*100/1000=8.0. It returns -1 when the distance is 0, which
	 * includes no rows or a single row.
	 */
	private double calcConsumption(int timeRange) {
		String whereClause;
		String[] whereArgs = null;
		Calendar calendar;
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String endDate = dateFormat.format(new Date());
		if (timeRange == 0) {
			calendar = Calendar.getInstance();
			calendar
					.set(Calendar.DAY_OF_MONTH, calendar
							.getActualMinimum(Calendar.DAY_OF_MONTH));
			String startDate = dateFormat.format(calendar.getTime());
			// Dates are stored as zero-padded yyyy-MM-dd strings, so text comparison orders them
			// the same way as calendar order.
			whereClause = "_date>=? AND _date<=?";
			whereClause += " AND _deleted_flag=0";
			whereArgs = new String[] { startDate, endDate };
		} else if (timeRange < 4) {
			String startDate = dateFormat
					.format(OilConsumptionDetailsActivity.dateDaysBefore(
							endDate,
							OilConsumptionDetailsActivity.dayRanges[timeRange
									- 1]));
			whereClause = "_date>=? AND _date<=?";
			whereClause += " AND _deleted_flag=0";
			whereArgs = new String[] { startDate, endDate };
		} else {
			whereClause = "_deleted_flag=0";
		}
		String orderBy = "_mileage DESC";
		// 对记录按照里程数降序排序
		Cursor cursor = database.query("oil_record", null, whereClause,
				whereArgs, null, null, orderBy);
		int distance;
		if (cursor.moveToFirst()) {
			distance = cursor.getInt(cursor.getColumnIndex("_mileage"));
		} else {
			distance = 0;
		}
		// US symbols force a '.' decimal separator so Double.valueOf can parse the formatted text
		// in any device locale; "#.00" rounds to two decimals.
		DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
		double totalConsumption = 0;
		// The cursor already sits on the first (highest-mileage) row, so this loop starts at the
		// second row and leaves that first row's fuel out of the sum.
		while (cursor.moveToNext()) {
			double cost = cursor.getDouble(cursor.getColumnIndex("_cost"));
			double price = cursor.getDouble(cursor.getColumnIndex("_price"));
			double consumption = Double.valueOf(decimalFormat.format(cost
					/ price));
			totalConsumption += consumption;
		}
		int lastDistance = 0;
		// The last row has the lowest mileage. With a single row it is the same row, which makes
		// the distance 0.
		if (cursor.moveToLast()) {
			lastDistance = cursor.getInt(cursor.getColumnIndex("_mileage"));
		}
		distance -= lastDistance;
		double result = -1;
		if (distance != 0) {
			result = Double.valueOf(decimalFormat
					.format(totalConsumption * 100.0 / distance));
		}
		// Only the all-records pass fills the totals shown by refreshSummary; the fuel total is
		// truncated to whole litres.
		if (timeRange == 4) {
			totalDistance = distance;
			totalFuel = (int) totalConsumption;
		}
		cursor.close();
		return result;
	}



	/**
	 * Builds a JSON array by hand from rows that are neither synced nor deleted. Each value is
	 * written as a string, and the local _id goes in "insertID" so onResponse action 2 can match
	 * replies back to rows. The oil mass is cost/price rounded to two decimals.
	 */
	private String buildUploadJson() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("[");
		String selection = "_sync_flag=0 AND _deleted_flag=0";
		Cursor cursor = null;
		DebugLog.logInfoWithTag("VC", "record list: selection = " + selection);
		cursor = database.query("oil_record", null, selection, null,
				null, null, null);
		TelephonyManager telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = telephonyManager.getDeviceId();
		while (cursor.moveToNext()) {
			DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
			int mileage = cursor.getInt(cursor
					.getColumnIndex("_mileage"));
			double cost = cursor.getDouble(cursor
					.getColumnIndex("_cost"));
			double price = cursor.getDouble(cursor
					.getColumnIndex("_price"));
			double oilMass = Double.valueOf(decimalFormat.format(cost / price));
			int clientKey = cursor.getInt(cursor
					.getColumnIndex("_id"));
			String date = cursor.getString(cursor
					.getColumnIndex("_date"));
			stringBuilder.append("{\"odometer\":\"").append(mileage)
					.append("\",\"oilmass\":\"").append(oilMass)
					.append("\",\"money\":\"").append(cost)
					.append("\",\"oilprice\":\"").append(price)
					.append("\",\"addtime\":\"").append(date)
					.append("\",\"device_id\":\"").append(deviceId)
					.append("\",\"insertID\":\"").append(clientKey)
					.append("\"},");
		}
		cursor.close();
		// Length 1 means only "[" was written. Otherwise the trailing comma after the last object
		// is replaced by "]", so a single row gives "[{...}]" and no rows give "[]".
		if (stringBuilder.length() > 1) {
			stringBuilder.replace(stringBuilder.length() - 1, stringBuilder
					.length(), "]");
		} else {
			stringBuilder.append("]");
		}
		DebugLog.logInfoWithTag("VC", "record list: listString = "
				+ stringBuilder.toString());
		return stringBuilder.toString();
	}

	/**
	 * Lists the server id of each row flagged deleted but not yet synced, as {"oilwear_id":"..."}
	 * objects, using the same trailing-comma handling as buildUploadJson.
	 */
	private String buildDeleteJson() {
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
			stringBuilder.replace(stringBuilder.length() - 1, stringBuilder
					.length(), "]");
		} else {
			stringBuilder.append("]");
		}
		DebugLog.logInfoWithTag("VC", "record list: listString = "
				+ stringBuilder.toString());
		return stringBuilder.toString();
	}

	/**
	 * Unlike the batch posts, "act" and "st" travel in the post map and the host URL is used bare;
	 * the reply comes back to onResponse as action 4.
	 */
	final void requestRecordList() {
		HashMap<String, String> postMap = new HashMap<String, String>();
		postMap.put("act", "oilwear");
		postMap.put("st", "get_oilwear_list");
		TelephonyManager telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = telephonyManager.getDeviceId();
		postMap.put("device_id", deviceId);
		new NetworkRequestHandler(this).dispatchRequest(postMap,
				UrlStringLoader.getUrl(getApplicationContext(), "url_carwashindex_host"),
				4, null, this, true);
	}
	
	/**
	 * calcConsumption(4) must run before the total labels are set, because it fills totalFuel and
	 * totalDistance. Its all-records figure goes both to text_view_consumption and to the gauge,
	 * which receives -1 when there is no data.
	 */
	private void refreshSummary() {
		TextView summaryTextView = (TextView) this
				.findViewById(R.id.text_view_consumption);
		double monthConsumption = calcConsumption(4);
		summaryTextView.setText(new StringBuilder().append(
				monthConsumption < 0 ? "--" : monthConsumption).toString());
		summaryTextView = (TextView) this
				.findViewById(R.id.text_view_total_fuel);
		summaryTextView
				.setText("总油耗:"
						+ ((totalFuel < 0) ? "--" : totalFuel) + "升");
		summaryTextView = (TextView) this
				.findViewById(R.id.text_view_total_distance);
		summaryTextView.setText("总里程:"
				+ ((totalDistance < 0) ? "--" : totalDistance) + "公里");
		OilGaugeTop gaugeTop = (OilGaugeTop) this
				.findViewById(R.id.gauge_view);
		gaugeTop.setLevel((float) monthConsumption);
		summaryTextView = (TextView) this
				.findViewById(R.id.one_month_details_value);
		// Ranges 0 to 3 fill the four detail labels; a negative result shows the no-refuel warning
		// instead of a figure.
		double monthlyFuel = calcConsumption(0);
		String monthText = monthlyFuel < 0 ? this
				.getString(R.string.no_refuel_info_warning)
				: (new StringBuilder().append(monthlyFuel)
						.append(this.getString(R.string.liter_per_hundred))
						.toString());
		summaryTextView.setText(new StringBuilder().append(monthText)
				.toString());
		summaryTextView = (TextView) this
				.findViewById(R.id.three_months_details_value);
		double quarterlyFuel = calcConsumption(1);
		String quarterText = quarterlyFuel < 0 ? this
				.getString(R.string.no_refuel_info_warning)
				: new StringBuilder().append(quarterlyFuel).append(
						this.getString(R.string.liter_per_hundred)).toString();
		summaryTextView.setText(new StringBuilder().append(quarterText)
				.toString());
		summaryTextView = (TextView) this
				.findViewById(R.id.six_months_details_value);
		double halfYearFuel = calcConsumption(2);
		String halfYearText = halfYearFuel < 0 ? this
				.getString(R.string.no_refuel_info_warning)
				: new StringBuilder().append(halfYearFuel).append(
						this.getString(R.string.liter_per_hundred)).toString();
		summaryTextView.setText(new StringBuilder().append(halfYearText)
				.toString());
		summaryTextView = (TextView) this
				.findViewById(R.id.one_year_details_value);
		double yearlyFuel = calcConsumption(3);
		String yearText = yearlyFuel < 0 ? this
				.getString(R.string.no_refuel_info_warning)
				: new StringBuilder().append(yearlyFuel).append(
						this.getString(R.string.liter_per_hundred)).toString();
		summaryTextView.setText(new StringBuilder().append(yearText)
				.toString());
		// The outline view is made visible only after every label has been filled.
		View outline = findViewById(R.id.outline);
		outline.setVisibility(View.VISIBLE);
		outline.invalidate();
	}
	
	/**
	 * Until the first import has succeeded, the toolbar's add button is hidden and the refresh
	 * layout holding addButton is shown in its place.
	 */
	@Override
	public final void onLoadComplete() {
		super.onLoadComplete();

		if (!firstSync) {
			findViewById(R.id.toolbar_right_button).setVisibility(
					View.GONE);
			findViewById(R.id.refresh_padding_layout).setVisibility(
					View.VISIBLE);
		}
	}

	/**
	 * The details screen's onBackPressed puts "record_changed" in its result; the summary is
	 * recomputed only when that flag is true.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("VC", "result");
		Bundle return_info_Bundle = data.getExtras();
		if (return_info_Bundle.getBoolean("record_changed")) {
			Log.i("VC", "result if");
			refreshSummary();
		}
	}

	/**
	 * Finds the clicked id's index in rangeButtonIds. The last index opens the custom-date screen,
	 * and any other index opens the details screen with the matching rangeNames key. Both use
	 * request code 1.
	 */
	@Override
	public void onClick(View v) {
		Intent details_intent = new Intent();
		Bundle time_range_bundle = new Bundle();
		int clickedButtonId = v.getId();
		int buttonIndex = 0;
		while (buttonIndex < rangeButtonIds.length) {
			if (clickedButtonId == rangeButtonIds[buttonIndex]) {
				break;
			}
			++buttonIndex;
		}
		if (buttonIndex == rangeButtonIds.length - 1) {
			details_intent
					.setClass(this, CustomizedDateActivity.class);
			startActivityForResult(details_intent, 1);
		} else {
			details_intent.setClass(this,
					OilConsumptionDetailsActivity.class);
			time_range_bundle.putString("time_range",
					rangeNames[buttonIndex]);
			details_intent.putExtras(time_range_bundle);
			this.startActivityForResult(details_intent, 1);
		}
	}

	/**
	 * Closes the database that initData opened.
	 */
	@Override
	protected void onDestroy() {
		database.close();
		super.onDestroy();
	}
}
