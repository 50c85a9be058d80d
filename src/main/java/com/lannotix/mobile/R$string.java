/*
 * Maps each string resource name to a fixed int identifier; reading a field gives only that
 * number, and a resource lookup such as Android's getString is what turns it into text. All
 * identifiers share the upper half 0x7f14, and the lower half counts up by one per field from
 * 0x0000 in the ASCII order of the names, with no gaps. Because uppercase letters and underscore
 * precede lowercase letters in ASCII, every all-caps configuration name comes before the lowercase
 * UI text names. The class has only static fields and no methods, so nothing needs an instance or
 * any call order.
 */
package com.lannotix.mobile;

/*
 * Generated string resource IDs.
 */
public abstract class R$string {
    /**
     * Fields are static but not final, so they are not compile-time constants: the compiler reads
     * them at run time instead of inlining the numbers, and they cannot be used as case labels in
     * a switch, so branching on them needs if/else comparisons. Each field's value is 0x7f140000
     * plus its zero-based position in sorted order. Here position 0 gives 0x7f140000. A name
     * inserted into the sorted order would take its position's number and push every later field
     * up by one, so callers should refer to fields by name rather than copy the numbers.
     */
    public static int ADMOB_APP_ID_ANDROID=0x7f140000;
    /**
     * Platform pairs sit side by side with the ANDROID variant first, because 'A' sorts before
     * 'I'. This gives 0x7f140000 and then 0x7f140001.
     */
    public static int ADMOB_APP_ID_IOS=0x7f140001;
    public static int BIG_REWARDS_AAB_API_URL=0x7f140002;
    public static int BIG_REWARDS_ANDROID_SHA=0x7f140003;
    public static int BIG_REWARDS_BASE_API_URL=0x7f140004;
    /**
     * The V2 name follows BIG_REWARDS_BASE_API_URL only because '_' (0x5f) after "API" is compared
     * against 'U' (0x55). 'U' is smaller, so BIG_REWARDS_BASE_API_URL takes 0x04 and this field
     * takes 0x05.
     */
    public static int BIG_REWARDS_BASE_API_V2_URL=0x7f140005;
    public static int BIG_REWARDS_BUNDLE_ID=0x7f140006;
    public static int BIG_REWARDS_CHECKOUT_API_BASE_URL=0x7f140007;
    public static int BIG_REWARDS_CMP_URL=0x7f140008;
    public static int BIG_REWARDS_CMS_API_URL=0x7f140009;
    public static int BIG_REWARDS_DEEP_LINK_HOST=0x7f14000a;
    public static int BIG_REWARDS_EROS_BASE_URL=0x7f14000b;
    public static int BIG_REWARDS_FLIGHT_HASH_ANDROID=0x7f14000c;
    /**
     * Same ordering rule as the other platform pairs: ANDROID at 0x0c, then IOS at 0x0d.
     */
    public static int BIG_REWARDS_FLIGHT_HASH_IOS=0x7f14000d;
    public static int BIG_REWARDS_GIFT_CATEGORY_ID=0x7f14000e;
    public static int BIG_REWARDS_GOOGLE_MAPS_API_URL=0x7f14000f;
    public static int BIG_REWARDS_GOOGLE_PLACES_API_KEY=0x7f140010;
    public static int BIG_REWARDS_IRIS_API_URL=0x7f140011;
    public static int BIG_REWARDS_MEMBER_ADDRESS_MANAGER_API_URL=0x7f140012;
    public static int BIG_REWARDS_METIS_API_URL=0x7f140013;
    public static int BIG_REWARDS_PACKAGE_NAME=0x7f140014;
    public static int BIG_REWARDS_REFER_A_FRIEND_BASE_URL=0x7f140015;
    public static int BIG_REWARDS_SNAP_AND_EARN_WEB_URL=0x7f140016;
    public static int BIG_REWARDS_SSO_API_BASE_URL=0x7f140017;
    public static int BIG_REWARDS_SSO_API_ORIGIN=0x7f140018;
    public static int BIG_REWARDS_UTILITIES_BASE_URL=0x7f140019;
    public static int BIG_REWARDS_VERIFY_MEMBER_API_URL=0x7f14001a;
    public static int BIG_REWARDS_WONDERLAND_URL=0x7f14001b;
    public static int BUGSNAG_API_KEY=0x7f14001c;
    public static int BUILD_FOR_EXPO=0x7f14001d;
    public static int CJ_AVALON_URL=0x7f14001e;
    public static int CJ_CHANNEL_HASH=0x7f14001f;
    public static int CJ_ENV=0x7f140020;
    public static int CJ_FIREBASE_ANDROID=0x7f140021;
    public static int CJ_FIREBASE_IOS=0x7f140022;
    public static int CJ_FLIGHTS_API=0x7f140023;
    public static int CJ_HOTEL_LOOKUP=0x7f140024;
    public static int CJ_HOTEL_RECOMMENDATIONS=0x7f140025;
    public static int CJ_PASS=0x7f140026;
    public static int CJ_SETINGS_MOBILE=0x7f140027;
    public static int CJ_SOCIAL=0x7f140028;
    public static int CJ_STATIC_AIRASIA=0x7f140029;
    public static int CJ_TRIP_PLANNER_API=0x7f14002a;
    public static int CJ_USER=0x7f14002b;
    public static int CODE_PUSH_APK_BUILD_TIME=0x7f14002c;
    public static int COSMOS_DOMAIN=0x7f14002d;
    public static int DESTINATION_IMAGE=0x7f14002e;
    public static int DUTYFREE_RECOMMENDATION_API=0x7f14002f;
    public static int EXPO_PUBLIC_CHAT_BOT_AGENT_ID=0x7f140030;
    public static int EXPO_PUBLIC_CHAT_BOT_PROJECT_ID=0x7f140031;
    public static int EXPO_PUBLIC_CHECK_IN_CHANNEL_HASH=0x7f140032;
    public static int EXPO_PUBLIC_CHECK_IN_JWT_VALIDATION_SOURCE=0x7f140033;
    /**
     * Order follows characters only, not meaning. EXPO_PUBLIC_ENV lands between the CHECK_IN and
     * FLIGHT_BOOKING entries because 'E' falls between 'C' and 'F', and it takes 0x34.
     */
    public static int EXPO_PUBLIC_ENV=0x7f140034;
    public static int EXPO_PUBLIC_FLIGHT_BOOKING_CHANNEL_HASH=0x7f140035;
    public static int EXPO_PUBLIC_GAID=0x7f140036;
    public static int EXPO_PUBLIC_G_STATIC=0x7f140037;
    public static int EXPO_PUBLIC_G_STORAGE_API=0x7f140038;
    public static int EXPO_PUBLIC_ITINERARY_JWT_TOKEN=0x7f140039;
    public static int EXPO_PUBLIC_MALAYSIAN_EINVOICE_BASE_URL=0x7f14003a;
    public static int EXPO_PUBLIC_MOVE_TIX_AIRASIA_API_BASE_URL=0x7f14003b;
    public static int EXPO_PUBLIC_MOVE_TIX_BASE_STATIC_URL=0x7f14003c;
    public static int EXPO_PUBLIC_MOVE_TIX_BASE_URL=0x7f14003d;
    public static int EXPO_PUBLIC_MOVE_TIX_ORIGIN=0x7f14003e;
    public static int EXPO_PUBLIC_NPS_ERROR_MESSAGE_ENDPOINT=0x7f14003f;
    public static int EXPO_PUBLIC_NPS_FEEDBACK_ENDPOINT=0x7f140040;
    public static int EXPO_PUBLIC_PURCHASES_AD_UNIT_ID=0x7f140041;
    public static int EXPO_PUBLIC_RECOMMENDATION_HASH_KEY=0x7f140042;
    public static int EXPO_PUBLIC_SEARCH_BASEURL=0x7f140043;
    public static int EXPO_PUBLIC_SHARE_AIRASIA_TRAVEL_GUIDE=0x7f140044;
    public static int EXPO_PUBLIC_SNAP_BOOKING_CHANNEL_HASH=0x7f140045;
    public static int EXPO_PUBLIC_SSO_ORIGIN=0x7f140046;
    public static int EXPO_PUBLIC_SSO_RECAPTCHA_TOKEN=0x7f140047;
    public static int EXPO_PUBLIC_STATIC_AIRASIA=0x7f140048;
    public static int EXPO_PUBLIC_UHF_BASE_URL=0x7f140049;
    public static int EXPO_PUBLIC_UHF_TOKEN=0x7f14004a;
    public static int EXPO_ROUTER_APP_ROOT=0x7f14004b;
    public static int EXPRESS_DEV=0x7f14004c;
    /**
     * The mixed-case name sorts after the all-caps EXPRESS_DEV because its second character 'x'
     * (0x78) is larger than 'X' (0x58). It therefore takes 0x4d, right after EXPRESS_DEV at 0x4c.
     */
    public static int ExpoLocalization_forcesRTL=0x7f14004d;
    public static int ExpoLocalization_supportsRTL=0x7f14004e;
    /**
     * 'F' follows 'E', so this name comes after both ExpoLocalization fields and takes 0x4f. Case
     * only matters when the compared characters differ in case.
     */
    public static int FBLoginProtocolScheme=0x7f14004f;
    public static int FEAT_SEC_TEMP_LOGIN=0x7f140050;
    public static int GAM_NATIVE=0x7f140051;
    public static int GAM_PRIME=0x7f140052;
    public static int GOOGLE_PLACES_API_KEY=0x7f140053;
    public static int HOTEL_RECOMMENDATION_API=0x7f140054;
    /**
     * A name that is a prefix of another sorts first. HOTEL_RECOMMENDATION_API is 0x54 and its
     * longer _NEW form is 0x55.
     */
    public static int HOTEL_RECOMMENDATION_API_NEW=0x7f140055;
    public static int HOTEL_VOUCHER_LIST=0x7f140056;
    public static int HUAWEI_API_KEY=0x7f140057;
    public static int MALAYSIAN_EINVOICE_BASE_URL=0x7f140058;
    public static int NPS_ERROR_MESSAGE_ENDPOINT=0x7f140059;
    public static int NPS_FEEDBACK_ENDPOINT=0x7f14005a;
    public static int OTA_CHANNEL_HASH=0x7f14005b;
    public static int OTA_COSMOS_CAMPAIGN_NAME=0x7f14005c;
    public static int OTA_COSMOS_TOKEN=0x7f14005d;
    public static int OTA_ENV=0x7f14005e;
    public static int OTA_FLIGHTS_API=0x7f14005f;
    public static int OTA_FLIGHTS_MMB_API=0x7f140060;
    public static int OTA_FLIGHTS_PASS=0x7f140061;
    public static int OTA_FLIGHTS_USER=0x7f140062;
    public static int OTA_ITINERARY_URL=0x7f140063;
    public static int OTA_MMB_CHANNEL_HASH=0x7f140064;
    public static int OTA_PAYMENT_RECEIPT_URL=0x7f140065;
    public static int OTA_SCRIPLET_DATA_URL=0x7f140066;
    public static int OTA_SETINGS_MOBILE=0x7f140067;
    public static int OTA_SETINGS_SLUG=0x7f140068;
    public static int OTA_X_CS_TRACE_ID=0x7f140069;
    public static int OTA_X_FP_TKN=0x7f14006a;
    public static int REACT_APP_ANDROID_BUILD_IMAGE_PATH=0x7f14006b;
    public static int REACT_APP_ANDROID_MAPS_API_KEY=0x7f14006c;
    public static int REACT_APP_API_MOCK=0x7f14006d;
    public static int REACT_APP_CHECKIN_DEEPLINK_ENCRYPT=0x7f14006e;
    public static int REACT_APP_COUNTRY_CODE_ENDPOINT=0x7f14006f;
    public static int REACT_APP_ENABLE_MULTI_LANGUAGE=0x7f140070;
    public static int REACT_APP_ENVIRONMENT=0x7f140071;
    public static int REACT_APP_FLIGHTS_ZODIAC_KEY=0x7f140072;
    public static int REACT_APP_FLIGHT_SSR_TRANSLATIONS=0x7f140073;
    public static int REACT_APP_GA_CLIENT_ID=0x7f140074;
    public static int REACT_APP_GOOGLE_API_KEY=0x7f140075;
    public static int REACT_APP_GTM_ID=0x7f140076;
    public static int REACT_APP_GTM_ID_ANDROID=0x7f140077;
    /**
     * The bare REACT_APP_GTM_ID at 0x76 precedes its suffixed forms. ANDROID at 0x77 then comes
     * before IOS at 0x78.
     */
    public static int REACT_APP_GTM_ID_IOS=0x7f140078;
    public static int REACT_APP_HOTELS_BASE_URL=0x7f140079;
    /**
     * REACT_APP_HOTELS_BASE_URL at 0x79 sorts before this REACT_APP_HOTEL_BASE_URL at 0x7a,
     * because after "HOTEL" the next characters are 'S' (0x53) against '_' (0x5f).
     */
    public static int REACT_APP_HOTEL_BASE_URL=0x7f14007a;
    public static int REACT_APP_HOTEL_HOME_URL=0x7f14007b;
    public static int REACT_APP_HOTEL_SA_CLIENT_ID=0x7f14007c;
    public static int REACT_APP_HOTEL_SSR_URL=0x7f14007d;
    public static int REACT_APP_IOS_MAPS_API_KEY=0x7f14007e;
    public static int REACT_APP_KONG_API_GATEWAY=0x7f14007f;
    public static int REACT_APP_METADATA_BASE_URL=0x7f140080;
    public static int REACT_APP_MMB_CHANNEL_HASH=0x7f140081;
    public static int REACT_APP_MMB_CHECKOUT_BASE_URL=0x7f140082;
    public static int REACT_APP_MMB_DEEPLINK_BASE_URL=0x7f140083;
    public static int REACT_APP_MMB_FLIGHT_DETAIL_BASE_URL=0x7f140084;
    public static int REACT_APP_MMB_FLIGHT_LIST_BASE_URL=0x7f140085;
    public static int REACT_APP_NEW_METADATA_BASE_URL=0x7f140086;
    public static int REACT_APP_OTA_FLIGHTS_API=0x7f140087;
    public static int REACT_APP_PAYMENT_KONG_API_GATEWAY=0x7f140088;
    public static int REACT_APP_REVERSE_GEO_LOCATION_URL=0x7f140089;
    public static int REACT_APP_SNAP_BAGGAGE_API=0x7f14008a;
    public static int REACT_APP_SNAP_BASE_URL=0x7f14008b;
    public static int REACT_APP_SNAP_DOMAIN_ID=0x7f14008c;
    public static int REACT_APP_SNAP_HOME_URL=0x7f14008d;
    public static int REACT_APP_SSO_BASE_URL=0x7f14008e;
    public static int REACT_APP_SSO_ORIGIN=0x7f14008f;
    public static int REACT_APP_STATIC_COSMOS_BASE_URL=0x7f140090;
    public static int REACT_APP_STATIC_FAVOURITE_BASE_URL=0x7f140091;
    public static int REACT_APP_STATIC_FLIGHT_BASE_URL=0x7f140092;
    public static int REACT_APP_SUGGESTION_URL=0x7f140093;
    public static int REACT_APP_SUGGESTION_URL_V2=0x7f140094;
    public static int REACT_APP_TRIP_ADVISOR_API_KEY=0x7f140095;
    public static int REACT_APP_TRIP_ADVISOR_BASE_URL=0x7f140096;
    public static int REACT_APP_UHF_ENV=0x7f140097;
    public static int REACT_APP_USER_SUBSCRIPTION_URL=0x7f140098;
    /**
     * "RI" sorts after every "RE" name, so this field follows the whole REACT_APP_ block. Its
     * value 0x99 is one past REACT_APP_USER_SUBSCRIPTION_URL at 0x98.
     */
    public static int RIDE_DEV=0x7f140099;
    public static int SOCIAL_PROFILE_API_BASE_URL=0x7f14009a;
    public static int SOCIAL_PROFILE_CHAT_API_BASE_URL=0x7f14009b;
    public static int SOCIAL_RECOMMENDATION_BASE_URL=0x7f14009c;
    /**
     * SSOR_API at 0x9d comes before SSO_DETAILS at 0x9e, because after "SSO" the character 'R'
     * (0x52) is smaller than '_' (0x5f).
     */
    public static int SSOR_API=0x7f14009d;
    public static int SSO_DETAILS=0x7f14009e;
    public static int SSO_LOGIN_PASSWORD=0x7f14009f;
    public static int SSO_LOGIN_USERNAME=0x7f1400a0;
    /**
     * After the SSO names, 'T' in STATIC_DOMAIN beats 'S' in "SSO", so it follows them at 0xa1.
     * STREAM_ names then follow it because 'R' is larger than 'A'.
     */
    public static int STATIC_DOMAIN=0x7f1400a1;
    public static int STREAM_API_KEY=0x7f1400a2;
    public static int STREAM_API_SECRET=0x7f1400a3;
    public static int TRAVEL_MALL_AA_SHOP_BASE_STATIC_URL=0x7f1400a4;
    public static int TRAVEL_MALL_AA_SHOP_BASE_URL=0x7f1400a5;
    public static int TRAVEL_MALL_AIRASIA_API_BASE_URL=0x7f1400a6;
    public static int TRAVEL_MALL_ANDROID_CERT_SHA=0x7f1400a7;
    public static int TRAVEL_MALL_ANDROID_PACKAGE_NAME=0x7f1400a8;
    public static int TRAVEL_MALL_AVALON_API_BASE_URL=0x7f1400a9;
    public static int TRAVEL_MALL_BEE_CLIENT_ID=0x7f1400aa;
    public static int TRAVEL_MALL_CLEVER_TAP_ID=0x7f1400ab;
    public static int TRAVEL_MALL_CONTENT_STACK_ACCESS_TOKEN=0x7f1400ac;
    public static int TRAVEL_MALL_CONTENT_STACK_API=0x7f1400ad;
    public static int TRAVEL_MALL_CONTENT_STACK_API_KEY=0x7f1400ae;
    public static int TRAVEL_MALL_DIQIT_ENV=0x7f1400af;
    public static int TRAVEL_MALL_GA_ID=0x7f1400b0;
    public static int TRAVEL_MALL_GOOGLE_PLACE_API_KEY=0x7f1400b1;
    public static int TRAVEL_MALL_IOS_APP_IDENTIFIER=0x7f1400b2;
    public static int TRAVEL_MALL_LANDING_PAGE_URL=0x7f1400b3;
    public static int TRAVEL_MALL_ORIGIN=0x7f1400b4;
    public static int TRAVEL_MALL_REACT_PUBLIC_MAIN_API=0x7f1400b5;
    public static int TRAVEL_MALL_X_CHANNEL=0x7f1400b6;
    /**
     * First lowercase name. 'a' (0x61) is larger than every uppercase letter and '_', so all 183
     * uppercase-led fields come first. Its value is therefore 0x7f140000 + 183 = 0x7f1400b7.
     */
    public static int aa_points=0x7f1400b7;
    /**
     * aa_points is a prefix of aa_points_expiring, so it sorts first: 0xb7, then 0xb8.
     */
    public static int aa_points_expiring=0x7f1400b8;
    /**
     * The third character decides here: '_' in "aa_" (0x5f) is smaller than 'b' in "ab" (0x62).
     * That is why every abc_ name follows both aa_ fields, starting at 0xb9.
     */
    public static int abc_action_bar_home_description=0x7f1400b9;
    public static int abc_action_bar_up_description=0x7f1400ba;
    public static int abc_action_menu_overflow_description=0x7f1400bb;
    public static int abc_action_mode_done=0x7f1400bc;
    public static int abc_activity_chooser_view_see_all=0x7f1400bd;
    /**
     * "activitychooserview" sorts after "activity_chooser" because 'c' (0x63) is larger than '_'
     * (0x5f). This gives 0xbd, then 0xbe.
     */
    public static int abc_activitychooserview_choose_application=0x7f1400be;
    public static int abc_capital_off=0x7f1400bf;
    public static int abc_capital_on=0x7f1400c0;
    public static int abc_menu_alt_shortcut_label=0x7f1400c1;
    public static int abc_menu_ctrl_shortcut_label=0x7f1400c2;
    public static int abc_menu_delete_shortcut_label=0x7f1400c3;
    public static int abc_menu_enter_shortcut_label=0x7f1400c4;
    public static int abc_menu_function_shortcut_label=0x7f1400c5;
    public static int abc_menu_meta_shortcut_label=0x7f1400c6;
    public static int abc_menu_shift_shortcut_label=0x7f1400c7;
    public static int abc_menu_space_shortcut_label=0x7f1400c8;
    public static int abc_menu_sym_shortcut_label=0x7f1400c9;
    public static int abc_prepend_shortcut_label=0x7f1400ca;
    public static int abc_search_hint=0x7f1400cb;
    public static int abc_searchview_description_clear=0x7f1400cc;
    public static int abc_searchview_description_query=0x7f1400cd;
    public static int abc_searchview_description_search=0x7f1400ce;
    public static int abc_searchview_description_submit=0x7f1400cf;
    public static int abc_searchview_description_voice=0x7f1400d0;
    public static int abc_shareactionprovider_share_with=0x7f1400d1;
    public static int abc_shareactionprovider_share_with_application=0x7f1400d2;
    public static int abc_toolbar_collapse_description=0x7f1400d3;
    /**
     * about_ follows the whole abc_ run, because "abo" is larger than "abc". It takes 0xd4, one
     * past the last abc_ field at 0xd3.
     */
    public static int about_us_org_link=0x7f1400d4;
    /**
     * acc_ sorts after about_ because 'c' is larger than 'b' in the second character. It takes
     * 0xd5.
     */
    public static int acc_passes_empty_state_label=0x7f1400d5;
    public static int acc_search_user_edit_text=0x7f1400d6;
    /**
     * From here the account_ names run on consecutively. Grouping by screen is only a side effect
     * of the shared prefix, not a separate numbering block.
     */
    public static int account_big_points_search_button_search=0x7f1400d7;
    public static int account_big_points_search_text_email=0x7f1400d8;
    public static int account_big_points_search_text_enter_the_email_message=0x7f1400d9;
    /**
     * Within the shared invalid_ prefix, "big" precedes "email" ('b' before 'e'). So the
     * big-member message is 0xda and the plain one is 0xdb.
     */
    public static int account_big_points_search_text_error_message_invalid_big_member_email=0x7f1400da;
    public static int account_big_points_search_text_error_message_invalid_email=0x7f1400db;
    public static int account_big_points_search_text_search_for_airasia_member=0x7f1400dc;
    public static int account_birthdate=0x7f1400dd;
    public static int account_btn_edit=0x7f1400de;
    public static int account_btn_save=0x7f1400df;
    public static int account_button_chat=0x7f1400e0;
    public static int account_changes_saved_successfully=0x7f1400e1;
    public static int account_communities=0x7f1400e2;
    public static int account_complete_profile_coachmark=0x7f1400e3;
    public static int account_dark_mode_title=0x7f1400e4;
    public static int account_edit_invalid_username_message=0x7f1400e5;
    public static int account_edit_social_profile_facebook=0x7f1400e6;
    public static int account_edit_social_profile_instagram=0x7f1400e7;
    public static int account_edit_social_profile_linkedin=0x7f1400e8;
    public static int account_edit_social_profile_twitter=0x7f1400e9;
    public static int account_edit_something_went_wrong=0x7f1400ea;
    public static int account_family_friends_form_button_delete=0x7f1400eb;
    public static int account_family_friends_form_button_save=0x7f1400ec;
    public static int account_family_friends_form_text_add_airasia_member_id=0x7f1400ed;
    public static int account_family_friends_form_text_airasia_member_id=0x7f1400ee;
    public static int account_family_friends_form_text_given_name=0x7f1400ef;
    public static int account_family_friends_form_text_issuing_country=0x7f1400f0;
    public static int account_family_friends_form_text_last_name_surname=0x7f1400f1;
    /**
     * Sorting is plain character order, not a grouping of labels: "let_your" falls between
     * "last_name" and "passport" on 'l' and 'e' against 'a' and 'p'. It takes 0xf2.
     */
    public static int account_family_friends_form_text_let_your_family_friends_earn=0x7f1400f2;
    public static int account_family_friends_form_text_passport_expiry_date=0x7f1400f3;
    public static int account_family_friends_form_text_passport_number=0x7f1400f4;
    public static int account_family_friends_form_text_popular_country=0x7f1400f5;
    /**
     * The two gender labels are ordered female then male, because 'f' precedes 'm'. That gives
     * 0xf6 and 0xf7.
     */
    public static int account_family_friends_form_text_text_female=0x7f1400f6;
    public static int account_family_friends_form_text_text_male=0x7f1400f7;
    public static int account_family_friends_form_title_passport_info=0x7f1400f8;
    public static int account_family_friends_form_title_personal_info=0x7f1400f9;
    public static int account_family_friends_form_toolbar_add_family_friends=0x7f1400fa;
    public static int account_family_friends_form_toolbar_edit_family_friends=0x7f1400fb;
    public static int account_family_friends_text_add_airasia_member_id=0x7f1400fc;
    public static int account_family_friends_text_add_family_friends=0x7f1400fd;
    /**
     * The _default form follows its bare prefix account_family_friends_text_add_family_friends at
     * 0xfd and takes 0xfe. This is the same prefix rule as aa_points.
     */
    public static int account_family_friends_text_add_family_friends_default=0x7f1400fe;
    public static int account_family_friends_text_add_names_to_make_booking=0x7f1400ff;
    /**
     * Here the lower half passes 0xff and becomes 0x0100 without touching the upper half 0x7f14.
     * The lower half has room up to 0xffff before a further increment would change the upper half.
     */
    public static int account_family_friends_text_change=0x7f140100;
    public static int account_family_friends_text_search_member=0x7f140101;
    public static int account_family_friends_text_search_member_desc=0x7f140102;
    public static int account_family_friends_toolbar_title=0x7f140103;
    public static int account_information=0x7f140104;
    public static int account_my_account=0x7f140105;
    public static int account_my_interests=0x7f140106;
    /**
     * The _title form follows account_my_interests because a prefix sorts first. That gives 0x106,
     * then 0x107.
     */
    public static int account_my_interests_title=0x7f140107;
    public static int account_notification_birthdate_action=0x7f140108;
    public static int account_notification_birthdate_message=0x7f140109;
    public static int account_passkey_result_button_done=0x7f14010a;
    public static int account_passkey_result_text_description=0x7f14010b;
    /**
     * The _failed variant follows the bare description string (0x10b to 0x10c). The same holds for
     * title and title_failed (0x10d to 0x10e).
     */
    public static int account_passkey_result_text_description_failed=0x7f14010c;
    public static int account_passkey_result_text_title=0x7f14010d;
    public static int account_passkey_result_text_title_failed=0x7f14010e;
    public static int account_passkey_result_text_try_again=0x7f14010f;
    public static int account_passkey_result_text_view_manage_passkey=0x7f140110;
    public static int account_profile_info_button_save=0x7f140111;
    public static int account_profile_info_dialog_change_email_or_mobile_message=0x7f140112;
    public static int account_profile_info_dialog_profile_saved_message=0x7f140113;
    public static int account_profile_info_dialog_saving=0x7f140114;
    public static int account_profile_info_text_and=0x7f140115;
    /**
     * "askbo" sorts after "and" because 's' is larger than 'n' in the second character. It takes
     * 0x116, right after 0x115.
     */
    public static int account_profile_info_text_askbo=0x7f140116;
    public static int account_profile_info_text_change_email_or_mobile_substring=0x7f140117;
    /**
     * The email_or_mobile substring sorts first because "email_" is a prefix of it at the point of
     * comparison. Then plain email and mobile follow: 0x117, 0x118, 0x119.
     */
    public static int account_profile_info_text_change_email_substring=0x7f140118;
    public static int account_profile_info_text_change_mobile_substring=0x7f140119;
    public static int account_profile_info_text_contact_customer_support=0x7f14011a;
    public static int account_profile_info_text_date_of_birth=0x7f14011b;
    public static int account_profile_info_text_email=0x7f14011c;
    public static int account_profile_info_text_family_name=0x7f14011d;
    public static int account_profile_info_text_gender_female=0x7f14011e;
    public static int account_profile_info_text_gender_male=0x7f14011f;
    public static int account_profile_info_text_given_name=0x7f140120;
    public static int account_profile_info_text_guardian=0x7f140121;
    public static int account_profile_info_text_guardian_description=0x7f140122;
    public static int account_profile_info_text_link_need_help_ask_bo=0x7f140123;
    public static int account_profile_info_text_max_changes_single_banner_message=0x7f140124;
    public static int account_profile_info_text_mobile_number=0x7f140125;
    public static int account_profile_info_text_number_linked_to_an_existing_account=0x7f140126;
    public static int account_profile_info_text_passport_number=0x7f140127;
    public static int account_profile_info_text_personal_information=0x7f140128;
    public static int account_profile_info_text_popular_countries_region=0x7f140129;
    public static int account_profile_info_text_relationship=0x7f14012a;
    /**
     * Name length has no effect on the value; only sort position counts. This longest name still
     * takes the next number, 0x12b.
     */
    public static int account_profile_info_text_unable_to_process_your_signup_request_due_to_security_reasons=0x7f14012b;
    public static int account_profile_info_text_use_as_emergency_contact=0x7f14012c;
    public static int account_profile_info_text_warning_email=0x7f14012d;
    public static int account_profile_info_text_warning_mobile_number=0x7f14012e;
    public static int account_profile_info_text_warning_name=0x7f14012f;
    /**
     * "scheduled" sorts before "security" and "see" because 'c' is smaller than 'e'. That gives
     * 0x130, then 0x131 for the security entry and 0x133 for see_more.
     */
    public static int account_scheduled_deletion=0x7f140130;
    public static int account_security_connections_text_passkeys=0x7f140131;
    public static int account_security_connections_text_passkeys_description=0x7f140132;
    public static int account_see_more=0x7f140133;
    /**
     * Last field, with value 0x134 = 308. That puts 309 fields in the sequence, so a name sorting
     * after this one would take 0x7f140135.
     */
    public static int account_setup_passkey_button_add_passkey=0x7f140134;
}
