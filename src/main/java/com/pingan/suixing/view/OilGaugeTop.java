/*
 * Draws a fuel gauge needle over a dashboard image. setupBitmaps scales the background and dial
 * images to the screen width once, at construction. setLevel clamps and stores the fuel level.
 * onDraw rotates the pointer image by that level around the view's bottom centre, then draws the
 * dial over it at the bottom.
 */
package com.pingan.suixing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.pingan.suixing.R;

public class OilGaugeTop extends ImageView {
    /**
     * Starts at 10, which onDraw turns into -30 degrees.
     */
    private float level = 10; // 油量，取值范围为0～30
    private float scale; // 缩放比例
    private Bitmap bottomBitmap;
    
    public OilGaugeTop(Context context) {
        super(context);
        setupBitmaps();
    }
    
    public OilGaugeTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupBitmaps();
    }

    public OilGaugeTop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupBitmaps();
    }
    
    private void setupBitmaps() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_healthassistant_dashboard_top_bg);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // One scale factor serves all three bitmaps, e.g. a 1080 px screen and a 540 px image give
        // 2, so the pointer scaled in onDraw matches the background.
        scale = dm.widthPixels / (float)bitmap.getWidth();
        Matrix m = new Matrix();
        m.postScale(scale, scale); // 长和宽放大缩小的比例
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        setImageBitmap(bitmap);
        
        bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_healthassistant_dashboard_dial);
        bottomBitmap = Bitmap.createBitmap(bottomBitmap, 0, 0, bottomBitmap.getWidth(), bottomBitmap.getHeight(), m, true);
    }
    
    /**
     * Values outside 0 to 30 are clamped; no redraw is requested here, so the needle moves on the
     * next onDraw.
     */
    public final void setLevel(float level) {
        if (level > 30) {
            level = 30;
        } else if (level < 0) {
            level = 0;
        }
        
        this.level = level;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG)); // 抗锯齿及位图过滤处理
        
        // 绘制指针
        Bitmap dialBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_healthassistant_dashboard_pointer_bg);
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        // Maps 0..30 onto -90..90 degrees: level 0 gives -90, 15 gives 0 and 30 gives 90, a half
        // turn in all.
        float degrees = (float)(level * 180 / 30 - 90); // 角度
        canvas.save();
        canvas.rotate(degrees, getWidth() / 2, getHeight()); // 设置中心点及角度
        dialBitmap = Bitmap.createBitmap(dialBitmap, 0, 0, dialBitmap.getWidth(), dialBitmap.getHeight(), m, true); // 对位图进行伸缩变换
        canvas.drawBitmap(dialBitmap, getWidth() / 2 - dialBitmap.getWidth() / 2, getHeight() - dialBitmap.getHeight(), null); // 居中显示
        canvas.restore();
        
        // 绘制底部
        int left = (getWidth() - bottomBitmap.getWidth()) / 2;
        int top = getHeight() - bottomBitmap.getHeight();
        canvas.drawBitmap(bottomBitmap, left, top, null);
    }
    
}
