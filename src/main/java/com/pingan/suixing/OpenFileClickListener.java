/*
 * Click handler that opens the recommended app's file path with an ACTION_VIEW intent. When the
 * device is offline it shows a short toast and stops. When the details bean or its filepath is
 * missing it does nothing.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pingan.common.tools.NetworkUtils;

/**
 * 点击后打开应用下载地址
 *
 */
final class OpenFileClickListener implements View.OnClickListener
{
    /**
     * 应用推荐详情页面实例
     */
    final AppRecommendDetailActivity activity;

    /**
     * 构造器函数，完成实例初始化
     * 
     * @param activity
     *            应用推荐详情页面实例
     */
    OpenFileClickListener(final AppRecommendDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View arg0)
    {
        NetworkUtils.getInstance();
        if (!NetworkUtils.isNetworkAvailable())
        {
            Toast.makeText(activity.getApplicationContext(), R.string.msg_no_internet_connected, Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // A filepath holding the literal text "null" is treated the same as an empty path.
        if (activity.detailsBean == null || TextUtils.isEmpty(activity.detailsBean.filepath)
                || TextUtils.equals("null", activity.detailsBean.filepath))
        {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(activity.detailsBean.filepath));
        activity.startActivity(intent);
    }
}
