package com.pingan.suixing;

/**
 * View IDs use type byte 0x0a and run from 0x7f0a0000 to 0x7f0a0185, 390 fields in all. The same
 * name in another R class is a different number. For example, about is 0x7f0a0097 here and
 * 0x7f0700d2 in R$string, so a name must always be read together with its class. findViewById
 * returns null when the ID is absent from the inflated layout.
 */
public final class R$id {
    public static final int about=0x7f0a0097;
    public static final int accidentCompensationBtn=0x7f0a004d;
    public static final int addBtn=0x7f0a0021;
    /**
     * addRecord (0x29) and add_record (0x82) below are separate IDs. Using the wrong one of the
     * pair finds another view or none.
     */
    public static final int addRecord=0x7f0a0029;
    public static final int add_policy=0x7f0a008a;
    public static final int add_record=0x7f0a0082;
    public static final int address=0x7f0a001b;
    public static final int addressArrowImg=0x7f0a0162;
    public static final int addressLayout=0x7f0a0161;
    /**
     * Every aftertomorrow ID sits exactly 8 above its tomorrow counterpart, for example
     * date_tomorrow 0x3b and date_aftertomorrow 0x43, or anim_tomorrow 0x3c and anim_aftertomorrow
     * 0x44. The today set has no date ID and does not follow that step: anim_today is 0x38, only 4
     * below anim_tomorrow.
     */
    public static final int aftertomorrow_temp=0x7f0a0049;
    public static final int aftertomorrow_weather=0x7f0a0047;
    public static final int aftertomorrow_wind=0x7f0a0048;
    public static final int aftertomorrow_xcinfo=0x7f0a0045;
    public static final int allp_listview=0x7f0a009b;
    public static final int anim_aftertomorrow=0x7f0a0044;
    public static final int anim_today=0x7f0a0038;
    public static final int anim_tomorrow=0x7f0a003c;
    public static final int app_desc=0x7f0a013e;
    public static final int app_detail=0x7f0a0011;
    public static final int app_name=0x7f0a000d;
    public static final int app_number=0x7f0a000a;
    public static final int app_size=0x7f0a000c;
    public static final int app_version=0x7f0a000b;
    public static final int appraiseImge=0x7f0a013a;
    public static final int appraiseSort=0x7f0a0138;
    public static final int appraiseTv=0x7f0a0139;
    public static final int arrow=0x7f0a0092;
    /**
     * arrowIcon is also the name of a style (0x7f08000a). This view ID is 0x7f0a00fc.
     */
    public static final int arrowIcon=0x7f0a00fc;
    public static final int arrowImg=0x7f0a0140;
    public static final int auth_webview=0x7f0a0185;
    public static final int authority=0x7f0a001c;
    public static final int autoInsuranceLayout=0x7f0a005d;
    public static final int autoInsurancePrice=0x7f0a0013;
    public static final int avg_rating=0x7f0a0174;
    public static final int bmapsView=0x7f0a006f;
    public static final int bottomBtn=0x7f0a010b;
    public static final int breakRuleLayout=0x7f0a005a;
    public static final int btn_change_city=0x7f0a0032;
    public static final int btn_detail=0x7f0a000f;
    public static final int btn_query=0x7f0a0052;
    public static final int btn_save=0x7f0a007d;
    public static final int btn_send=0x7f0a0056;
    public static final int btn_stretch=0x7f0a0012;
    public static final int businessAddress=0x7f0a0163;
    public static final int businessImg=0x7f0a013f;
    public static final int businessName=0x7f0a0173;
    public static final int businessPhone=0x7f0a0167;
    public static final int carBusinessDetail=0x7f0a002a;
    public static final int carClass=0x7f0a0101;
    public static final int carClassImge=0x7f0a0103;
    public static final int carClassTv=0x7f0a0102;
    public static final int carIcon=0x7f0a00fb;
    public static final int carType=0x7f0a00e5;
    public static final int carTypeList=0x7f0a002c;
    public static final int carTypeValue=0x7f0a00e7;
    public static final int categoriesListView=0x7f0a0108;
    public static final int categoryImage=0x7f0a012a;
    public static final int categoryLayout=0x7f0a0100;
    public static final int categoryName=0x7f0a0129;
    public static final int character_index=0x7f0a00ac;
    public static final int checked_friends=0x7f0a00a6;
    public static final int city=0x7f0a0064;
    public static final int cityLayout=0x7f0a0063;
    public static final int cityListView=0x7f0a0025;
    public static final int cityValue=0x7f0a00e4;
    public static final int city_text=0x7f0a00a9;
    public static final int citylist_none=0x7f0a015c;
    public static final int classImg=0x7f0a0123;
    public static final int classPopLayout=0x7f0a0075;
    public static final int classPopWin=0x7f0a00ff;
    public static final int classSelector=0x7f0a0124;
    public static final int classTab=0x7f0a0121;
    public static final int classTv=0x7f0a0122;
    public static final int clearBtn=0x7f0a0055;
    public static final int compensationHelp=0x7f0a004b;
    public static final int compensationIntroduction=0x7f0a0017;
    public static final int compensationProcess=0x7f0a004a;
    public static final int computeOilLayout=0x7f0a005b;
    public static final int confirmBtn=0x7f0a010c;
    public static final int confirmShareBtn=0x7f0a017d;
    public static final int consumption=0x7f0a00e2;
    public static final int contentLayout=0x7f0a00a5;
    public static final int cost=0x7f0a00e1;
    public static final int count=0x7f0a00a8;
    public static final int date=0x7f0a001a;
    public static final int date_aftertomorrow=0x7f0a0043;
    public static final int date_tomorrow=0x7f0a003b;
    public static final int defaultEnterBtn=0x7f0a006e;
    public static final int defaultImge=0x7f0a0131;
    public static final int defaultLayout=0x7f0a006d;
    /**
     * The sort options form groups of Sort, Tv and Imge IDs, each group 3 apart: default at 0x12f
     * to 0x131, distance at 0x132 to 0x134, popularity at 0x135 to 0x137, appraise at 0x138 to
     * 0x13a. The distance group's text ID is named distanceSortTv, not distanceTv, because
     * distanceTv already belongs to the tab.
     */
    public static final int defaultSort=0x7f0a012f;
    public static final int defaultTv=0x7f0a0130;
    public static final int delete_img=0x7f0a0024;
    public static final int detail=0x7f0a015f;
    public static final int detailLayout=0x7f0a0160;
    public static final int dianpingFooter=0x7f0a013d;
    public static final int dianpingFooterArrowImg=0x7f0a0172;
    public static final int dianpingFooterImg=0x7f0a0171;
    public static final int distance=0x7f0a0144;
    public static final int distanceImg=0x7f0a011f;
    public static final int distanceImge=0x7f0a0134;
    public static final int distancePopLayout=0x7f0a0073;
    public static final int distanceSelector=0x7f0a0120;
    public static final int distanceSort=0x7f0a0132;
    public static final int distanceSortTv=0x7f0a0133;
    /**
     * Three tabs each own a Tab, Tv, Img and Selector ID in that value order, in steps of 4:
     * distance at 0x11d to 0x120, class at 0x121 to 0x124, sort at 0x125 to 0x128.
     */
    public static final int distanceTab=0x7f0a011d;
    public static final int distanceTv=0x7f0a011e;
    public static final int downLoad=0x7f0a0018;
    public static final int editLayout=0x7f0a0020;
    public static final int emptyLayout=0x7f0a0028;
    public static final int emptyText=0x7f0a0072;
    public static final int emptyTv=0x7f0a0026;
    public static final int emptyView=0x7f0a0003;
    public static final int endTime=0x7f0a012d;
    public static final int end_date=0x7f0a0050;
    public static final int end_date_text=0x7f0a0051;
    /**
     * Each form row has a base, Tv, Icon and Edit ID in that value order, such as engineNumber at
     * 0xec to 0xef and plateNumber at 0xe8 to 0xeb. The phoneNumber row has no Icon, so its Edit
     * (0xf6) is only 2 above its base (0xf4).
     */
    public static final int engineNumber=0x7f0a00ec;
    public static final int engineNumberEdit=0x7f0a00ef;
    public static final int engineNumberIcon=0x7f0a00ee;
    public static final int engineNumberTv=0x7f0a00ed;
    public static final int exchange=0x7f0a0142;
    public static final int fee=0x7f0a001e;
    public static final int feedback=0x7f0a0096;
    public static final int feedback_content=0x7f0a0054;
    /**
     * The four distance options pair a Text ID (0x113 to 0x116) with a Line ID (0x117 to 0x11a) in
     * the order five, ten, twenty, fifty. For each option, Line equals Text + 4, for example
     * fiveHundredText 0x113 and fiveHundredLine 0x117.
     */
    public static final int fiftyHundredLine=0x7f0a011a;
    public static final int fiftyHundredText=0x7f0a0116;
    public static final int fine=0x7f0a00fe;
    public static final int fiveHundredLine=0x7f0a0117;
    public static final int fiveHundredText=0x7f0a0113;
    public static final int footerDivider=0x7f0a0170;
    public static final int frame_layout=0x7f0a0080;
    public static final int friends_none=0x7f0a00ad;
    public static final int fullLayout=0x7f0a0057;
    public static final int generalCaseBtn=0x7f0a004c;
    public static final int header=0x7f0a0157;
    public static final int homeLayout=0x7f0a0058;
    public static final int homeLogo=0x7f0a0059;
    public static final int horizontalLine=0x7f0a016c;
    public static final int icon=0x7f0a0000;
    public static final int id_num=0x7f0a0087;
    public static final int identitycardnumber=0x7f0a0086;
    public static final int image=0x7f0a00b5;
    public static final int img_app=0x7f0a0007;
    public static final int img_download=0x7f0a0008;
    public static final int info_aftertomorrow=0x7f0a0046;
    public static final int info_today=0x7f0a0034;
    public static final int info_tomorrow=0x7f0a003e;
    public static final int item_checkbox=0x7f0a0155;
    public static final int item_content=0x7f0a00fa;
    public static final int item_img=0x7f0a0158;
    public static final int item_name=0x7f0a0184;
    public static final int item_title=0x7f0a00f9;
    public static final int ivLogo=0x7f0a00ae;
    public static final int last_record_mileage=0x7f0a007c;
    public static final int layout_header=0x7f0a0156;
    public static final int leftBtn=0x7f0a010e;
    public static final int licensePlateModify=0x7f0a0016;
    public static final int lineView=0x7f0a010a;
    /**
     * list (0xa0), listView (0x04), listview (0xab) and listview_city (0x15b) are four distinct
     * IDs. They differ only in case or suffix, so a typo still compiles against another existing
     * field.
     */
    public static final int list=0x7f0a00a0;
    public static final int listLayout=0x7f0a0071;
    public static final int listView=0x7f0a0004;
    public static final int listview=0x7f0a00ab;
    public static final int listview_city=0x7f0a015b;
    public static final int loadingImageView=0x7f0a011c;
    public static final int loadingLayout=0x7f0a0060;
    public static final int loadingMoreFooter=0x7f0a013b;
    public static final int loadingTextView=0x7f0a013c;
    public static final int locationImg=0x7f0a0143;
    public static final int lv_search=0x7f0a002e;
    public static final int lv_title=0x7f0a002d;
    public static final int main_view=0x7f0a0145;
    public static final int messageScroll=0x7f0a0110;
    public static final int messageTv=0x7f0a0111;
    public static final int middleLayout=0x7f0a0070;
    public static final int mileage=0x7f0a00df;
    public static final int more_records=0x7f0a014f;
    public static final int myGallery=0x7f0a0010;
    public static final int name=0x7f0a0141;
    public static final int nearbyBusinessArrowImg=0x7f0a016f;
    public static final int nearbyBusinessImg=0x7f0a016e;
    public static final int nearbyBusinessLayout=0x7f0a016d;
    public static final int nearbySiteLayout=0x7f0a005e;
    public static final int netErrorEnterBtn=0x7f0a006c;
    public static final int netErrorLayout=0x7f0a0068;
    public static final int network_error_view=0x7f0a007e;
    public static final int new_policy_record=0x7f0a0090;
    public static final int new_record_cost=0x7f0a0078;
    public static final int new_record_date=0x7f0a0076;
    public static final int new_record_date_text=0x7f0a0077;
    public static final int new_record_mileage=0x7f0a007b;
    public static final int new_record_price=0x7f0a0079;
    public static final int new_record_quantity=0x7f0a007a;
    public static final int no_records_view=0x7f0a0081;
    public static final int none=0x7f0a00aa;
    public static final int numberofpolicy=0x7f0a0088;
    public static final int oil_consumption_records=0x7f0a0084;
    public static final int oil_indicator_top=0x7f0a0146;
    public static final int oneKeyReport=0x7f0a0014;
    /**
     * Each period has a detail ID followed by a stat ID: one month at 0x147/0x148, three months at
     * 0x149/0x14a, six months at 0x14b/0x14c, one year at 0x14d/0x14e. Name order differs from
     * value order here.
     */
    public static final int one_month_detail=0x7f0a0147;
    public static final int one_month_stat=0x7f0a0148;
    public static final int one_year_detail=0x7f0a014d;
    public static final int one_year_stat=0x7f0a014e;
    public static final int other=0x7f0a0039;
    public static final int otherBusinessLayout=0x7f0a0169;
    public static final int otherBusinesslist=0x7f0a0085;
    public static final int overdueTv=0x7f0a00a3;
    public static final int pageLayout=0x7f0a0027;
    public static final int pbDownload=0x7f0a00b0;
    public static final int perConsumeTv=0x7f0a00a4;
    public static final int phoneArrowImg=0x7f0a0166;
    public static final int phoneDivider=0x7f0a0168;
    public static final int phoneImg=0x7f0a0165;
    public static final int phoneLayout=0x7f0a0164;
    /**
     * phoneNumber (0xf4) belongs to the form row group. phone_number (0x53) is an unrelated view
     * ID.
     */
    public static final int phoneNumber=0x7f0a00f4;
    public static final int phoneNumberEdit=0x7f0a00f6;
    public static final int phoneNumberTv=0x7f0a00f5;
    public static final int phone_number=0x7f0a0053;
    public static final int plan_info=0x7f0a0154;
    public static final int plateNumber=0x7f0a00e8;
    public static final int plateNumberEdit=0x7f0a00eb;
    public static final int plateNumberIcon=0x7f0a00ea;
    public static final int plateNumberTv=0x7f0a00e9;
    public static final int policies=0x7f0a008d;
    public static final int policyQuery=0x7f0a0015;
    public static final int policy_end_date=0x7f0a0153;
    public static final int policy_list=0x7f0a008f;
    public static final int policy_num=0x7f0a0089;
    public static final int policy_start_date=0x7f0a0152;
    public static final int policy_state=0x7f0a0151;
    public static final int policy_type=0x7f0a0150;
    public static final int popView=0x7f0a015d;
    public static final int popWin=0x7f0a0112;
    public static final int pop_layout=0x7f0a0159;
    public static final int popularityImge=0x7f0a0137;
    public static final int popularitySort=0x7f0a0135;
    public static final int popularityTv=0x7f0a0136;
    public static final int popupwindowparent=0x7f0a0098;
    public static final int popview_title=0x7f0a015e;
    public static final int porint=0x7f0a001f;
    public static final int productName=0x7f0a012b;
    public static final int quantity=0x7f0a00e0;
    /**
     * ratingBar is also a style, 0x7f080021. This view ID is 0x7f0a0176.
     */
    public static final int ratingBar=0x7f0a0176;
    public static final int recommendApp=0x7f0a0091;
    public static final int recordCity=0x7f0a00e3;
    public static final int record_date=0x7f0a00de;
    public static final int records_detail=0x7f0a0083;
    public static final int refresh=0x7f0a007f;
    public static final int regulationName=0x7f0a001d;
    public static final int relativeLayout01=0x7f0a0009;
    public static final int relativeLayout02=0x7f0a000e;
    public static final int remind=0x7f0a00f7;
    public static final int remindBtn=0x7f0a0093;
    public static final int remindTv=0x7f0a00f8;
    public static final int rightArrow=0x7f0a00fd;
    public static final int rightBtn=0x7f0a010f;
    public static final int rightShareBtn=0x7f0a0175;
    public static final int root_view=0x7f0a008e;
    public static final int score=0x7f0a012c;
    public static final int scroll=0x7f0a0006;
    public static final int search_edit=0x7f0a015a;
    public static final int search_img=0x7f0a0022;
    public static final int search_text=0x7f0a0023;
    public static final int seekBar=0x7f0a011b;
    public static final int selectedCount=0x7f0a00a7;
    public static final int settingLayout=0x7f0a005f;
    public static final int shadow=0x7f0a008c;
    public static final int shareBtn=0x7f0a0177;
    public static final int shareContentLayout=0x7f0a0178;
    public static final int shareContentTv=0x7f0a017c;
    public static final int shareLayout=0x7f0a002b;
    public static final int shopConsume=0x7f0a0106;
    public static final int shopConsumeLayout=0x7f0a009f;
    public static final int shopConsumeTv=0x7f0a0107;
    public static final int six_month_detail=0x7f0a014b;
    public static final int six_month_stat=0x7f0a014c;
    public static final int softname=0x7f0a00af;
    public static final int sortImg=0x7f0a0127;
    public static final int sortPopLayout=0x7f0a0074;
    public static final int sortPopWin=0x7f0a012e;
    public static final int sortSelector=0x7f0a0128;
    public static final int sortTab=0x7f0a0125;
    public static final int sortTv=0x7f0a0126;
    public static final int specialDetail=0x7f0a00a2;
    public static final int specialMerchant=0x7f0a0104;
    public static final int specialMerchantLayout=0x7f0a00a1;
    public static final int specialMerchantTv=0x7f0a0105;
    public static final int start_date=0x7f0a004e;
    public static final int start_date_text=0x7f0a004f;
    public static final int subBusinessArrowImg=0x7f0a016b;
    public static final int subBusinessImg=0x7f0a016a;
    public static final int temp=0x7f0a0065;
    public static final int tempEnterBtn=0x7f0a0067;
    public static final int tempId=0x7f0a0019;
    public static final int tempImg=0x7f0a0062;
    public static final int tempLayout=0x7f0a0061;
    public static final int tenHundredLine=0x7f0a0118;
    public static final int tenHundredText=0x7f0a0114;
    public static final int three_month_detail=0x7f0a0149;
    public static final int three_month_stat=0x7f0a014a;
    public static final int title=0x7f0a008b;
    public static final int titleTv=0x7f0a0109;
    public static final int title_bar=0x7f0a0002;
    /**
     * The six title bar IDs are consecutive, title_left at 0x17e through title_right_txt at 0x183.
     */
    public static final int title_left=0x7f0a017e;
    public static final int title_middle=0x7f0a017f;
    public static final int title_middle_text=0x7f0a0180;
    public static final int title_right=0x7f0a0181;
    public static final int title_right_img=0x7f0a0182;
    public static final int title_right_txt=0x7f0a0183;
    public static final int today=0x7f0a0030;
    public static final int today_temp=0x7f0a0037;
    public static final int today_weather=0x7f0a0035;
    public static final int today_wind=0x7f0a0036;
    public static final int today_xcinfo=0x7f0a0033;
    public static final int tomorrow_temp=0x7f0a0041;
    public static final int tomorrow_weather=0x7f0a003f;
    public static final int tomorrow_wind=0x7f0a0040;
    public static final int tomorrow_xcinfo=0x7f0a003d;
    public static final int top_bar=0x7f0a0005;
    public static final int total_average_oil_consumption=0x7f0a00b2;
    public static final int total_mileage=0x7f0a00b4;
    public static final int total_quantity=0x7f0a00b3;
    public static final int tvProcess=0x7f0a00b1;
    public static final int tvVersion=0x7f0a0001;
    public static final int twentyHundredLine=0x7f0a0119;
    public static final int twentyHundredText=0x7f0a0115;
    public static final int twoBottonLv=0x7f0a010d;
    public static final int type=0x7f0a00e6;
    public static final int unknown=0x7f0a006b;
    public static final int unknownImage=0x7f0a0069;
    public static final int unknownInfo=0x7f0a006a;
    public static final int vehicleIdentificationNumber=0x7f0a00f0;
    public static final int vehicleIdentificationNumberEdit=0x7f0a00f3;
    public static final int vehicleIdentificationNumberIcon=0x7f0a00f2;
    public static final int vehicleIdentificationNumberTv=0x7f0a00f1;
    public static final int version_new=0x7f0a0095;
    public static final int versiondetection=0x7f0a0094;
    public static final int washCarLayout=0x7f0a005c;
    public static final int washInfo=0x7f0a0066;
    public static final int weather_aftertomorrow=0x7f0a0042;
    public static final int weather_bingbao_bb=0x7f0a00b8;
    public static final int weather_bingbao_yun=0x7f0a00b7;
    public static final int weather_city=0x7f0a0031;
    public static final int weather_daxue=0x7f0a00b9;
    public static final int weather_daxue_xue=0x7f0a00bb;
    public static final int weather_daxue_yun=0x7f0a00ba;
    public static final int weather_dayu=0x7f0a00bc;
    public static final int weather_dayu_yu=0x7f0a00be;
    public static final int weather_dayu_yun=0x7f0a00bd;
    public static final int weather_duoyun=0x7f0a00bf;
    public static final int weather_duoyun_taiyang=0x7f0a00c0;
    public static final int weather_duoyun_yun1=0x7f0a00c1;
    public static final int weather_duoyun_yun2=0x7f0a00c2;
    public static final int weather_fuchen=0x7f0a00c3;
    public static final int weather_fuchen_taiyang=0x7f0a00c4;
    public static final int weather_fuchen_yun=0x7f0a00c5;
    /**
     * Declared in name order, the leiyu parts run backward in value: lei 0xc9, yu 0xc8, yun 0xc7.
     * Their declaration order gives no value order.
     */
    public static final int weather_leiyu=0x7f0a00c6;
    public static final int weather_leiyu_lei=0x7f0a00c9;
    public static final int weather_leiyu_yu=0x7f0a00c8;
    public static final int weather_leiyu_yun=0x7f0a00c7;
    public static final int weather_list=0x7f0a002f;
    public static final int weather_qing=0x7f0a00ca;
    public static final int weather_qing_taiyang=0x7f0a00cb;
    public static final int weather_qing_yun=0x7f0a00cc;
    public static final int weather_tomorrow=0x7f0a003a;
    public static final int weather_wutian=0x7f0a00cd;
    public static final int weather_wutian_taiyang=0x7f0a00ce;
    public static final int weather_wutian_yun=0x7f0a00cf;
    public static final int weather_xiaoxue=0x7f0a00d0;
    public static final int weather_xiaoxue_xue=0x7f0a00d2;
    public static final int weather_xiaoxue_yun=0x7f0a00d1;
    public static final int weather_xiaoyu=0x7f0a00d3;
    public static final int weather_xiaoyu_yu=0x7f0a00d5;
    public static final int weather_xiaoyu_yun=0x7f0a00d4;
    public static final int weather_yintian=0x7f0a00d6;
    public static final int weather_yintian_taiyang=0x7f0a00d7;
    public static final int weather_yintian_yun=0x7f0a00d8;
    public static final int weather_yuxue=0x7f0a00b6;
    public static final int weather_yuxue_yun=0x7f0a00d9;
    public static final int weather_yuxue_yuxue=0x7f0a00da;
    public static final int weather_zhenyu_taiyang=0x7f0a00db;
    public static final int weather_zhenyu_yu=0x7f0a00dc;
    public static final int weather_zhenyu_yun=0x7f0a00dd;
    public static final int weibo_commit=0x7f0a009e;
    public static final int weibo_current_user=0x7f0a009a;
    public static final int weibo_msg=0x7f0a009c;
    public static final int weibo_screen_name=0x7f0a009d;
    public static final int weibo_user_img=0x7f0a0099;
    public static final int weixinFridens=0x7f0a017b;
    public static final int weixinFridensCircle=0x7f0a017a;
    public static final int xinlangbtn=0x7f0a0179;
}
