/*
 * Shows a fixed list of vehicle types taken from Constants.CAR_TYPE_ARRAY, each row built from the
 * car_type_item layout. A tap on a row is handled by CarTypeItemClickListener, the title back
 * button by CarTypeBackClickListener, and the system back key finishes the page.
 */
package com.pingan.suixing;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.common.Constants;

/**
 * 车型选择页面
 */
public class CarTypeListActivity extends BaseActivity
{

    private ListView                carTypeList     = null;                         // 车型列表carTypeList
    public final int                requestCode     = 1;                            // 请求码requestCode

    @Override
    protected final void initViews()
    {
        
    }
    
    @Override
    protected final void initData()
    {
        ((TextView) this.findViewById(R.id.title)).setText("车辆类型");
        
        // Assigned here, and initListeners dereferences it, so initData must run before
        // initListeners.
        carTypeList = (ListView) findViewById(R.id.car_type_list);
        // 车辆类型数组
        carTypeList.setAdapter(new ArrayAdapter<String>(this, R.layout.car_type_item,
                Constants.CAR_TYPE_ARRAY));
    }
    
    @Override
    protected final void initListeners()
    {
        // 设置车辆类型列表监听器
        carTypeList.setOnItemClickListener(new CarTypeItemClickListener(this));
        
        // 返回
        findViewById(R.id.title_return).setOnClickListener(new CarTypeBackClickListener(this));
    }
    
    @Override
    protected final int getLayoutId()
    {
        return R.layout.car_type_list;
    }
    
    // ************************************公有方法***************************************************

    @Override
    public void onBackPressed()
    {
        // Finishes the page directly, without running any other back handling.
        this.finish();
    }

}
