package com.pingan.suixing;

/**
 * Each value packs three fields as 0xPPTTEEEE: a package byte, a type byte and an entry index. For
 * example, 0x7f020000 splits into package 0x7f, type 0x02 (shared by every drawable here) and
 * entry 0x0000. Because the package byte is 0x7f, no value here is 0, so 0 can still mean "no
 * resource". The numbers must match the resource table packaged with this class. If a field is
 * renumbered by hand, a lookup returns another drawable or fails with Resources.NotFoundException
 * at run time. Each field is a static final int set from a constant, so Java copies the number
 * into every class that reads it. A class compiled against an old value keeps that value until it
 * is rebuilt. The 222 fields here span entries 0x00 to 0xdd.
 */
public final class R$drawable {
    public static final int a=0x7f020000;
    public static final int accident_compensation_btn_bg=0x7f020001;
    public static final int answer_icon=0x7f020002;
    public static final int app_default_icon=0x7f020003;
    public static final int app_icon=0x7f020004;
    public static final int app_splash=0x7f020005;
    public static final int arrow_down=0x7f020006;
    public static final int arrow_icon=0x7f020007;
    public static final int bg_activity=0x7f020008;
    public static final int bg_bottom=0x7f020009;
    public static final int bg_confirm_dialog=0x7f02000a;
    public static final int bg_top=0x7f02000b;
    public static final int bingbao_bingbao=0x7f02000c;
    public static final int bingbao_yun=0x7f02000d;
    /**
     * This is declared in name order but holds the last entry, 0xdd. The entries 0xd7 to 0xdd are
     * spread among earlier names, so a field's position in the list says nothing about its value.
     */
    public static final int black_transparent=0x7f0200dd;
    public static final int break_rule_detail_text_bg=0x7f02000e;
    public static final int break_rule_list_icon=0x7f02000f;
    /**
     * The default state (0xdb) is numbered just after the selected state (0xda), and
     * btn_back_selector sits far away at 0x10. Names from one button group need not have adjacent
     * values.
     */
    public static final int btn_back_bg_default=0x7f0200db;
    public static final int btn_back_bg_selected=0x7f0200da;
    public static final int btn_back_selector=0x7f020010;
    public static final int btn_bg=0x7f020011;
    public static final int btn_bg_appremmend=0x7f020012;
    public static final int btn_bg_default=0x7f020013;
    public static final int btn_bg_delta=0x7f020014;
    public static final int btn_bg_selected=0x7f020015;
    public static final int btn_cancel_bg_default=0x7f020016;
    public static final int btn_cancel_bg_selected=0x7f020017;
    public static final int btn_cancel_selector=0x7f020018;
    public static final int btn_default_selector=0x7f020019;
    public static final int btn_download_default=0x7f02001a;
    public static final int btn_download_selected=0x7f02001b;
    public static final int btn_download_selector=0x7f02001c;
    public static final int btn_gray=0x7f02001d;
    public static final int btn_gray_press=0x7f02001e;
    public static final int btn_gray_selector=0x7f02001f;
    public static final int btn_next_normal=0x7f020020;
    public static final int btn_next_press=0x7f020021;
    public static final int btn_next_selector=0x7f020022;
    public static final int carinsure_icon=0x7f020023;
    public static final int carselfservice_icon=0x7f020024;
    public static final int checkbox_checked=0x7f020025;
    public static final int checkbox_unchecked=0x7f020026;
    public static final int citylist_index_bg=0x7f020027;
    public static final int class_window_left_bg=0x7f020028;
    public static final int class_window_right_bg=0x7f020029;
    public static final int cloudy_loading=0x7f02002a;
    public static final int cloudy_loading_weather=0x7f02002b;
    public static final int content_bg=0x7f02002c;
    public static final int content_brook=0x7f02002d;
    public static final int content_pink_bg=0x7f02002e;
    public static final int content_text_bg=0x7f02002f;
    public static final int content_text_gray_bg=0x7f020030;
    public static final int contentbrook1=0x7f020031;
    /**
     * Weather drawables come in pairs or triples that share a prefix, such as daxue_xue at 0x32
     * and daxue_yun at 0x33. They match the car_index_* animations and item_index_* layouts by
     * name only, not by number.
     */
    public static final int daxue_xue=0x7f020032;
    public static final int daxue_yun=0x7f020033;
    public static final int dayu_yu=0x7f020034;
    public static final int dayu_yun=0x7f020035;
    public static final int default_loading=0x7f020036;
    public static final int dianping_footer_img=0x7f020037;
    public static final int dianping_img=0x7f020038;
    public static final int distance_pop_bg=0x7f020039;
    public static final int distance_pop_shu_line_nomal=0x7f02003a;
    public static final int distance_pop_shu_line_selected=0x7f02003b;
    public static final int dot=0x7f02003c;
    public static final int dot_black=0x7f02003d;
    public static final int dot_gray=0x7f02003e;
    public static final int duoyun_taiyang=0x7f02003f;
    public static final int duoyun_yun1=0x7f020040;
    public static final int duoyun_yun2=0x7f020041;
    public static final int dust_loading=0x7f020042;
    public static final int dust_loading_weather=0x7f020043;
    public static final int empty_image_bg=0x7f020044;
    public static final int fg_top=0x7f020045;
    public static final int fog_loading=0x7f020046;
    public static final int fog_loading_weather=0x7f020047;
    public static final int folder_up_icon=0x7f020048;
    public static final int fuchen_chen=0x7f020049;
    public static final int fuchen_taiyang=0x7f02004a;
    public static final int general_case_btn_bg=0x7f02004b;
    /**
     * Each home entry is a base, an icon and a pressed icon with consecutive values, for example
     * 0x4c, 0x4d and 0x4e for auto insurance. The six groups together cover 0x4c to 0x5e.
     */
    public static final int home_auto_insurance=0x7f02004c;
    public static final int home_auto_insurance_icon=0x7f02004d;
    public static final int home_auto_insurance_pressed_icon=0x7f02004e;
    public static final int home_break_rule=0x7f02004f;
    public static final int home_break_rule_icon=0x7f020050;
    public static final int home_break_rule_pressed_icon=0x7f020051;
    public static final int home_compute_oil=0x7f020052;
    public static final int home_compute_oil_icon=0x7f020053;
    public static final int home_compute_oil_pressed_icon=0x7f020054;
    public static final int home_logo=0x7f020055;
    public static final int home_nearby_site=0x7f020056;
    public static final int home_nearby_site_icon=0x7f020057;
    public static final int home_nearby_site_pressed_icon=0x7f020058;
    public static final int home_setting=0x7f020059;
    public static final int home_setting_icon=0x7f02005a;
    public static final int home_setting_pressed_icon=0x7f02005b;
    public static final int home_wash_car=0x7f02005c;
    public static final int home_wash_car_icon=0x7f02005d;
    public static final int home_wash_car_pressed_icon=0x7f02005e;
    public static final int horizontal_line_divider=0x7f02005f;
    public static final int imgloding=0x7f020060;
    public static final int indicator=0x7f020061;
    /**
     * This is 0xd8 and item_selected below is 0xd9, both from the tail block. item_policy_selector
     * between them is 0x62.
     */
    public static final int item_not_selected=0x7f0200d8;
    public static final int item_policy_selector=0x7f020062;
    public static final int item_selected=0x7f0200d9;
    public static final int item_selector=0x7f020063;
    public static final int item_slector=0x7f020064;
    /**
     * The twelve juhua frames are consecutive, 0x65 through 0x70, so juhua01 + 11 equals juhua12.
     * Stepping through them by arithmetic holds only while no entry sits between them.
     */
    public static final int juhua01=0x7f020065;
    public static final int juhua02=0x7f020066;
    public static final int juhua03=0x7f020067;
    public static final int juhua04=0x7f020068;
    public static final int juhua05=0x7f020069;
    public static final int juhua06=0x7f02006a;
    public static final int juhua07=0x7f02006b;
    public static final int juhua08=0x7f02006c;
    public static final int juhua09=0x7f02006d;
    public static final int juhua10=0x7f02006e;
    public static final int juhua11=0x7f02006f;
    public static final int juhua12=0x7f020070;
    public static final int leiyu_lei=0x7f020071;
    public static final int leiyu_yu=0x7f020072;
    public static final int leiyu_yun=0x7f020073;
    public static final int list_line=0x7f020074;
    public static final int listitem_app_recommend_even=0x7f020075;
    public static final int listitem_app_recommend_even_selected=0x7f020076;
    public static final int listitem_app_recommend_even_selector=0x7f020077;
    public static final int listitem_app_recommend_odd=0x7f020078;
    public static final int listitem_app_recommend_odd_selected=0x7f020079;
    public static final int listitem_app_recommend_odd_selector=0x7f02007a;
    public static final int loading_btn_icon=0x7f02007b;
    public static final int loading_dailog_bg=0x7f02007c;
    public static final int loading_weather_image=0x7f02007d;
    public static final int map_distance_img=0x7f02007e;
    public static final int marker_icon=0x7f02007f;
    public static final int nearby_business_detail_bg=0x7f020080;
    public static final int nearby_business_icon=0x7f020081;
    public static final int nearby_information_item_selector=0x7f020082;
    public static final int nearby_list_item_bg=0x7f020083;
    public static final int nearby_tab_bg=0x7f020084;
    public static final int nearby_tab_selector=0x7f020085;
    public static final int nearby_tab_slider=0x7f020086;
    public static final int no_record_img=0x7f020087;
    public static final int oil_detail_divider=0x7f020088;
    public static final int oil_detail_title_divider=0x7f020089;
    /**
     * orange_selector holds 0xd7, the first entry of the block that continues past zhenyu_yun.
     */
    public static final int orange_selector=0x7f0200d7;
    public static final int other_subbusiness_icon=0x7f02008a;
    public static final int phone_icon=0x7f02008b;
    public static final int pin_brook_bg=0x7f02008c;
    public static final int pin_content_bg=0x7f02008d;
    public static final int policy_content_bg=0x7f02008e;
    public static final int policy_pager_bg=0x7f02008f;
    public static final int pop_view_bg=0x7f020090;
    public static final int pop_window_left_bg=0x7f020091;
    public static final int pro_detail_content_slider=0x7f020092;
    public static final int qingtian_taiyang=0x7f020093;
    public static final int qingtian_yun=0x7f020094;
    public static final int question_icon=0x7f020095;
    public static final int rain_loading=0x7f020096;
    public static final int rain_loading_weather=0x7f020097;
    public static final int rating_bar_style=0x7f020098;
    public static final int remind_close_btn=0x7f020099;
    public static final int remind_open_btn=0x7f02009a;
    public static final int repeat_activity_bg=0x7f02009b;
    public static final int search_bg=0x7f02009c;
    public static final int search_delete_icon=0x7f02009d;
    public static final int search_icon=0x7f02009e;
    public static final int seekbar_normal_bg=0x7f02009f;
    public static final int seekbar_progress_bg=0x7f0200a0;
    public static final int seekbar_scroller=0x7f0200a1;
    public static final int seekbar_style=0x7f0200a2;
    public static final int setting_new=0x7f0200a3;
    public static final int shadow_img=0x7f0200a4;
    public static final int share_content_bg=0x7f0200a5;
    public static final int share_weixin_friend_btn_bg=0x7f0200a6;
    public static final int share_weixin_friend_btn_pressed_bg=0x7f0200a7;
    public static final int share_weixin_friend_btn_selector=0x7f0200a8;
    public static final int share_weixin_friends_circle_btn_bg=0x7f0200a9;
    public static final int share_weixin_friends_circle_btn_pressed_bg=0x7f0200aa;
    public static final int share_weixin_friends_circle_btn_selector=0x7f0200ab;
    public static final int share_xinlang_btn_bg=0x7f0200ac;
    public static final int share_xinlang_btn_pressed_bg=0x7f0200ad;
    public static final int share_xinlang_btn_selector=0x7f0200ae;
    public static final int shop_consume_detail_list_item_bg=0x7f0200af;
    public static final int snow_loading=0x7f0200b0;
    public static final int snow_loading_weather=0x7f0200b1;
    public static final int sort_pop_divider=0x7f0200b2;
    public static final int sort_pop_selector_normal_icon=0x7f0200b3;
    public static final int sort_pop_selector_selected_img=0x7f0200b4;
    public static final int sort_pop_window_bg=0x7f0200b5;
    public static final int star_empty=0x7f0200b6;
    public static final int star_full=0x7f0200b7;
    public static final int sunny_loading=0x7f0200b8;
    public static final int sunny_loading_weather=0x7f0200b9;
    public static final int tab_horizontal_divider=0x7f0200ba;
    public static final int text_overlay_bg=0x7f0200bb;
    public static final int title_add_icon=0x7f0200bc;
    /**
     * title_divider is 0xdc, between btn_back_bg_default (0xdb) and black_transparent (0xdd), not
     * next to its name neighbours.
     */
    public static final int title_divider=0x7f0200dc;
    public static final int title_map_icon=0x7f0200bd;
    public static final int title_under_divider=0x7f0200be;
    public static final int topbar_back_btn=0x7f0200bf;
    public static final int topbar_bg=0x7f0200c0;
    public static final int tv_background=0x7f0200c1;
    public static final int upfolder_down_icon=0x7f0200c2;
    public static final int weather_bg_today=0x7f0200c3;
    public static final int weather_bg_tomorrow=0x7f0200c4;
    public static final int weather_changecity=0x7f0200c5;
    public static final int weather_unkown=0x7f0200c6;
    public static final int weibo_default_img=0x7f0200c7;
    public static final int weibo_icon=0x7f0200c8;
    public static final int weibo_progress_draw=0x7f0200c9;
    public static final int wutian_taiyang=0x7f0200ca;
    public static final int wutian_wu=0x7f0200cb;
    public static final int xiaoxue_xue=0x7f0200cc;
    public static final int xiaoxue_yun=0x7f0200cd;
    public static final int xiaoyu_yu=0x7f0200ce;
    public static final int xiaoyu_yun=0x7f0200cf;
    public static final int yintian_taiyang=0x7f0200d0;
    public static final int yintian_yun=0x7f0200d1;
    public static final int yuxue_yun=0x7f0200d2;
    public static final int yuxue_yuxue=0x7f0200d3;
    public static final int zhenyu_taiyang=0x7f0200d4;
    public static final int zhenyu_yu=0x7f0200d5;
    /**
     * This is the last field in name order but not the highest value. Entries 0xd7 to 0xdd follow
     * it in the table.
     */
    public static final int zhenyu_yun=0x7f0200d6;
}
