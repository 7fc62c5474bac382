/*
 * Adds a fuel record. initData opens a writable SQLite database, restores the last unit price from
 * preferences, sets today's date and shows the highest mileage recorded before that date. On save,
 * onClick checks that all fields are filled and non-zero, that the date is not after today and
 * that the mileage lies between the neighbouring records. It then inserts a row into oil_record,
 * stores the price, shows a success dialog and uploads the record as JSON. onResponse marks the
 * rows the server accepted as synced and closes the database, and onBackPressed reports through
 * recordChanged whether a row was inserted.
 */
package com.pingan.suixing;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pingan.cache.net.ResponseCallback;
import com.pingan.common.request.NetworkRequestHandler;
import com.pingan.common.tools.ConstantLookup;
import com.pingan.common.tools.DebugLog;
import com.pingan.common.tools.UrlStringLoader;
import com.pingan.common.view.TwoButtonDialog;
import com.pingan.suixing.json.JsonHelper;
import com.pingan.suixing.model.OilDatabaseHelper;
import com.pingan.suixing.model.OilRecord;
import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.BatchUploadList;
import com.pingan.suixing.bean.BatchUploadList.BatchUploadBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 新加记录页面
 */
public class NewOilRecordActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    
    EditText costInput;
    TextView dateText;
    
    private EditText mileageInput;
    EditText oilMassInput;
    /**
     * Set true only after validation passes and just before the insert; onBackPressed returns it
     * as the "record_changed" extra.
     */
    private boolean recordChanged = false;
    /*单位油价*/
    EditText priceInput;
    CalculationMode editState = CalculationMode.NONE;
    
    /**
     * Opened in initData and closed in onResponse and onLoadComplete; queryRecord and the insert
     * in onClick both need it open.
     */
    private SQLiteDatabase database;
    private View dateView;
    /**
     * Long.MIN_VALUE marks that no earlier record exists, so in that case the lower-bound check in
     * onClick can never fail.
     */
    private long lastMileage = Long.MIN_VALUE;
    
    private View.OnFocusChangeListener focusListener = new OilRecordFocusListener(this);
    
    /**
     * 按条件查询排序后的第一条油耗记录
     * @param   selection：查询条件     orderBy：排序条件
     * @return  OilRecord，无记录时为null
     */
    private OilRecord queryRecord(String selection, String orderBy) {
    	OilRecord record = null;
        // Only the first row of the ordering is read, so "_mileage DESC" yields the highest
        // mileage that matches the selection.
        Cursor oilRecordCursor = database.query("oil_record", null, selection, null, null, null, orderBy);
        if (oilRecordCursor.moveToFirst()) {
        	String time = oilRecordCursor.getString(oilRecordCursor.getColumnIndex("_date"));
        	double monery = oilRecordCursor.getDouble(oilRecordCursor.getColumnIndex("_cost"));
        	double oilPrice = oilRecordCursor.getDouble(oilRecordCursor.getColumnIndex("_price"));
        	// The quantity is derived as cost over price and rounded to two decimals: cost 300 and
        	// price 7.3 give 41.0958…, formatted as "41.10" and parsed back to 41.1. The US
        	// symbols keep the decimal point a dot, so Double.valueOf can parse the text.
        	double w= Double.valueOf(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(monery/oilPrice));
        	int tripOdometer = oilRecordCursor.getInt(oilRecordCursor.getColumnIndex("_mileage"));
        	
        	record = new OilRecord(time,tripOdometer,w,oilPrice,monery);
        }
        // The cursor is closed on both paths, so an empty result still releases it.
        oilRecordCursor.close();
        return record;
    }
    
    /**
     * 修改已上传的记录状态
     * @param uploadList 上传结果列表
     */
    private void updateUploadedRecords(List<BatchUploadBean> uploadList) {
        BatchUploadBean bean;
        ContentValues values = null;
        String where = null;
        // Each bean is handled on its own; only those with statusCode "0000" are written, and all
        // others leave their row unsynced.
        for (Iterator<BatchUploadBean> iterator = uploadList.iterator(); iterator.hasNext();) {
            bean = iterator.next();
            DebugLog.logInfoWithTag("VC", "code = " + bean.statusCode);
            if (bean.statusCode.equals("0000")) {
                values = new ContentValues();
                values.put("_server_id", bean.serverId);
                values.put("_sync_flag", true);
                where = "_id=?";
                // clientId is matched against the local _id, which is the rowId that onClick sent
                // as insertID in the upload.
                database.update("oil_record", values, where, new String[] { String.valueOf(bean.clientId) });
            }
        }
    }
    
    /**
     * 查询所选日期之前的最大里程数并显示
     */
    final void refreshLastMileage() {
        // Year, month and day are zero-padded in that order, so comparing the date text orders
        // records by day; rows flagged as deleted are excluded.
        OilRecord record = queryRecord("_date<'" + dateText.getText().toString() + "' AND _deleted_flag=0",
                "_mileage DESC");
        lastMileage = (record == null ? Long.MIN_VALUE : record.getMileage());
        // A negative value covers the sentinel, so with no earlier record the label reads "无法计算"
        // instead of a number.
        String lastMileageText = lastMileage < 0 ? "无法计算" : String.valueOf(lastMileage);
        ((TextView) findViewById(R.id.last_mileage)).setText(lastMileageText);
    }
    
    @Override
    protected final void initViews() {
    }
    
    @Override
    public final void onResponse(Object data, int type) {
        DebugLog.logInfoWithTag("VC", "new record response");
        // Type 1 is the request code that onClick passes to sendRequest, so only the upload's
        // reply is handled here.
        if (type == 1) {
            String json = new String((byte[]) data);
            DebugLog.logInfoWithTag("VC", "add record = " + json);
            BatchUploadList batchUpload = JsonHelper.fromJson(json, BatchUploadList.class);
            // The database is closed whether or not the batch succeeded, so no further queries can
            // follow this response.
            if (batchUpload != null && batchUpload.statusCode.equals("0000")) {
                updateUploadedRecords(batchUpload.uploadList);
                database.close();
            } else {
                database.close();
            }
        }
    }
    
    @Override
    protected final void initData() {
        // The database must be open before refreshLastMileage, at the end of this method, queries
        // it.
        cacheEnabled = false;
        database = new OilDatabaseHelper(this).getWritableDatabase();
        
        ((TextView)findViewById(R.id.top_bar_center)).setText("添加油耗");
        oilMassInput = (EditText) findViewById(R.id.oil_mass_input);
        mileageInput = (EditText) findViewById(R.id.mileage_input);
        priceInput = (EditText) findViewById(R.id.price_input);
        //使用shareprefence 保存最后一次的单位油价
        SharedPreferences preference = getSharedPreferences("suixing", MODE_PRIVATE);
        // The field is empty when no price has been saved yet; onClick writes this key after each
        // successful insert.
        priceInput.setText(preference.getString("last_oil_price", ""));
        
        costInput = (EditText) findViewById(R.id.cost_input);
        dateView = findViewById(R.id.date);
        dateText = (TextView) findViewById(R.id.date_text);
        
        //初始化日期控件
        Calendar currentDate = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date in the same yyyy-MM-dd form that stored rows use and that onClick uses for
        // its future-date check.
        dateText.setText(dateFormat.format(currentDate.getTime()));
        
        //刷新上一次里程数
        refreshLastMileage();
    }
    
    @Override
    protected final void initListeners() {
        //返回、添加按钮
        findViewById(R.id.top_bar_left).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
        costInput.setOnFocusChangeListener(focusListener);//监听输入框聚焦、不聚焦状态
        costInput.addTextChangedListener(new CostTextWatcher(this));//给输入框添加监听事件
        priceInput.setOnFocusChangeListener(focusListener);
        priceInput.addTextChangedListener(new PriceTextWatcher(this));
        oilMassInput.setOnFocusChangeListener(focusListener);
        oilMassInput.addTextChangedListener(new QuantityTextWatcher(this));
        dateView.setOnClickListener(this);
    }
    
    @Override
    protected final int getLayoutId() {
        return R.layout.activity_add_oil_record;
    }
    
    @Override
    public final void onLoadComplete() {
        database.close();
        super.onLoadComplete();
    }
    
    @Override
    public void onBackPressed() {
        Intent backIntent = new Intent();
        // RESULT_OK is always set, so the caller tells from the extra whether a row was added.
        backIntent.putExtra("record_changed", recordChanged);
        setResult(RESULT_OK, backIntent);
        finish();
    }
    
    @Override
    public void onClick(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.top_bar_left:
                onBackPressed();
                break;
            case R.id.date: {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Calendar date = Calendar.getInstance();
                // The picker opens on today's date, not on the date currently shown; the listener
                // receives this Calendar and the same formatter.
                DatePickerDialog dialog = new DatePickerDialog(this, new OilRecordDateSetListener(this, date, dateFormat),
                        date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            }
            // Dots are stripped before the emptiness test, so an input of just "." counts as
            // empty; the date and mileage are only trimmed.
            case R.id.save:
                /* 添加油耗页面提交按钮点击事件 */
                //非空判断，只有小数点也算空
                if (!dateText.getText().toString().trim().equals("") && !costInput.getText().toString().trim().replace(".", "").equals("")
                        && !priceInput.getText().toString().trim().replace(".", "").equals("") && !oilMassInput.getText().toString().trim().replace(".", "").equals("")
                        && !mileageInput.getText().toString().trim().equals("")) {
                    //当期日期
                    String currentTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    DecimalFormat format = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                    double iPrice = Double.valueOf(format.format(Double.valueOf(priceInput.getText().toString().trim())));
                    double iQuantity = Double.valueOf(format.format(Double.valueOf(oilMassInput.getText().toString().trim())));
                    double iCost = Double.valueOf(format.format(Double.valueOf(costInput.getText().toString().trim())));
                    // Rounding to two decimals happens before this test, so "0.004" becomes ".00",
                    // parses to 0.0 and is rejected.
                    if (iPrice == 0 || iCost == 0 || iQuantity == 0) {
                        Toast.makeText(this, "金额、当日油价、加油量都不能为0", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Text comparison works because both sides are yyyy-MM-dd; a picked day after
                    // today compares greater and is refused.
                    if (dateText.getText().toString().trim().compareTo(currentTime) > 0) {
                        Toast.makeText(this, "新增记录日期不能大于今天", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    
                    //包装本次记录数据
                    OilRecord oilRecord = new OilRecord(dateText.getText().toString().trim(), Long.valueOf(mileageInput.getText().toString().trim()), Double.valueOf(oilMassInput.getText().toString().trim()), Double.valueOf(priceInput.getText().toString().trim()), Double.valueOf(costInput.getText().toString().trim()));
                    // The later record with the lowest mileage supplies the upper bound; when
                    // there is none, Long.MAX_VALUE is the bound, so that check always passes.
                    OilRecord nextOilRecord = queryRecord("_date>'" + oilRecord.getDate() + "' AND _deleted_flag=0", "_mileage ASC");
                    long nextRecordMileage = nextOilRecord == null ? Long.MAX_VALUE : nextOilRecord.getMileage();
                    // The upper bound is reported first, so only one message shows even if both
                    // bounds fail. For example, with an earlier maximum of 10000, a later minimum
                    // of 12000 and an entry of 9500, the "不小于10000" message appears and the next
                    // if returns before anything is written.
                    if (oilRecord.getMileage() > nextRecordMileage) {
                        loaderHelper.showConfirm("里程表读数必须不大于" + nextRecordMileage, this, false);
                    } else if (oilRecord.getMileage() < lastMileage) {
                        loaderHelper.showConfirm("里程表读数必须不小于" + lastMileage, this, false);
                    }
                    if (oilRecord.getMileage() > nextRecordMileage || oilRecord.getMileage() < lastMileage) {
                            return;
                    }
                    
                    //数据库中插入新纪录
                    this.recordChanged = true;
                    ContentValues row = new ContentValues();
                    row.put("_date", oilRecord.getDate());
                    row.put("_cost", oilRecord.getCost());
                    row.put("_price", oilRecord.getPrice());
                    row.put("_mileage", oilRecord.getMileage());
                    // The returned row id is reused as insertID in the upload, so that the
                    // response can be matched back to this row.
                    Long rowId = database.insert("oil_record", null, row);
                    
                    //将当次加油价格存储到prefrnce中
                    SharedPreferences preference = getSharedPreferences("suixing", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preference.edit();
                    editor.putString("last_oil_price", priceInput.getText().toString().trim());
                    // commit writes synchronously, so the price is stored before the upload
                    // starts.
                    editor.commit();
                    
                    //添加成功弹出框
                    TwoButtonDialog dialog = new TwoButtonDialog(this, ConstantLookup.getIntConstant(getPackageName(), "R.layout.layout_confirm_dialog"), ConstantLookup.getIntConstant(getPackageName(), "R.style.dialog"),
                            false);
                    dialog.setConfirmText("确定");
                    dialog.setMessage("添加记录成功！");
                    dialog.setConfirmClickListener(new NewOilRecordCancelListener(this, dialog));
                    dialog.show();
                    
                    //上传接口
                    HashMap<String, String> params = new HashMap<String, String>();                                            
                    StringBuilder recList = new StringBuilder();
                    // The device id obtained here is written into the uploaded record.
                    TelephonyManager tel = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
                    String deviceId = tel.getDeviceId();                    
                    // Builds a one-element JSON array by hand, with every value written as a
                    // quoted string, for example
                    // {"odometer":"12000","oilmass":"40.0",…,"insertID":"5"}.
                    recList.append("[");
                            recList.append("{");
                                recList.append("\"odometer\":\"");                    
                                recList.append(oilRecord.getMileage());
                                recList.append("\",");
                                recList.append("\"oilmass\":\"");
                                recList.append(oilRecord.getQuantity());
                                recList.append("\",");
                                recList.append("\"money\":\"");
                                recList.append(oilRecord.getCost());
                                recList.append("\",");
                                recList.append("\"oilprice\":\"");
                                recList.append(oilRecord.getPrice());
                                recList.append("\",");
                                recList.append("\"addtime\":\"");
                                recList.append(oilRecord.getDate());
                                recList.append("\",");
                                recList.append("\"device_id\":\"");
                                recList.append(deviceId);
                                recList.append("\",");
                                recList.append("\"insertID\":\"");
                                recList.append(rowId);
                                recList.append("\"");
                            recList.append("}");
                    recList.append("]");
                    DebugLog.logInfoWithTag("VC","record list: listString = " + recList.toString().trim());
                    params.put("data", recList.toString().trim());
                    String urlStr = UrlStringLoader.getUrl(getApplicationContext(), "url_carwashindex_host");
                    // The reply reaches onResponse with type 1, which then updates the sync flags
                    // and closes the database.
                    new NetworkRequestHandler(this).sendRequest(params, urlStr + "?act=oilwear&st=batch_upload", 1, null, this, false);

                } else {
                    Toast.makeText(this, "请填写完整信息", Toast.LENGTH_SHORT).show();
                }
                
                break;
        }
    }
}
