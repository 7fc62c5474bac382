/*
 * Lets the user pick a start and an end date, checks the range, and opens the oil consumption
 * details page for it. The two date rows open DatePickerDialogs whose listeners receive this
 * activity. The search button reads the dates back as text from the two text views. The details
 * page's result flag is copied into recordChanged and passed straight up to this page's caller as
 * this page closes, so the caller learns whether records changed even though the user went through
 * two screens.
 */
package com.pingan.suixing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pingan.suixing.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 自定义日期
 * 
 */
public class CustomizedDateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These hold the chosen dates as text. Search compares their contents as strings, and a blank
     * text means no date has been chosen yet.
     */
    TextView startDateText;
    TextView endDateText;

    /** 记录是否已经发生变化. */
    private boolean recordChanged = false;

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData() {
        ((TextView) findViewById(R.id.listitem_text)).setText("自定义日期");

        startDateText = (TextView) findViewById(R.id.start_date_text);
        endDateText = (TextView) findViewById(R.id.end_date_text);
    }

    @Override
    protected final void initListeners() {
        findViewById(R.id.listitem_back).setOnClickListener(this);
        findViewById(R.id.page_tab_left_button).setOnClickListener(this);
        findViewById(R.id.start_date).setOnClickListener(this);
        findViewById(R.id.end_date).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_customized_date;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Copies the flag from whichever page returned. The only page started for a result here is
        // the details page, with request code 1, so neither requestCode nor resultCode is checked.
        recordChanged = data.getBooleanExtra("record_changed", false); //返回记录是否变化
        // Closing right after the details page returns sends the user back past this page,
        // carrying the flag with them.
        onBackPressed();
    };

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK. The caller tells outcomes apart by the record_changed extra,
        // which stays false unless a returning page set it.
        Intent intent = new Intent();
        intent.putExtra("record_changed", recordChanged);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        Calendar c;
        switch (id) {
            case R.id.listitem_back:
                onBackPressed();
                break;
            case R.id.start_date:
                // Each dialog opens on today's date, because a fresh Calendar is taken at the time
                // of the click.
                c = Calendar.getInstance();
                // 创建一个DatePickerDialog对话框，并将它显示出来
                new DatePickerDialog(this, new CustomizedStartDateListener(this), c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.end_date:
                c = Calendar.getInstance();
                // 创建一个DatePickerDialog对话框，并将它显示出来
                new DatePickerDialog(this, new CustomizedEndDateListener(this), c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.search:
                
                boolean isQueryValid = false; 
           
                c = Calendar.getInstance();
                // This is the pattern the range checks rely on. Zero-padded yyyy-MM-dd text
                // compares as strings in date order, e.g. "2019-03-01" < "2019-11-30".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String sys_date = sdf.format(c.getTime());
                
                // The checks run in order and only the first failure is shown. Both dates must be
                // non-blank before they are compared.
                if (startDateText.getText().toString().trim().equals("") || endDateText.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请同时输入开始和结束时间！", Toast.LENGTH_SHORT).show();
                }else if (startDateText.getText().toString().trim().compareTo(endDateText.getText().toString().trim())>0){
                    // Reached when the string comparison is positive, e.g. start "2020-05-10"
                    // against end "2020-04-01". Equal dates pass.
                    Toast.makeText(this, "开始时间不能大于结束时间！", Toast.LENGTH_SHORT).show();
                }else if(startDateText.getText().toString().compareTo(sdf.format(OilConsumptionDetailsActivity.dateDaysBefore(sys_date, 1095)))<0){
                    Toast.makeText(this, "只能查询三年内的油耗记录", Toast.LENGTH_SHORT).show();
                }else {
                    isQueryValid = true;
                }
                
                if(isQueryValid){
                    Bundle bundle = new Bundle();
                    // "more", together with explicit start_date and end_date, is what the search
                    // sends to the details page for this custom range.
                    bundle.putString("time_range", "more");
                    bundle.putString("start_date", startDateText.getText().toString());
                    bundle.putString("end_date", endDateText.getText().toString());
    
                    Intent intent = new Intent(CustomizedDateActivity.this, OilConsumptionDetailsActivity.class);
                    intent.putExtras(bundle);
                    // Request code 1 brings the details page's result back through
                    // onActivityResult.
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }
}
