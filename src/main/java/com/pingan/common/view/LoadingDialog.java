/*
 * A centered loading dialog with the LoadingDialog style and the dialog_loading layout, sized in
 * dp. FrameHandlerCallback reads its package-visible frame fields (animView, frameResources,
 * frameIndex, frameMessage) through frameHandler, which the constructor builds.
 */
package com.pingan.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pingan.suixing.R;

import java.util.Timer;

public final class LoadingDialog extends Dialog {

    int frameIndex;
    Timer animTimer;
    View animView;
    private Handler frameHandler;
    private int dialogSize;
    int[] frameResources;
    int frameMessage;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        dialogSize = 278;
        animTimer = null;
        frameIndex = 0;
        frameMessage = 0;
        frameResources = null;
        frameHandler = new Handler(new FrameHandlerCallback(this));
        setContentView(R.layout.dialog_loading);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        // 278 dp becomes pixels by multiplying by density and truncating: at density 1.5 that
        // gives 417 px and at 2.0 it gives 556 px, for both sides.
        lp.width = (int) (dialogSize * density);
        lp.height = (int) (dialogSize * density);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }
}
