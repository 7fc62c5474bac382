/*
 * Builds the lower part of the fuel gauge: a LinearLayout with the dashboard background that holds
 * an inflated layout sized to the full screen width.
 */
package com.pingan.suixing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pingan.suixing.R;

public class OilGaugeBottom extends LinearLayout {
    
    public OilGaugeBottom(Context context) {
        super(context);
        setupViews();
    }
    
    public OilGaugeBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }
    
    private void setupViews() {
        setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_healthassistant_dashboard_bg));
        
        View view = LayoutInflater.from(getContext()).inflate(R.layout.health_assistant_oil_gauge_bottom, null);
        
        Bitmap bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_healthassistant_dashboard_bg);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The background bitmap is decoded only to read its size; the height is scaled by the same
        // ratio as the width, e.g. a 360x120 image on a 720 px wide screen gives a 720x240 child.
        float scale = dm.widthPixels / (float)bottomBitmap.getWidth();
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(dm.widthPixels, (int)(bottomBitmap.getHeight() * scale));
        addView(view, p);
    }
    
}
