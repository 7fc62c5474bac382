package com.pingan.suixing;

/**
 * Dimension IDs use entries 0 to 6 under type byte 0x06, declared out of value order.
 */
public final class R$dimen {
    public static final int lSize=0x7f060006;
    public static final int mSize=0x7f060005;
    public static final int product_title_width=0x7f060003;
    public static final int popupwindow_loading_img=0x7f060000;
    public static final int popupwindow_loading_bg=0x7f060001;
    public static final int sSize=0x7f060004;
    public static final int popupwindow_loading_corner=0x7f060002;
}
