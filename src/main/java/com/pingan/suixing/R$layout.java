package com.pingan.suixing;

/**
 * Layout IDs are contiguous and follow declaration order: activity_about is 0x7f030000 and
 * weibo_share_auth is 0x7f03005b. The 92 names therefore cover entries 0 to 91 with no gaps. These
 * numbers are positions in the resource table, so code should refer to the field rather than a
 * copied literal, which would not follow a change to the table.
 */
public final class R$layout {
    public static final int activity_about=0x7f030000;
    public static final int activity_accident_compensation=0x7f030001;
    public static final int activity_appremmend=0x7f030002;
    public static final int activity_appremmend_detail=0x7f030003;
    public static final int activity_auto_insurance=0x7f030004;
    public static final int activity_auto_insurance_price=0x7f030005;
    public static final int activity_break_rule_detail=0x7f030006;
    public static final int activity_break_rules_add_record=0x7f030007;
    public static final int activity_break_rules_city_search=0x7f030008;
    public static final int activity_break_rules_list=0x7f030009;
    public static final int activity_break_rules_query=0x7f03000a;
    public static final int activity_car_business_detail=0x7f03000b;
    public static final int activity_car_type=0x7f03000c;
    public static final int activity_car_wash_citylist=0x7f03000d;
    public static final int activity_carwashindex=0x7f03000e;
    public static final int activity_compensation_help=0x7f03000f;
    public static final int activity_compensation_introduction=0x7f030010;
    public static final int activity_compensation_process=0x7f030011;
    public static final int activity_customized_date=0x7f030012;
    public static final int activity_feedback=0x7f030013;
    public static final int activity_general_case_compensation=0x7f030014;
    public static final int activity_home=0x7f030015;
    public static final int activity_license_plate_modify=0x7f030016;
    public static final int activity_nearby_business_map=0x7f030017;
    public static final int activity_nearby_information=0x7f030018;
    public static final int activity_new_oil_record=0x7f030019;
    public static final int activity_oil_consumption=0x7f03001a;
    public static final int activity_oil_consumption_details=0x7f03001b;
    public static final int activity_onekey_report=0x7f03001c;
    public static final int activity_other_business=0x7f03001d;
    public static final int activity_policy_add_record=0x7f03001e;
    public static final int activity_policy_detail=0x7f03001f;
    public static final int activity_policy_query=0x7f030020;
    public static final int activity_setting=0x7f030021;
    public static final int activity_share_send_msg=0x7f030022;
    public static final int activity_shop_consume_detail=0x7f030023;
    public static final int activity_special_merchant_detail=0x7f030024;
    public static final int activity_splash=0x7f030025;
    public static final int activity_weibo_friends=0x7f030026;
    public static final int activity_weibo_send_msg=0x7f030027;
    public static final int character_index_item=0x7f030028;
    public static final int character_popup=0x7f030029;
    public static final int downloadsoftware_layout=0x7f03002a;
    public static final int entry=0x7f03002b;
    public static final int gauge_bottom=0x7f03002c;
    public static final int item_gallery=0x7f03002d;
    /**
     * The fourteen item_index_* layouts are consecutive, 0x2e through 0x3b, in name order.
     * item_index_unkown is the eighth of them, at 0x35.
     */
    public static final int item_index_bingbao=0x7f03002e;
    public static final int item_index_daxue=0x7f03002f;
    public static final int item_index_dayu=0x7f030030;
    public static final int item_index_duoyun=0x7f030031;
    public static final int item_index_fuchen=0x7f030032;
    public static final int item_index_leiyu=0x7f030033;
    public static final int item_index_qing=0x7f030034;
    public static final int item_index_unkown=0x7f030035;
    public static final int item_index_wutian=0x7f030036;
    public static final int item_index_xiaoxue=0x7f030037;
    public static final int item_index_xiaoyu=0x7f030038;
    public static final int item_index_yintian=0x7f030039;
    public static final int item_index_yuxue=0x7f03003a;
    public static final int item_index_zhenyu=0x7f03003b;
    public static final int item_oil_record=0x7f03003c;
    public static final int item_policy_record=0x7f03003d;
    public static final int layout_add_break_rule_record=0x7f03003e;
    public static final int layout_break_rule_city_list_item=0x7f03003f;
    public static final int layout_break_rules_list_item=0x7f030040;
    public static final int layout_breakrules_list_item=0x7f030041;
    public static final int layout_car_type_list_item=0x7f030042;
    public static final int layout_class_pop=0x7f030043;
    public static final int layout_confirm_dialog=0x7f030044;
    public static final int layout_distance_pop=0x7f030045;
    public static final int layout_loading_popup=0x7f030046;
    public static final int layout_loading_popup_weiboauth=0x7f030047;
    public static final int layout_nearby_info_selector=0x7f030048;
    public static final int layout_pop_categories_list_item=0x7f030049;
    public static final int layout_shop_detail_list_item=0x7f03004a;
    public static final int layout_sort_pop=0x7f03004b;
    public static final int listfooter_loading_more=0x7f03004c;
    public static final int listitem_apprecommend=0x7f03004d;
    public static final int nearby_information_list_item_layout=0x7f03004e;
    public static final int oil_gauge_layout=0x7f03004f;
    public static final int oil_record_item=0x7f030050;
    public static final int pager_policy_detail=0x7f030051;
    /**
     * The three pinnedhedaerlistview layouts are adjacent: item at 0x52, item_header at 0x53,
     * item_wb at 0x54.
     */
    public static final int pinnedhedaerlistview_item=0x7f030052;
    public static final int pinnedhedaerlistview_item_header=0x7f030053;
    public static final int pinnedhedaerlistview_item_wb=0x7f030054;
    public static final int popup_list_city=0x7f030055;
    public static final int popview=0x7f030056;
    public static final int public_layout_business_detail=0x7f030057;
    public static final int public_layout_share=0x7f030058;
    public static final int public_layout_topbar=0x7f030059;
    public static final int weibo_friend_selected=0x7f03005a;
    public static final int weibo_share_auth=0x7f03005b;
}
