/*
 * Shows one business on a Baidu map. onCreate reads the business coordinates and name from the
 * launching Intent and calls initMap. initMap registers the shared map manager, sets up the map
 * view, zoom and a hidden popup view, then either shows a network-error dialog or adds a location
 * overlay and a business marker overlay and centres the map on the business. onResume and onPause
 * start and stop the shared manager held in MyApplication and switch the location overlay's
 * updates on and off; that overlay exists only if the network was connected during initMap.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.pingan.common.tools.CommonUtils;
import com.pingan.common.view.TwoButtonDialog;
import com.pingan.suixing.common.MyApplication;
import com.pingan.suixing.view.CurrentLocationOverlay;

/**
 * 商户位置地图
 */
public class NearbyBusinessMapActivity extends MapActivity {
    
    MapView mMapView=null;
    /**
     * Assigned only in initMap's connected branch, so it stays null offline and the lifecycle
     * methods check it before use.
     */
    private CurrentLocationOverlay myLocationOverlay = null;
    private MapController mMapController=null;
    
    View popView=null;
    
    /**
     * Filled from Intent extras in onCreate; each defaults to 0 when its extra is absent, which
     * centres the map on GeoPoint(0, 0).
     */
    double businessLatitude = 0;
    double businessLongiude = 0;
    String businessName = null;
    
    /**
     * Inflates the popup layout, hides its phone field, attaches it to mMapView with a null geo
     * point and top-left gravity, and leaves it GONE; mMapView must already be assigned before
     * this runs.
     */
    private void initPopview(){
        popView=super.getLayoutInflater().inflate(R.layout.nearbymap_popview, null);
        popView.findViewById(R.id.popview_phone).setVisibility(View.GONE);
        MapView.LayoutParams geoLP = new MapView.LayoutParams(
                MapView.LayoutParams.WRAP_CONTENT,
                MapView.LayoutParams.WRAP_CONTENT,
                null,
                Gravity.TOP|Gravity.LEFT);
        mMapView.addView(popView,geoLP);
        popView.setVisibility(View.GONE);}
    
    /**
     * 不显示路线信息
     */
    @Override
    protected boolean isRouteDisplayed() { return false;}
    
    @Override
    public void onBackPressed() {
        finish();
    }
    
    /**
     * 网络异常提示
     */
    private void showNetErrorDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog(this, R.layout.layout_confirm_dialog, R.style.dialog, false);
        dialog.setConfirmText(getString(R.string.i_know));
        dialog.setMessage(getString(R.string.map_net_error));
        dialog.setConfirmClickListener(new NearbyBusinessMapDialogCancelListener(this, dialog));
        dialog.show();
    }
    
    public void initMap(){
        // The shared manager is registered with this activity before the MapView is looked up;
        // only the start call is guarded, because the field may be null.
        super.initMapActivity(MyApplication.mBMapMan);
        if (MyApplication.mBMapMan != null) {
            MyApplication.mBMapMan.start();
        }
        mMapView = (MapView)findViewById(R.id.nearbymap_mapview);
        mMapView.setTraffic(true);//显示交通
        mMapView.setBuiltInZoomControls(true);//缩放
        mMapView.setDrawOverlayWhenZooming(true);//缩放时绘制图层
        // Runs before the network check, so the popup view exists whether or not the error dialog
        // is shown.
        initPopview();
        mMapController = mMapView.getController();//取得地图控制器,用于控制地图的中心点,zoom
        mMapController.setZoom(19);//设置缩放级别
        
        //网络未连接提示,加载定位按钮
        if (!CommonUtils.isNetworkConnected(this)) {
            showNetErrorDialog();
        } else {
            //配置定位图层
            myLocationOverlay = new CurrentLocationOverlay(this, mMapView);
            myLocationOverlay.enableMyLocation();//启用自己的位置显示
            mMapView.getOverlays().add(myLocationOverlay);
            myLocationOverlay.enableCompass();//启用指南针
            mMapView.invalidate();//刷新地图
            
            //添加商户图层
            Drawable marker = getResources().getDrawable(R.drawable.pingan_business_marker_red);
            mMapView.getOverlays().add(new NearbyBusinessItemizedOverlay(this, marker));
            mMapView.invalidate();
            //定位到商家坐标 百度的API使用需要,要先乘一百万
            GeoPoint geoPoint = new GeoPoint((int) (businessLatitude * 1E6), (int) (businessLongiude * 1E6));
            mMapController.animateTo(geoPoint);//将地图移动到指定的GeoPoint中央
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_head);
        ((TextView)findViewById(R.id.top_bar_center)).setText("商戶位置");
        findViewById(R.id.top_bar_left).setOnClickListener(new NearbyBusinessMapCloseListener(this));
        Intent it = this.getIntent();
        // initMap runs only when an Intent is present, so without one the map view is never
        // configured.
        if (it != null) {
            businessLatitude = it.getDoubleExtra("businessLatitude", 0);
            businessLongiude = it.getDoubleExtra("businessLongitude", 0);
            businessName = it.getStringExtra("businessName");
            initMap();
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    protected void onResume() {
        // Starting the shared manager before super.onResume mirrors onPause, which stops it before
        // super.onPause.
        if (MyApplication.mBMapMan != null) {
            MyApplication.mBMapMan.start();
        }
        // The location and compass updates follow the manager.
        if (myLocationOverlay != null) {
            myLocationOverlay.enableMyLocation();
            myLocationOverlay.enableCompass();
        }
        super.onResume();
    }
    
    @Override
    protected void onPause() {
        if (MyApplication.mBMapMan != null) {
            MyApplication.mBMapMan.stop();
        }
        if (myLocationOverlay != null) {
            myLocationOverlay.disableMyLocation();
            myLocationOverlay.disableCompass();
        }
        super.onPause();
    }
    
}
