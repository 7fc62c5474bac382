package com.pingan.suixing;

import android.view.View;

/**
 * 车生活-商家详情重试请求按钮监听器
 */
final class CarBusinessRetryClickListener implements View.OnClickListener {

    final CarBusinessDetailActivity activity;
    
    CarBusinessRetryClickListener(CarBusinessDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Any click on the view this is set on runs initViews again, which requests the data.
     */
    @Override
    public void onClick(View v) {
        // 重新请求数据
        activity.initViews();
    }

}
