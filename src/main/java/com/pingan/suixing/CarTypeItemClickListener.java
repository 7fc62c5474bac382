/*
 * Returns the tapped car type to the caller and closes the list. The row position indexes
 * Constants.CAR_TYPE_ARRAY directly, so the rows must follow that array's order. The value goes
 * back under carType with result code 1.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pingan.suixing.common.Constants;

/**
 * @Title 选择车系类型
 */
final class CarTypeItemClickListener implements AdapterView.OnItemClickListener {

	final CarTypeListActivity activity;
	CarTypeItemClickListener(CarTypeListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String selectedCarType = Constants.CAR_TYPE_ARRAY[position];
		Intent intent = new Intent();
		intent.putExtra("carType", selectedCarType);
		activity.setResult(1, intent);
		activity.finish();
	}

}
