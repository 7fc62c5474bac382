/*
 * Shows a fixed page about licence plate changes. It only sets the title and gives the back button
 * a LicensePlateModifyCloseListener that receives this activity.
 */
package com.pingan.suixing;

import android.widget.TextView;

import com.pingan.suixing.base.BaseActivity;

/**
 * 车牌批改
 *
 */
public class LicensePlateModifyActivity extends BaseActivity {

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData() {
        ((TextView) findViewById(R.id.listitem_text)).setText("车牌批改");
    }

    @Override
    protected final void initListeners() {
        findViewById(R.id.listitem_back).setOnClickListener(new LicensePlateModifyCloseListener(this));
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_license_plate_modeify;
    }
}
