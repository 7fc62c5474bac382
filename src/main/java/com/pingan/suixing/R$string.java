package com.pingan.suixing;

/**
 * String IDs use type byte 0x07 and run from 0x7f070000 to 0x7f0700f3, 244 fields in all. The
 * fields are declared by name, so numbered groups appear in alphabetical order (eight, eleven,
 * five, ...). Their values follow the numbers instead.
 */
public final class R$string {
    public static final int ID_number=0x7f070096;
    public static final int NetWarningInfo=0x7f07000d;
    public static final int Oudifan_international=0x7f070015;
    public static final int about=0x7f0700d2;
    public static final int about_app_detail=0x7f07008d;
    public static final int about_app_productprofile=0x7f07008e;
    public static final int about_app_spreadmore=0x7f07008f;
    public static final int about_content=0x7f070016;
    public static final int about_title=0x7f0700f2;
    /**
     * Titles and contents interleave, with each content exactly one above its title: title_one
     * 0x4c and content_one 0x4d, through title_twelve 0x62 and content_twelve 0x63. Any lookup
     * that derives a content ID by adding 1 to a title ID depends on this interleaving. Together
     * with the license plate, introduction, help and general case blocks, the values from 0x19 to
     * 0x63 form one unbroken run, with compensation_process at 0x41.
     */
    public static final int accident_compensation_content_eight=0x7f07005b;
    public static final int accident_compensation_content_eleven=0x7f070061;
    public static final int accident_compensation_content_five=0x7f070055;
    public static final int accident_compensation_content_four=0x7f070053;
    public static final int accident_compensation_content_nine=0x7f07005d;
    public static final int accident_compensation_content_one=0x7f07004d;
    public static final int accident_compensation_content_seven=0x7f070059;
    public static final int accident_compensation_content_six=0x7f070057;
    public static final int accident_compensation_content_ten=0x7f07005f;
    public static final int accident_compensation_content_three=0x7f070051;
    public static final int accident_compensation_content_twelve=0x7f070063;
    public static final int accident_compensation_content_two=0x7f07004f;
    public static final int accident_compensation_title_eight=0x7f07005a;
    public static final int accident_compensation_title_eleven=0x7f070060;
    public static final int accident_compensation_title_five=0x7f070054;
    public static final int accident_compensation_title_four=0x7f070052;
    public static final int accident_compensation_title_nine=0x7f07005c;
    public static final int accident_compensation_title_one=0x7f07004c;
    public static final int accident_compensation_title_seven=0x7f070058;
    public static final int accident_compensation_title_six=0x7f070056;
    public static final int accident_compensation_title_ten=0x7f07005e;
    public static final int accident_compensation_title_three=0x7f070050;
    public static final int accident_compensation_title_twelve=0x7f070062;
    public static final int accident_compensation_title_two=0x7f07004e;
    public static final int add=0x7f070007;
    public static final int app_detail=0x7f070094;
    public static final int app_name=0x7f070000;
    public static final int application_not_found=0x7f070090;
    /**
     * appname (0x13) is a separate string from app_name (0x00). Changing one does not change the
     * other.
     */
    public static final int appname=0x7f070013;
    public static final int auto_insurance_price_introdution=0x7f070017;
    public static final int auto_insurance_service=0x7f0700c1;
    /**
     * Among the break_rule strings (0xa7 to 0xbb), each input prompt sits one above its label:
     * plate_num 0xb3 and input_plate_num 0xb4, engine 0xb5/0xb6, vehicle 0xb7/0xb8, phone
     * 0xb9/0xba.
     */
    public static final int break_rule_area=0x7f0700af;
    public static final int break_rule_car_type=0x7f0700b1;
    public static final int break_rule_date=0x7f0700ad;
    public static final int break_rule_engine_number=0x7f0700b5;
    public static final int break_rule_fee=0x7f0700ac;
    public static final int break_rule_input_engine_num=0x7f0700b6;
    public static final int break_rule_input_phone_num=0x7f0700ba;
    public static final int break_rule_input_plate_num=0x7f0700b4;
    public static final int break_rule_input_vehicle_identification_num=0x7f0700b8;
    public static final int break_rule_law_enforcement_agency=0x7f0700aa;
    public static final int break_rule_notification=0x7f0700bb;
    public static final int break_rule_phone_num=0x7f0700b9;
    public static final int break_rule_place=0x7f0700a9;
    public static final int break_rule_plate_num=0x7f0700b3;
    public static final int break_rule_porint=0x7f0700ae;
    public static final int break_rule_query=0x7f0700be;
    public static final int break_rule_rule=0x7f0700ab;
    public static final int break_rule_select_area=0x7f0700b0;
    public static final int break_rule_serial_number=0x7f0700a7;
    public static final int break_rule_small_car=0x7f0700b2;
    public static final int break_rule_time=0x7f0700a8;
    public static final int break_rule_vehicle_identification_num=0x7f0700b7;
    public static final int btn_query=0x7f070085;
    public static final int btn_save=0x7f070086;
    public static final int cancel=0x7f070082;
    public static final int car=0x7f070009;
    public static final int car_nearby=0x7f0700dd;
    public static final int carwashindex_search_text=0x7f070073;
    public static final int change_city=0x7f070087;
    public static final int chinabank=0x7f070010;
    public static final int city=0x7f0700bc;
    public static final int city_json=0x7f0700f3;
    /**
     * Help pairs follow the title/content pattern: title_one 0x3b and content_one 0x3c, through
     * title_three 0x3f and content_three 0x40.
     */
    public static final int compensation_help_content_one=0x7f07003c;
    public static final int compensation_help_content_three=0x7f070040;
    public static final int compensation_help_content_two=0x7f07003e;
    public static final int compensation_help_title_one=0x7f07003b;
    public static final int compensation_help_title_three=0x7f07003f;
    public static final int compensation_help_title_two=0x7f07003d;
    /**
     * The four introduction strings are consecutive in number order: one 0x37, two 0x38, three
     * 0x39, four 0x3a.
     */
    public static final int compensation_introduction_four=0x7f07003a;
    public static final int compensation_introduction_one=0x7f070037;
    public static final int compensation_introduction_three=0x7f070039;
    public static final int compensation_introduction_two=0x7f070038;
    public static final int compensation_process=0x7f070041;
    public static final int confirm=0x7f070081;
    public static final int consumption=0x7f070072;
    public static final int consumption_uint=0x7f070078;
    public static final int contain_two_decimal=0x7f0700c9;
    public static final int cost=0x7f070071;
    public static final int date=0x7f07006f;
    public static final int default_sort=0x7f0700e4;
    public static final int delete_oil_record_hint=0x7f070088;
    public static final int detail_info=0x7f0700ea;
    public static final int download=0x7f070006;
    public static final int end_date=0x7f070074;
    /**
     * The four error code strings run success 0x9e, cancel 0x9f, deny 0xa0, unknown 0xa1.
     */
    public static final int errcode_cancel=0x7f07009f;
    public static final int errcode_deny=0x7f0700a0;
    public static final int errcode_success=0x7f07009e;
    public static final int errcode_unknown=0x7f0700a1;
    public static final int exchange=0x7f07000c;
    public static final int exit_message=0x7f070083;
    public static final int fee=0x7f0700bd;
    public static final int feedback=0x7f0700d1;
    public static final int feedback_clear=0x7f070002;
    public static final int feedback_input_feedback=0x7f070065;
    public static final int feedback_input_phone=0x7f070064;
    public static final int feedback_send=0x7f070003;
    /**
     * The distance strings ascend with distance: five 0xe0, ten 0xe1, twenty 0xe2, fifty 0xe3.
     * This matches the order of the Text/Line pairs in R$id.
     */
    public static final int fifty_hundred_mi=0x7f0700e3;
    public static final int five_hundred_mi=0x7f0700e0;
    public static final int friends=0x7f0700dc;
    /**
     * Each content sits one above its title: title_one 0x42 and content_one 0x43, through
     * title_five 0x4a and content_five 0x4b.
     */
    public static final int general_case_compensation_content_five=0x7f07004b;
    public static final int general_case_compensation_content_four=0x7f070049;
    public static final int general_case_compensation_content_one=0x7f070043;
    public static final int general_case_compensation_content_three=0x7f070047;
    public static final int general_case_compensation_content_two=0x7f070045;
    public static final int general_case_compensation_title_five=0x7f07004a;
    public static final int general_case_compensation_title_four=0x7f070048;
    public static final int general_case_compensation_title_one=0x7f070042;
    public static final int general_case_compensation_title_three=0x7f070046;
    public static final int general_case_compensation_title_two=0x7f070044;
    public static final int immediately_update=0x7f070089;
    public static final int input_integer=0x7f0700ca;
    public static final int invalid_calculation=0x7f070077;
    public static final int invalid_date=0x7f0700d8;
    public static final int kilometer=0x7f070004;
    public static final int last_record_mileage=0x7f070099;
    public static final int later=0x7f07008a;
    public static final int latest_version_msg=0x7f07008c;
    /**
     * Each answer sits one above its question: question_one 0x19 and answer_one 0x1a, through
     * question_fifteen 0x35 and answer_fifteen 0x36. The 15 pairs fill 30 consecutive entries.
     */
    public static final int license_plate_modify_answer_eight=0x7f070028;
    public static final int license_plate_modify_answer_eleven=0x7f07002e;
    public static final int license_plate_modify_answer_fifteen=0x7f070036;
    public static final int license_plate_modify_answer_five=0x7f070022;
    public static final int license_plate_modify_answer_four=0x7f070020;
    public static final int license_plate_modify_answer_fourteen=0x7f070034;
    public static final int license_plate_modify_answer_nine=0x7f07002a;
    public static final int license_plate_modify_answer_one=0x7f07001a;
    public static final int license_plate_modify_answer_seven=0x7f070026;
    public static final int license_plate_modify_answer_six=0x7f070024;
    public static final int license_plate_modify_answer_ten=0x7f07002c;
    public static final int license_plate_modify_answer_thirteen=0x7f070032;
    public static final int license_plate_modify_answer_three=0x7f07001e;
    public static final int license_plate_modify_answer_twelve=0x7f070030;
    public static final int license_plate_modify_answer_two=0x7f07001c;
    public static final int license_plate_modify_question_eight=0x7f070027;
    public static final int license_plate_modify_question_eleven=0x7f07002d;
    public static final int license_plate_modify_question_fifteen=0x7f070035;
    public static final int license_plate_modify_question_five=0x7f070021;
    public static final int license_plate_modify_question_four=0x7f07001f;
    public static final int license_plate_modify_question_fourteen=0x7f070033;
    public static final int license_plate_modify_question_nine=0x7f070029;
    public static final int license_plate_modify_question_one=0x7f070019;
    public static final int license_plate_modify_question_seven=0x7f070025;
    public static final int license_plate_modify_question_six=0x7f070023;
    public static final int license_plate_modify_question_ten=0x7f07002b;
    public static final int license_plate_modify_question_thirteen=0x7f070031;
    public static final int license_plate_modify_question_three=0x7f07001d;
    public static final int license_plate_modify_question_twelve=0x7f07002f;
    public static final int license_plate_modify_question_two=0x7f07001b;
    public static final int like_app=0x7f0700ce;
    public static final int loaded=0x7f0700a6;
    public static final int loadingText=0x7f070091;
    public static final int loading_temp=0x7f0700c6;
    public static final int meter=0x7f070005;
    public static final int mileage=0x7f070076;
    public static final int modify_search_condition=0x7f0700c8;
    public static final int more_records=0x7f07006e;
    public static final int nearby_business=0x7f0700e9;
    public static final int nearby_business_not_found=0x7f0700c7;
    public static final int nearby_information=0x7f0700c2;
    public static final int negtive=0x7f07007b;
    public static final int net_error=0x7f0700cb;
    /**
     * The new record labels run quantity 0x7c, mileage 0x7d, price 0x7e, cost 0x7f, date 0x80.
     */
    public static final int new_record_cost=0x7f07007f;
    public static final int new_record_date=0x7f070080;
    public static final int new_record_mileage=0x7f07007d;
    public static final int new_record_price=0x7f07007e;
    public static final int new_record_quantity=0x7f07007c;
    public static final int new_version_message=0x7f07008b;
    public static final int no_business=0x7f0700cd;
    public static final int no_friends=0x7f0700da;
    public static final int no_policy_records=0x7f070098;
    public static final int none=0x7f070001;
    public static final int not_open_gps=0x7f070084;
    public static final int number=0x7f07000b;
    public static final int oil_compute=0x7f0700bf;
    public static final int oil_consumption_per_hundred_km=0x7f070066;
    /**
     * The four period strings are consecutive in period length: one month 0x6a, three months 0x6b,
     * six months 0x6c, one year 0x6d.
     */
    public static final int one_month_oil_consumption=0x7f07006a;
    public static final int one_year_oil_consumption=0x7f07006d;
    public static final int onekey_report_introduction=0x7f070018;
    public static final int open_push=0x7f0700cf;
    public static final int other_store=0x7f0700e8;
    public static final int per_consume=0x7f0700d9;
    public static final int pingan_card_special=0x7f0700de;
    public static final int policy_end_date=0x7f07009d;
    public static final int policy_number=0x7f070097;
    public static final int policy_start_date=0x7f07009c;
    public static final int policy_state=0x7f07009b;
    public static final int policy_type_name=0x7f07009a;
    public static final int positive=0x7f07007a;
    public static final int process=0x7f070008;
    /**
     * Push strings run one_record 0xa3, more_records 0xa4, non_record 0xa5.
     */
    public static final int push_content_more_records=0x7f0700a4;
    public static final int push_content_non_record=0x7f0700a5;
    public static final int push_content_one_record=0x7f0700a3;
    public static final int quantity=0x7f070070;
    public static final int recommend_app=0x7f070092;
    public static final int recommond_to_weibo_friends=0x7f0700d3;
    public static final int record_delete_alert=0x7f070079;
    public static final int refresh=0x7f0700cc;
    public static final int register_cancel=0x7f07000f;
    public static final int register_confirm=0x7f07000e;
    public static final int register_prompt=0x7f070011;
    public static final int sdcard_not_found=0x7f070093;
    public static final int search=0x7f0700f0;
    public static final int search_no_result=0x7f0700f1;
    public static final int selected=0x7f0700db;
    public static final int send=0x7f070095;
    public static final int setting=0x7f0700c3;
    public static final int shanghai=0x7f07000a;
    public static final int share=0x7f0700ec;
    public static final int share_content=0x7f0700a2;
    public static final int share_weixin_circle=0x7f0700ee;
    public static final int share_weixin_friends=0x7f0700ef;
    public static final int share_xinlang=0x7f0700ed;
    public static final int shop_consume=0x7f0700df;
    public static final int six_month_oil_consumption=0x7f07006c;
    public static final int softwarename=0x7f070012;
    /**
     * The sort strings run default 0xe4, distance 0xe5, popularity 0xe6, appraise 0xe7. This is
     * the same order as the sort option groups in R$id.
     */
    public static final int sort_appraise=0x7f0700e7;
    public static final int sort_distance=0x7f0700e5;
    public static final int sort_popularity=0x7f0700e6;
    public static final int special_detail=0x7f0700d7;
    public static final int star=0x7f0700eb;
    public static final int start_date=0x7f070075;
    public static final int temp_unknown_info=0x7f0700c4;
    public static final int ten_hundred_mi=0x7f0700e1;
    public static final int three_month_oil_consumption=0x7f07006b;
    public static final int total_mileage=0x7f070069;
    public static final int total_oil_consumption=0x7f070068;
    public static final int twenty_hundred_mi=0x7f0700e2;
    public static final int unit=0x7f070067;
    public static final int unknown=0x7f0700c5;
    public static final int version=0x7f070014;
    public static final int version_check=0x7f0700d0;
    public static final int wash_car_index=0x7f0700c0;
    public static final int weibo_confirm=0x7f0700d5;
    public static final int weibo_content=0x7f0700d4;
    public static final int weibo_friends_list_rule=0x7f0700d6;
}
