/*
 * Handles a tap on a recommended app's download control: with no network it shows a short toast
 * (duration 0 is Toast.LENGTH_SHORT), otherwise it hands the app's id to the activity and asks it
 * to request the download.
 */
package com.pingan.suixing;

import android.view.View;
import android.widget.Toast;

import com.pingan.common.tools.NetworkUtils;
import com.pingan.suixing.bean.AppRemmendBean.AppRemmendDetailBean;

final class AppRecommendDownloadListener implements View.OnClickListener {

	final AppRecommendAdapter adapter;
	private final AppRemmendDetailBean bean;

	AppRecommendDownloadListener(AppRecommendAdapter appRecommendAdapter, AppRemmendDetailBean appremmenddetailbean) {
		adapter = appRecommendAdapter;
		bean = appremmenddetailbean;
	}

	public final void onClick(View view) {
        NetworkUtils.getInstance();
        if (!NetworkUtils.isNetworkAvailable()) {
            Toast.makeText(
                    adapter.activity.getApplicationContext()
                    , R.string.net_error
                    , 0
            ).show();
        } else {
			// The id reaches the activity only through its appId field, since requestDownload
			// takes no argument, so it is set first.
			adapter.activity.appId = bean.appid;
			adapter.activity.requestDownload();
        }
	}
}
