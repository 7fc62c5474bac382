package com.pingan.suixing;

/**
 * Style IDs fill 0x7f080000 to 0x7f080022 under type byte 0x08, 35 distinct entries with no gaps.
 * itemLayout1 is 0x05 and itemLayout2 is 0x04, so the digit in a name gives no value order.
 */
public final class R$style {
    public static final int AppBaseTheme=0x7f080000;
    public static final int AppTheme=0x7f080001;
    public static final int arrowIcon=0x7f08000a;
    public static final int car_index_date=0x7f08000f;
    public static final int car_index_temp_down=0x7f08000b;
    public static final int car_index_temp_up=0x7f08000c;
    public static final int car_index_weather=0x7f08000e;
    public static final int car_index_wind=0x7f08000d;
    public static final int dialog=0x7f080002;
    public static final int distancePopLine=0x7f08001b;
    public static final int editText=0x7f080012;
    public static final int folderImage=0x7f080017;
    public static final int grayTextView=0x7f080013;
    public static final int horizontalLineDivider=0x7f080010;
    public static final int itemLayout=0x7f080003;
    public static final int itemLayout1=0x7f080005;
    public static final int itemLayout2=0x7f080004;
    public static final int leftTextView=0x7f080015;
    public static final int policy_pager_img=0x7f080008;
    public static final int policy_pager_item_layout=0x7f080006;
    public static final int pro_detail_content_img=0x7f080007;
    public static final int questionIcon=0x7f080014;
    public static final int rightArrowIcon=0x7f080016;
    public static final int selector=0x7f080018;
    public static final int seletorTextView=0x7f080019;
    public static final int shadow=0x7f080011;
    public static final int popDivider=0x7f08001f;
    public static final int popImageView=0x7f08001e;
    public static final int popLinearLayout=0x7f08001c;
    public static final int popTextView=0x7f08001d;
    public static final int textView=0x7f080009;
    public static final int textViewWhite=0x7f08001a;
    public static final int weibo_dialog=0x7f080022;
    /**
     * ratingBar here is a style, 0x7f080021. The view ID of the same name in R$id is 0x7f0a0176.
     */
    public static final int ratingBar=0x7f080021;
    public static final int classPopImageView=0x7f080020;
}
