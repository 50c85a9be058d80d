/*
 * Holds layout resource ID values as public static int fields of an abstract class, so the class
 * cannot be instantiated and each value is read by name. The fields are not final, so the values
 * are not compile-time constants and cannot serve as switch case labels. Any code with access
 * could also reassign them at run time. Values rise from the first field to the last, in runs of
 * consecutive numbers broken by gaps that no field here occupies. Nothing in this class reads or
 * changes the values; it has no methods, only data.
 */
package com.lannotix.miniapps;

/**
 * There is no constructor or method, so every use goes through the static fields.
 */
public abstract class R$layout {
  /**
   * The first 28 fields take the consecutive values 2131558400 through 2131558427. 2131558427
   * minus 2131558400 is 27, plus one for the first, which matches the 28 declarations before the
   * first gap.
   */
  public static int abc_action_bar_title_item = 2131558400;

  public static int abc_action_bar_up_container = 2131558401;

  public static int abc_action_menu_item_layout = 2131558402;

  public static int abc_action_menu_layout = 2131558403;

  public static int abc_action_mode_bar = 2131558404;

  public static int abc_action_mode_close_item_material = 2131558405;

  public static int abc_activity_chooser_view = 2131558406;

  public static int abc_activity_chooser_view_list_item = 2131558407;

  public static int abc_alert_dialog_button_bar_material = 2131558408;

  public static int abc_alert_dialog_material = 2131558409;

  public static int abc_alert_dialog_title_material = 2131558410;

  public static int abc_cascading_menu_item_layout = 2131558411;

  public static int abc_dialog_title_material = 2131558412;

  public static int abc_expanded_menu_layout = 2131558413;

  public static int abc_list_menu_item_checkbox = 2131558414;

  public static int abc_list_menu_item_icon = 2131558415;

  public static int abc_list_menu_item_layout = 2131558416;

  public static int abc_list_menu_item_radio = 2131558417;

  public static int abc_popup_menu_header_item_layout = 2131558418;

  public static int abc_popup_menu_item_layout = 2131558419;

  public static int abc_screen_content_include = 2131558420;

  public static int abc_screen_simple = 2131558421;

  public static int abc_screen_simple_overlay_action_mode = 2131558422;

  public static int abc_screen_toolbar = 2131558423;

  public static int abc_search_dropdown_item_icons_2line = 2131558424;

  public static int abc_search_view = 2131558425;

  public static int abc_select_dialog_material = 2131558426;

  public static int abc_tooltip = 2131558427;

  /**
   * The run breaks here: 2131558428, 2131558429 and 2131558430 have no field, and the jump to
   * 2131558436 below skips four more. Code that steps through values by adding one would reach
   * these unnamed numbers.
   */
  public static int activity_endisable_service = 2131558431;

  public static int activity_moe_debugger = 2131558436;

  public static int activity_moe_rich_landing = 2131558437;

  /**
   * This name is shared with a layout that DataBinderMapperImpl in this package keys on through
   * R.layout, and that mapper expects a view tag ending in _0 for it. The next value leaves a gap
   * of fifteen, 2131558439 through 2131558453.
   */
  public static int activity_naluri = 2131558438;

  public static int browser_actions_context_menu_page = 2131558454;

  public static int browser_actions_context_menu_row = 2131558455;

  /**
   * This name is shared with a layout that DataBinderMapperImpl handles. A longer field name
   * further down that ends the same way holds a different value, 2131558918, so a lookup keyed by
   * value keeps the two apart.
   */
  public static int button_side_by_side = 2131558456;

  /**
   * Five consecutive values, 2131558465 to 2131558469, follow a skip of eight after 2131558456.
   * The next field then jumps to 2131558473.
   */
  public static int com_facebook_activity_layout = 2131558465;

  public static int com_facebook_device_auth_dialog_fragment = 2131558466;

  public static int com_facebook_login_fragment = 2131558467;

  public static int com_facebook_smart_device_dialog_fragment = 2131558468;

  public static int com_facebook_tooltip_bubble = 2131558469;

  public static int country_code_row = 2131558473;

  public static int country_search_row = 2131558474;

  public static int custom_dialog = 2131558477;

  public static int customer360_carousel = 2131558478;

  /**
   * Fifteen fields take the consecutive values 2131558481 to 2131558495, one of several unbroken
   * runs in this class.
   */
  public static int design_bottom_navigation_item = 2131558481;

  public static int design_bottom_sheet_dialog = 2131558482;

  public static int design_layout_snackbar = 2131558483;

