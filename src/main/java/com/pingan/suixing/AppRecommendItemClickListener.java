/*
 * Opens the app detail screen for a tapped recommendation row. It passes the activity's
 * recommendData sid and the appid of the apps entry at the tapped position.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pingan.suixing.bean.AppRemmendBean;

/**
 * 应用推荐item点击接口
 * 
 */
final class AppRecommendItemClickListener implements AdapterView.OnItemClickListener
{
    AppRecommendItemClickListener(AppRecommendActivity apprecommendactivity)
    {
        super();
        activity = apprecommendactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        Intent intent = new Intent(activity.getApplicationContext(), AppRecommendDetailActivity.class);
        intent.putExtra("sid", activity.recommendData.sid);
        // The tapped position indexes apps directly, so the list must show apps in the same order,
        // with no header rows in front.
        intent.putExtra("appid", ((AppRemmendBean.AppRemmendDetailBean)activity.apps.get(i)).appid);
        activity.startActivity(intent);
        return;
    }

    final AppRecommendActivity activity;
}
