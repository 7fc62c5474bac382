package com.pingan.suixing;

/**
 * Animation IDs run from 0x7f040000 to 0x7f04000c in declaration order, so these 13 names map to
 * entry indices 0 through 12. Any value outside that run is not an animation here.
 */
public final class R$anim {
    public static final int car_index_daxue_xue=0x7f040000;
    public static final int car_index_dayu_yu=0x7f040001;
    public static final int car_index_duoyun_sun=0x7f040002;
    public static final int car_index_duoyun_yun=0x7f040003;
    public static final int car_index_duoyun_yun2=0x7f040004;
    public static final int car_index_leiyu_lei=0x7f040005;
    public static final int car_index_qing_sun=0x7f040006;
    public static final int car_index_qing_yun=0x7f040007;
    public static final int car_index_wu_yun=0x7f040008;
    public static final int car_index_xiaoyu=0x7f040009;
    public static final int car_index_yuxue_yuxue=0x7f04000a;
    public static final int car_index_zhenyu_yun=0x7f04000b;
    public static final int loading_dialog=0x7f04000c;
}
