/*
 * Shows the claims guide screen, whose three buttons are handled in onClick. Back finishes the
 * activity, clearinformationbutton opens CompensationProcessActivity and helpbutton opens
 * CompensationHelpActivity. initViews is empty, so nothing is loaded.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pingan.suixing.base.BaseActivity;

public class CompensationIntroductionActivity extends BaseActivity implements View.OnClickListener{
	@Override
	protected final void initViews() {
		
		
	}

	@Override
	protected final void initData() {
		((TextView)findViewById(R.id.title)).setText("理赔指南");
	}

	@Override
	protected final void initListeners() {
		findViewById(R.id.backbutton).setOnClickListener(this);
		findViewById(R.id.clearinformationbutton).setOnClickListener(this);
		findViewById(R.id.helpbutton).setOnClickListener(this);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_compensationintroduction;
	}

	/**
	 * Other view IDs are ignored. Each screen is started without a result, so nothing comes back
	 * here.
	 */
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.backbutton){
			this.finish();
		}else if(v.getId()==R.id.clearinformationbutton){
			this.startActivity(new Intent(this,CompensationProcessActivity.class));
		}else if(v.getId()==R.id.helpbutton){
			this.startActivity(new Intent(this,CompensationHelpActivity.class));
		}
	}

	

}
