/*
 * Shows one traffic-violation record taken from the shared GlobalVariables.breakRuleRecordsBean
 * list, chosen by the index extra. initData looks up the header and the seven TextViews, initViews
 * copies the record's fields into them, and the back button uses RuleDetailBackListener.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.widget.TextView;

import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.BreakRuleRecordsBean.BreakRuleRecordDetailBean;
import com.pingan.suixing.common.GlobalVariables;

/**
 * 违章详情
 */
public class BreakRuleDetailActivity extends BaseActivity {

	private TextView tempIdText = null;
	private TextView dateText = null;
	private TextView addressText = null;
	private TextView authorityText = null;
	private TextView regulationText = null;
	private TextView fineText = null;
	private TextView pointText = null;

	@Override
	protected final void initViews() {
		// The TextViews used below are assigned in initData, so that method must have run before
		// this one.
		Intent intent = getIntent();
		if (intent != null) {
			// With no index extra, the first record is shown.
			int index = intent.getIntExtra("index", 0);

			// With a missing or empty list, the fields keep their layout defaults; the index
			// itself must still lie within the list's bounds.
			if (GlobalVariables.breakRuleRecordsBean != null
					&& GlobalVariables.breakRuleRecordsBean.breakRuleRecordsList != null
					&& GlobalVariables.breakRuleRecordsBean.breakRuleRecordsList
							.size() > 0) {
				BreakRuleRecordDetailBean breakRuleRecordDetailBean = GlobalVariables.breakRuleRecordsBean.breakRuleRecordsList
						.get(index);

				tempIdText.setText(breakRuleRecordDetailBean.tempID);
				String date = breakRuleRecordDetailBean.date;
				// Turns a value shaped like yyyy-MM-ddTHH:mm:ss into yyyy-MM-dd HH:mm by swapping
				// the T for a space and dropping the last three characters (the seconds).
				date = date.replace("T", " ");
				date = date.substring(0, date.length() - 3);
				dateText.setText(date);
				addressText.setText(breakRuleRecordDetailBean.address);
				authorityText.setText(breakRuleRecordDetailBean.authority);
				regulationText.setText(breakRuleRecordDetailBean.regulationName);
				// Concatenating with "" turns the fine and points values into text for setText.
				fineText.setText(breakRuleRecordDetailBean.fine + "");
				pointText.setText(breakRuleRecordDetailBean.porint + "");
			}
		}
	}

	@Override
	protected final void initData() {

		((TextView) findViewById(R.id.tv_header)).setText("违章详情");

		tempIdText = (TextView) findViewById(R.id.tempid_tv);
		dateText = (TextView) findViewById(R.id.date_tv);
		addressText = (TextView) findViewById(R.id.address_tv);
		authorityText = (TextView) findViewById(R.id.authority_tv);
		regulationText = (TextView) findViewById(R.id.regulation_tv);
		fineText = (TextView) findViewById(R.id.fine_tv);
		pointText = (TextView) findViewById(R.id.point_tv);
	}

	@Override
	protected final void initListeners() {
		findViewById(R.id.back).setOnClickListener(new RuleDetailBackListener(this));
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_break_rule_detail;
	}
}