  public static int design_layout_snackbar_include = 2131558484;

  public static int design_layout_tab_icon = 2131558485;

  public static int design_layout_tab_text = 2131558486;

  public static int design_menu_item_action_area = 2131558487;

  public static int design_navigation_item = 2131558488;

  public static int design_navigation_item_header = 2131558489;

  public static int design_navigation_item_separator = 2131558490;

  public static int design_navigation_item_subheader = 2131558491;

  public static int design_navigation_menu = 2131558492;

  public static int design_navigation_menu_item = 2131558493;

  public static int design_text_input_end_icon = 2131558494;

  public static int design_text_input_start_icon = 2131558495;

  /**
   * Values are sparse here: 2131558499, then 2131558501 to 2131558503, then 2131558508 and
   * 2131558509. That leaves 2131558500 and 2131558504 to 2131558507 with no name in this class.
   */
  public static int dialog_custom_loading = 2131558499;

  public static int dialog_generic = 2131558501;

  public static int dialog_more_actions = 2131558502;

  public static int dialog_more_info = 2131558503;

  public static int dp_example = 2131558508;

  public static int dynamic_feature_install_fragment = 2131558509;

  /**
   * 2131558511 is followed by a skip of two, then six consecutive values from 2131558514 to
   * 2131558519.
   */
  public static int exo_list_divider = 2131558511;

  public static int exo_player_control_view = 2131558514;

  public static int exo_player_view = 2131558515;

  public static int exo_styled_settings_list = 2131558516;

  public static int exo_styled_settings_list_item = 2131558517;

  public static int exo_styled_sub_settings_list_item = 2131558518;

  public static int exo_track_selection_dialog = 2131558519;

  /**
   * The widest gap in the class comes just before this field. From 2131558519 to 2131558603, the
   * 83 values 2131558520 through 2131558602 have no field.
   */
  public static int fragment_interstitial = 2131558603;

  public static int fragment_interstitial_fallback = 2131558604;

  /**
   * DataBinderMapperImpl maps a layout by this name. After it comes a gap of 30 values before
   * 2131558641.
   */
  public static int fragment_naluri_mini_app = 2131558610;

  public static int fragment_splash = 2131558641;

  /**
   * DataBinderMapperImpl also maps a layout by this name. The last layout that mapper handles has
   * a similar name but the value 2131559075, and each has its own tag string there.
   */
  public static int fragment_terms_and_condition = 2131558650;

  public static int fragment_themed = 2131558651;

  public static int fragment_webview = 2131558662;

  /**
   * Twenty-one consecutive values, 2131558672 to 2131558692, cover this field and the twenty that
   * follow.
   */
  public static int ime_base_split_test_activity = 2131558672;

  public static int ime_secondary_split_test_activity = 2131558673;

  public static int inapp_activity = 2131558674;

  public static int inapp_cover = 2131558675;

  public static int inapp_cover_image = 2131558676;

  public static int inapp_footer = 2131558677;

  public static int inapp_half_interstitial = 2131558678;

  public static int inapp_half_interstitial_image = 2131558679;

  public static int inapp_header = 2131558680;

  public static int inapp_html_footer = 2131558681;

  public static int inapp_html_full = 2131558682;

  public static int inapp_html_header = 2131558683;

  public static int inapp_interstitial = 2131558684;

  public static int inapp_interstitial_image = 2131558685;

  public static int inbox_activity = 2131558686;

  public static int inbox_carousel_image_layout = 2131558687;

  public static int inbox_carousel_layout = 2131558688;

  public static int inbox_carousel_text_layout = 2131558689;

  public static int inbox_icon_message_layout = 2131558690;

  public static int inbox_list_view = 2131558691;

  public static int inbox_simple_message_layout = 2131558692;

  /**
   * After this pair, 2131558695 and 2131558696, the values jump by 19, 27 and 44 to the next three
   * fields. This stretch therefore holds few names among many numbers.
   */
  public static int item_action = 2131558695;

  public static int item_action_extra = 2131558696;

  public static int item_dial_code_header = 2131558715;

  public static int item_no_result = 2131558742;

  /**
   * Seven fields spread over 27 values here: 2131558786, 2131558790, 2131558795, 2131558805,
   * 2131558807, 2131558808 and 2131558812.
   */
  public static int layout_feedback = 2131558786;

  public static int layout_full_screen = 2131558790;

  public static int layout_info_banner = 2131558795;

  public static int layout_magic_text_field = 2131558805;

  public static int layout_no_connection = 2131558807;

  public static int layout_nudge = 2131558808;

