/*
 * Shows a fixed page of documents needed for a general claim. Its only behaviour is setting the
 * title and giving the back button a GeneralCaseCloseListener that receives this activity.
 */
package com.pingan.suixing;

import android.widget.TextView;

import com.pingan.suixing.base.BaseActivity;

/**
 * 普通案件所需单证
 */
public class GeneralCaseCompensationActivity extends BaseActivity {

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData() {
        ((TextView) findViewById(R.id.listitem_text)).setText("普通案件所需单证");
    }


    @Override
    protected final void initListeners() {
        findViewById(R.id.listitem_back).setOnClickListener(new GeneralCaseCloseListener(this));
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_general_case_compensation;
    }

}
