/*
 * A dialog built from a caller-given layout and style that finds its views by resource-id name
 * through ConstantLookup. It shows either the twoBottonLv group or the single confirmBtn, and
 * sizes itself in dp. The setters then put text and click listeners on those views. The text
 * setters cast to Button or TextView, so each throws ClassCastException if the layout gives that
 * id another view type.
 */
package com.pingan.common.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pingan.common.tools.ConstantLookup;

public final class TwoButtonDialog extends Dialog {

    private View leftButton;
    private View rightButton;
    private View confirmButton;
    private View titleView;
    private View messageView;
    boolean cancelOnTouchOutside = false;
    private int width = 278;
    private int height = 223;
    private View twoButtonLayout;

    public TwoButtonDialog(Context context, int layout, int style, boolean singleBottom) {

        super(context, style);

        setContentView(layout);
        // Each id comes from ConstantLookup.getIntConstant, given the app's package name and a
        // name such as R.id.leftBtn; an exception from any of these five lookups propagates out of
        // the constructor.
        twoButtonLayout = findViewById(ConstantLookup.getIntConstant(context.getPackageName(), "R.id.twoBottonLv"));
        leftButton = findViewById(ConstantLookup.getIntConstant(context.getPackageName(), "R.id.leftBtn"));
        rightButton = findViewById(ConstantLookup.getIntConstant(context.getPackageName(), "R.id.rightBtn"));
        confirmButton = findViewById(ConstantLookup.getIntConstant(context.getPackageName(), "R.id.confirmBtn"));
        messageView = findViewById(ConstantLookup.getIntConstant(context.getPackageName(), "R.id.messageTv"));
        // Only the title lookup is caught: a failure is printed and leaves titleView null, so the
        // dialog still builds, and setTitleText is the only member that depends on it.
        try {
            titleView = findViewById(ConstantLookup.getIntConstant(context.getPackageName(), "R.id.titleTv"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When singleBottom is true, the twoBottonLv group is shown and confirmBtn is hidden; when
        // false, the group is hidden and only confirmBtn is shown.
        if (singleBottom) {
            twoButtonLayout.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.GONE);
        } else {
            twoButtonLayout.setVisibility(View.GONE);
            confirmButton.setVisibility(View.VISIBLE);
        }

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        // The 278 x 223 dp size is multiplied by density and truncated: at density 3.0 the window
        // is 834 x 669 px.
        lp.width = (int) (width * density);
        lp.height = (int) (height * density);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public final void setLeftClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public final void setConfirmText(String text) {
        ((Button) confirmButton).setText(text);
    }

    public final void setRightClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public final void setLeftText(String text) {
        ((Button) leftButton).setText(text);
    }

    public final void setConfirmClickListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public final void setRightText(String text) {
        ((Button) rightButton).setText(text);
    }

    public final void setTitleText(String text) {
        ((TextView) titleView).setText(text);
    }

    /**
     * messageView holds messageTv, which must be a TextView.
     */
    public final void setMessage(String text) {
        ((TextView) messageView).setText(text);
    }
}
