/*
 * Opens the current business's link in whatever app handles a VIEW intent for that URI, and does
 * nothing when the activity has no business or the link is empty.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

/**
 * 车生活-商家详情页面文字连接按钮监听器
 */
final class BusinessUrlClickListener implements View.OnClickListener {

    final CarBusinessDetailActivity activity;
    
    BusinessUrlClickListener(CarBusinessDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (null != activity.business && !TextUtils.isEmpty(activity.business.businessUrl)) {
            Intent intent = new Intent();        
            intent.setAction("android.intent.action.VIEW");    
            Uri content_url = Uri.parse(activity.business.businessUrl);   
            intent.setData(content_url);  
            // If no installed app can handle the URI, startActivity throws
            // ActivityNotFoundException, and nothing here catches it.
            activity.startActivity(intent);
        }
    }

}