  public static int layout_something_went_wrong = 2131558812;

  /**
   * Five consecutive values, 2131558823 to 2131558827, are followed by a skip of four before a run
   * of fourteen ending at 2131558845.
   */
  public static int m3_alert_dialog = 2131558823;

  public static int m3_alert_dialog_actions = 2131558824;

  public static int m3_alert_dialog_title = 2131558825;

  public static int m3_auto_complete_simple_item = 2131558826;

  public static int m3_side_sheet_dialog = 2131558827;

  public static int material_chip_input_combo = 2131558832;

  public static int material_clock_display = 2131558833;

  public static int material_clock_display_divider = 2131558834;

  public static int material_clock_period_toggle = 2131558835;

  public static int material_clock_period_toggle_land = 2131558836;

  public static int material_clockface_textview = 2131558837;

  public static int material_clockface_view = 2131558838;

  public static int material_radial_view_group = 2131558839;

  public static int material_textinput_timepicker = 2131558840;

  public static int material_time_chip = 2131558841;

  public static int material_time_input = 2131558842;

  public static int material_timepicker = 2131558843;

  public static int material_timepicker_dialog = 2131558844;

  public static int material_timepicker_textinput_display = 2131558845;

  /**
   * 32 consecutive values run from 2131558858 to 2131558889, the longest run before the large
   * block further down. 2131558889 minus 2131558858 is 31, plus one for the first, which matches
   * the 32 fields in this group.
   */
  public static int mtrl_alert_dialog = 2131558858;

  public static int mtrl_alert_dialog_actions = 2131558859;

  public static int mtrl_alert_dialog_title = 2131558860;

  public static int mtrl_alert_select_dialog_item = 2131558861;

  public static int mtrl_alert_select_dialog_multichoice = 2131558862;

  public static int mtrl_alert_select_dialog_singlechoice = 2131558863;

  public static int mtrl_auto_complete_simple_item = 2131558864;

  public static int mtrl_calendar_day = 2131558865;

  public static int mtrl_calendar_day_of_week = 2131558866;

  public static int mtrl_calendar_days_of_week = 2131558867;

  public static int mtrl_calendar_horizontal = 2131558868;

  public static int mtrl_calendar_month = 2131558869;

  public static int mtrl_calendar_month_labeled = 2131558870;

  public static int mtrl_calendar_month_navigation = 2131558871;

  public static int mtrl_calendar_months = 2131558872;

  public static int mtrl_calendar_vertical = 2131558873;

  public static int mtrl_calendar_year = 2131558874;

  public static int mtrl_layout_snackbar = 2131558875;

  public static int mtrl_layout_snackbar_include = 2131558876;

  public static int mtrl_navigation_rail_item = 2131558877;

  public static int mtrl_picker_actions = 2131558878;

  public static int mtrl_picker_dialog = 2131558879;

  public static int mtrl_picker_fullscreen = 2131558880;

  public static int mtrl_picker_header_dialog = 2131558881;

  public static int mtrl_picker_header_fullscreen = 2131558882;

  public static int mtrl_picker_header_selection_text = 2131558883;

  public static int mtrl_picker_header_title_text = 2131558884;

  public static int mtrl_picker_header_toggle = 2131558885;

  public static int mtrl_picker_text_input_date = 2131558886;

  public static int mtrl_picker_text_input_date_range = 2131558887;

  public static int mtrl_search_bar = 2131558888;

  public static int mtrl_search_view = 2131558889;

  /**
   * The run breaks singly twice here, since 2131558896 and 2131558899 have no field. From
   * 2131558900 to 2131558910 it is unbroken for eleven values.
   */
  public static int notification_action = 2131558894;

  public static int notification_action_tombstone = 2131558895;

  public static int notification_media_action = 2131558897;

  public static int notification_media_cancel_action = 2131558898;

  public static int notification_template_big_media = 2131558900;

  public static int notification_template_big_media_custom = 2131558901;

  public static int notification_template_big_media_narrow = 2131558902;

  public static int notification_template_big_media_narrow_custom = 2131558903;

  public static int notification_template_custom_big = 2131558904;

  public static int notification_template_icon_group = 2131558905;

  public static int notification_template_lines_media = 2131558906;

  public static int notification_template_media = 2131558907;

  public static int notification_template_media_custom = 2131558908;

  public static int notification_template_part_chronometer = 2131558909;

  public static int notification_template_part_time = 2131558910;

  /**
   * This field starts 120 declarations with consecutive values from 2131558915 to 2131559034.
   * 2131559034 minus 2131558915 is 119, plus one for the first, the longest unbroken run in the
   * class.
   */
  public static int phoenix_action_button_view = 2131558915;

