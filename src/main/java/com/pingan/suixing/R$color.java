package com.pingan.suixing;

/**
 * Color IDs fill 0x7f050000 to 0x7f05000e under type byte 0x05. Declaration order is not value
 * order: white is entry 0 although it is declared near the end.
 */
public final class R$color {
    public static final int edit_bg=0x7f05000a;
    public static final int line_color=0x7f05000b;
    public static final int orange_color=0x7f05000c;
    public static final int listitem_bg=0x7f050009;
    public static final int text_brown=0x7f050007;
    public static final int text_fog=0x7f050008;
    public static final int text_green=0x7f050006;
    public static final int text_gray=0x7f050004;
    public static final int text_red=0x7f050005;
    public static final int text_black=0x7f050002;
    /**
     * This is a separate color from text_black (0x03 against 0x02). Swapping the two names picks a
     * different resource.
     */
    public static final int textBlack=0x7f050003;
    public static final int text_white=0x7f050001;
    public static final int white=0x7f050000;
    public static final int white_bg=0x7f05000d;
    public static final int transparent=0x7f05000e;
}
