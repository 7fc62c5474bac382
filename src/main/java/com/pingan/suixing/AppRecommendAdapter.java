/*
 * Fills the recommended-app list from the activity's apps list, one row per entry. getView
 * inflates a row the first time and stores its four child views in a ViewHolder kept as the view's
 * tag, so a recycled row skips findViewById. Each bind sets the name and the HTML-rendered intro,
 * loads the app's icon image into avatar through activity.loadImage, and puts a download listener
 * for that row's bean on the icon view.
 */
package com.pingan.suixing;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pingan.suixing.bean.AppRemmendBean.AppRemmendDetailBean;

final class AppRecommendAdapter extends BaseAdapter {
	final AppRecommendActivity activity;
	ViewHolder viewHolder;

	AppRecommendAdapter(AppRecommendActivity appRecommendActivity) {
		activity = appRecommendActivity;
	}

	public final int getCount() {
		return activity.apps.size();
	}

	public final Object getItem(int i) {
		return null;
	}

	public final long getItemId(int i) {
		return (long) i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		if (view == null) {
			view = activity.getLayoutInflater().inflate(2130903117, viewgroup, false);
			viewHolder = new ViewHolder(this);
			viewHolder.nameText = (TextView) view.findViewById(2131361805);
			viewHolder.infoText = (TextView) view.findViewById(2131362110);
			viewHolder.avatar = (ImageView) view.findViewById(2131361799);
			viewHolder.icon = (ImageView) view.findViewById(2131361800);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		// Alternate row backgrounds
		if ((i + 1) % 2 == 0) {
			// Backgrounds alternate on (i + 1) being even, so i = 0 gets 2130837623, i = 1 gets
			// 2130837626, i = 2 gets 2130837623 again.
			view.setBackgroundResource(2130837626);
		} else {
			view.setBackgroundResource(2130837623);
		}
		AppRemmendDetailBean appremmenddetailbean = (AppRemmendDetailBean) activity.apps.get(i);
		viewHolder.nameText.setText(appremmenddetailbean.appname);
		viewHolder.infoText.setText(Html.fromHtml(appremmenddetailbean.appintro));
		activity.loadImage(appremmenddetailbean.appicon
				, viewHolder.avatar
				, 2130837507
        );
		// A new listener is set on every bind and replaces the one a recycled row carried, so a
		// tap always targets the bean at i and not an earlier row's.
		viewHolder.icon.setOnClickListener(new AppRecommendDownloadListener(this, appremmenddetailbean));
		return view;
	}
}