  public static int phoenix_boarding_pass_passengers_view = 2131558916;

  public static int phoenix_boarding_pass_segments_view = 2131558917;

  public static int phoenix_button_side_by_side = 2131558918;

  public static int phoenix_card_feature_discovery_item = 2131558919;

  public static int phoenix_card_view_ecommerce_order = 2131558920;

  public static int phoenix_card_view_flight_order = 2131558921;

  public static int phoenix_chat_wallpaper_option_list = 2131558922;

  public static int phoenix_chip_view = 2131558923;

  public static int phoenix_chip_view_item = 2131558924;

  public static int phoenix_country_item_view = 2131558925;

  public static int phoenix_custom_shape_page_indicator = 2131558926;

  public static int phoenix_dialog_mascot_loader_page_view = 2131558927;

  public static int phoenix_dialog_modal_view = 2131558928;

  public static int phoenix_dialog_permission_page_view = 2131558929;

  public static int phoenix_empty_state = 2131558930;

  public static int phoenix_empty_state_view = 2131558931;

  public static int phoenix_item_banner = 2131558932;

  public static int phoenix_item_carousels = 2131558933;

  public static int phoenix_item_content = 2131558934;

  public static int phoenix_item_episode = 2131558935;

  public static int phoenix_item_list_view = 2131558936;

  public static int phoenix_item_order_booking_info = 2131558937;

  public static int phoenix_item_settings_list = 2131558938;

  public static int phoenix_item_view_all_orders = 2131558939;

  public static int phoenix_label_view_item = 2131558940;

  public static int phoenix_orders_view_ecommerce_card_item = 2131558941;

  public static int phoenix_orders_view_flight_card_item = 2131558942;

  public static int phoenix_permission_item_view = 2131558943;

  public static int phoenix_product_card = 2131558944;

  public static int phoenix_product_ride = 2131558945;

  public static int phoenix_product_view = 2131558946;

  public static int phoenix_products_view = 2131558947;

  /**
   * This name sorts alphabetically before the names just above it, yet its value, 2131558948, is
   * one more than the previous field's. Declaration order here follows the values, not the names.
   */
  public static int phoenix_galmero_item_ads = 2131558948;

  public static int phoenix_galmero_item_cardscarousel = 2131558949;

  public static int phoenix_galmero_item_carousels = 2131558950;

  public static int phoenix_shortcut = 2131558951;

  public static int phoenix_simple_dropdown_item_single_line = 2131558952;

  public static int phoenix_subscription_view = 2131558953;

  public static int phoenix_tile_card_view = 2131558954;

  public static int phoenix_tile_card_view_item = 2131558955;

  public static int phoenix_tiles_item_view = 2131558956;

  public static int phoenix_view_avatar_with_badges = 2131558957;

  public static int phoenix_view_boarding_pass_v2 = 2131558958;

  public static int phoenix_view_booking_information = 2131558959;

  public static int phoenix_view_bottom_overlay = 2131558960;

  public static int phoenix_view_cards_carousel = 2131558961;

  public static int phoenix_view_cards_carousel_item = 2131558962;

  public static int phoenix_view_carousels = 2131558963;

  public static int phoenix_view_chat_tutorial_page = 2131558964;

  public static int phoenix_view_chat_wallpaper = 2131558965;

  public static int phoenix_view_chat_wallpaper_page = 2131558966;

  public static int phoenix_view_chat_wallpaper_preview_page = 2131558967;

  public static int phoenix_view_chip = 2131558968;

  public static int phoenix_view_contents = 2131558969;

  public static int phoenix_view_countries = 2131558970;

  public static int phoenix_view_country = 2131558971;

  public static int phoenix_view_country_availability_page = 2131558972;

  public static int phoenix_view_dialog_box = 2131558973;

  public static int phoenix_view_ecommerce_order = 2131558974;

  public static int phoenix_view_episode = 2131558975;

  public static int phoenix_view_faces_error_page = 2131558976;

  public static int phoenix_view_feature_discovery_banner = 2131558977;

  public static int phoenix_view_feature_discovery_header = 2131558978;

  public static int phoenix_view_feature_discovery_item = 2131558979;

  public static int phoenix_view_field = 2131558980;

  public static int phoenix_view_filter_date = 2131558981;

  public static int phoenix_view_filter_page = 2131558982;

  public static int phoenix_view_filter_product = 2131558983;

  public static int phoenix_view_flight_order = 2131558984;

