/*
 * Shows nearby businesses on a Baidu map. onCreate reads a type and category from the launching
 * Intent and calls initMap. initMap registers the shared map manager, turns on traffic and zoom
 * controls at zoom 14, then either shows a network-error dialog or adds a location overlay, a
 * business overlay built from the red marker drawable and a hidden popup view. onResume and
 * onPause mirror each other, starting and stopping the shared manager and the location overlay's
 * updates.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.pingan.common.tools.CommonUtils;
import com.pingan.common.view.TwoButtonDialog;
import com.pingan.suixing.common.MyApplication;
import com.pingan.suixing.view.CurrentLocationOverlay;

/**
 * 显示附近商户位置地图
 */
public class NearbyBusinessesMapActivity extends MapActivity {
    
    MapView mMapView=null;
    /**
     * Assigned only when the network check passes, so onResume and onPause test it for null before
     * use.
     */
    private CurrentLocationOverlay myLocationOverlay = null;
    MapController mMapController=null;
    View popView=null;
    /**
     * Read from the Intent extras in onCreate; type defaults to 0 and category to null when the
     * extras are absent.
     */
    int type = 0;
    String category = null;
    
    /**
     * Adds the popup to mMapView with a null geo point and top-left gravity, then hides it;
     * mMapView must already have been found before this is called.
     */
    private void initPopview(){
        popView=super.getLayoutInflater().inflate(R.layout.nearbymap_popview, null);
        MapView.LayoutParams layoutParam = new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,MapView.LayoutParams.WRAP_CONTENT,null,Gravity.TOP|Gravity.LEFT);
        mMapView.addView(popView,layoutParam);
        popView.setVisibility(View.GONE);}
    
    @Override
    protected boolean isRouteDisplayed(){return false;}
    
    @Override
    public void onBackPressed() { finish();}
    
    /**
     * 网络异常提示
     */
    private void showNetErrorDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog(this, R.layout.layout_confirm_dialog, R.style.dialog, false);
        dialog.setConfirmText(getString(R.string.i_know));
        dialog.setMessage(getString(R.string.map_net_error));
        dialog.setConfirmClickListener(new NearbyBusinessesDialogCancelListener(this, dialog));
        dialog.show();
    }
    
    public void initMap(){
        super.initMapActivity(MyApplication.mBMapMan);
        if (MyApplication.mBMapMan != null) {
            MyApplication.mBMapMan.start();
        }
        mMapView = (MapView)findViewById(R.id.nearbymap_mapview);
        mMapView.setTraffic(true);//显示交通
        mMapView.setBuiltInZoomControls(true);//放大缩小 自带放大缩小 
        mMapView.setDrawOverlayWhenZooming(true);//缩放时绘制图层
        mMapController = mMapView.getController();
        mMapController.setZoom(14);
        
        //网络未连接提示,加载定位按钮
        if (!CommonUtils.isNetworkConnected(this)) {
            showNetErrorDialog();
        } else {    
            //配置地理图层
            myLocationOverlay = new CurrentLocationOverlay(this, mMapView);
            myLocationOverlay.enableMyLocation();
            mMapView.getOverlays().add(myLocationOverlay);
            myLocationOverlay.enableCompass();
            mMapView.invalidate();
            
            //添加附近商户图层
            Drawable marker = getResources().getDrawable(R.drawable.pingan_business_marker_red);
            mMapView.getOverlays().add(new NearbyBusinessesOverlay(this, marker));
            mMapView.invalidate ();
            // Called only in the connected branch, so popView stays null when the error dialog is
            // shown instead.
            initPopview();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_head);
        ((TextView)findViewById(R.id.top_bar_center)).setText("周边信息");
        findViewById(R.id.top_bar_left).setOnClickListener(new NearbyBusinessesBackListener(this));
        Intent it = this.getIntent();
        // Without an Intent, initMap is skipped and the map view is left unconfigured.
        if (it != null) {
            type = it.getIntExtra("type", 0);
            category = it.getStringExtra("category");
            initMap();
        }
    }
    
    @Override
    protected void onResume() {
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
        // Stopping the shared manager before super.onPause pairs with the start in onResume; both
        // calls are guarded because the manager field may be null.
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
