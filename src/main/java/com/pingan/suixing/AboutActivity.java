/*
 * Shows activity_about with a localized title and the fixed version text 1.1, and closes itself
 * when the back button is clicked.
 */
package com.pingan.suixing;

import android.view.View;
import android.widget.TextView;

import com.pingan.suixing.base.BaseActivity;

public class AboutActivity extends BaseActivity implements
		android.view.View.OnClickListener {

	@Override
	protected final void initData() {
		((TextView) findViewById(R.id.about_tv_version)).setText("1.1");
	}

	@Override
	protected final void initViews() {
		((TextView) findViewById(R.id.common_tv_title)).setText(getResources()
				.getString(R.string.about_title));
	}

	@Override
	protected final void initListeners() {
		findViewById(R.id.common_ibtn_back).setOnClickListener(this);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_about;
	}

	@Override
	public void onClick(View view) {
		// The null check lets onClick be called with no view; a click on any view other than the
		// back button is ignored.
		if (view != null && view.getId() == R.id.common_ibtn_back) {
			finish();
		}
	}
}