  public static int phoenix_view_google_wallet_button = 2131558985;

  public static int phoenix_view_google_wallet_condensed_button = 2131558986;

  public static int phoenix_view_hero_banner = 2131558987;

  public static int phoenix_view_item_expandable_list = 2131558988;

  public static int phoenix_view_loader = 2131558989;

  public static int phoenix_view_main_check_in_page = 2131558990;

  public static int phoenix_view_mascot_loader = 2131558991;

  public static int phoenix_view_membership_card = 2131558992;

  public static int phoenix_view_modal = 2131558993;

  public static int phoenix_view_nfc_tutorial = 2131558994;

  public static int phoenix_view_notification = 2131558995;

  public static int phoenix_view_order_ecommerce_card = 2131558996;

  public static int phoenix_view_order_flight_card = 2131558997;

  public static int phoenix_view_order_past_card = 2131558998;

  /**
   * The value is 2131558999 and the next field's is 2131559000, so the run continues without a gap
   * across that change in the leading digits.
   */
  public static int phoenix_view_pass_boarding_ = 2131558999;

  public static int phoenix_view_passenger_pass_boarding = 2131559000;

  public static int phoenix_view_permission = 2131559001;

  public static int phoenix_view_permission_page = 2131559002;

  public static int phoenix_view_product_card = 2131559003;

  public static int phoenix_view_product_ride_card = 2131559004;

  public static int phoenix_view_recipient_chat_bubble = 2131559005;

  public static int phoenix_view_recipient_chat_bubbles = 2131559006;

  public static int phoenix_view_recommended_content = 2131559007;

  public static int phoenix_view_red_toons_episode_read_page = 2131559008;

  public static int phoenix_view_red_toons_more_info = 2131559009;

  public static int phoenix_view_search_booking = 2131559010;

  public static int phoenix_view_segment_pass_boading = 2131559011;

  public static int phoenix_view_selection = 2131559012;

  public static int phoenix_view_selection_page = 2131559013;

  public static int phoenix_view_sender_chat_bubble = 2131559014;

  public static int phoenix_view_sender_chat_bubbles = 2131559015;

  public static int phoenix_view_settings_page = 2131559016;

  public static int phoenix_view_shortcut = 2131559017;

  public static int phoenix_view_shortcuts = 2131559018;

  public static int phoenix_view_slide_indicator = 2131559019;

  public static int phoenix_view_step = 2131559020;

  public static int phoenix_view_steps = 2131559021;

  public static int phoenix_view_subscription = 2131559022;

  public static int phoenix_view_subscriptions = 2131559023;

  public static int phoenix_view_switch = 2131559024;

  public static int phoenix_view_tab_flight = 2131559025;

  public static int phoenix_view_text = 2131559026;

  public static int phoenix_view_tile = 2131559027;

  public static int phoenix_view_toolbar = 2131559028;

  public static int phoenix_view_tooltip_dialog = 2131559029;

  public static int phoenix_view_user_profile = 2131559030;

  public static int phoenix_view_voucher = 2131559031;

  public static int phoenix_view_voucher_header = 2131559032;

  public static int phoenix_voucher_item_view = 2131559033;

  /**
   * This is the last value of the 120-value run. The next field jumps by 21, leaving 2131559035
   * through 2131559054 without a name here.
   */
  public static int phoenix_wallet_info_verification_view = 2131559034;

  /**
   * From here to the end the values are sparse again: 2131559055, 2131559058 to 2131559060,
   * 2131559066, 2131559068, then a six-value run from 2131559070.
   */
  public static int sdp_example = 2131559055;

  public static int select_dialog_item_material = 2131559058;

  public static int select_dialog_multichoice_material = 2131559059;

  public static int select_dialog_singlechoice_material = 2131559060;

  public static int sp_example = 2131559066;

  public static int ssp_example = 2131559068;

  public static int support_simple_spinner_dropdown_item = 2131559070;

  public static int tab_inapp_half_interstitial = 2131559071;

  public static int tab_inapp_half_interstitial_image = 2131559072;

  public static int tab_inapp_interstitial = 2131559073;

  public static int tab_inapp_interstitial_image = 2131559074;

  /**
   * DataBinderMapperImpl handles a layout by this name. The value is followed by a jump of 14 to
   * the last field, 2131559089.
   */
  public static int terms_and_conditions = 2131559075;

  /**
   * This is the highest value in the class, and every other field holds a smaller one. A value
   * above 2131559089 has no name here.
   */
  public static int view_holder_empty_view = 2131559089;
}
