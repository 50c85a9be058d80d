package com.lannotix.galmero;

public abstract class R {
  public static abstract class layout {
    public static int abc_action_bar_title_item = 0x7f0d0000;

    public static int abc_action_bar_up_container = 0x7f0d0001;

    public static int abc_action_menu_item_layout = 0x7f0d0002;

    public static int abc_action_menu_layout = 0x7f0d0003;

    public static int abc_action_mode_bar = 0x7f0d0004;

    public static int abc_action_mode_close_item_material = 0x7f0d0005;

    public static int abc_activity_chooser_view = 0x7f0d0006;

    public static int abc_activity_chooser_view_list_item = 0x7f0d0007;

    public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;

    public static int abc_alert_dialog_material = 0x7f0d0009;

    public static int abc_alert_dialog_title_material = 0x7f0d000a;

    public static int abc_cascading_menu_item_layout = 0x7f0d000b;

    public static int abc_dialog_title_material = 0x7f0d000c;

    public static int abc_expanded_menu_layout = 0x7f0d000d;

    public static int abc_list_menu_item_checkbox = 0x7f0d000e;

    public static int abc_list_menu_item_icon = 0x7f0d000f;

    public static int abc_list_menu_item_layout = 0x7f0d0010;

    public static int abc_list_menu_item_radio = 0x7f0d0011;

    public static int abc_popup_menu_header_item_layout = 0x7f0d0012;

    public static int abc_popup_menu_item_layout = 0x7f0d0013;

    public static int abc_screen_content_include = 0x7f0d0014;

    public static int abc_screen_simple = 0x7f0d0015;

    public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;

    public static int abc_screen_toolbar = 0x7f0d0017;

    public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;

    public static int abc_search_view = 0x7f0d0019;

    public static int abc_select_dialog_material = 0x7f0d001a;

    public static int abc_tooltip = 0x7f0d001b;

    public static int activity_address_book = 0x7f0d001c;

    public static int activity_country_listing = 0x7f0d001e;

    public static int activity_endisable_service = 0x7f0d001f;

    public static int activity_moe_debugger = 0x7f0d0024;

    public static int activity_moe_rich_landing = 0x7f0d0025;

    public static int activity_travel_doc = 0x7f0d0029;

    public static int browser_actions_context_menu_page = 0x7f0d0036;

    public static int browser_actions_context_menu_row = 0x7f0d0037;

    public static int com_facebook_activity_layout = 0x7f0d0041;

    public static int com_facebook_device_auth_dialog_fragment = 0x7f0d0042;

    public static int com_facebook_login_fragment = 0x7f0d0043;

    public static int com_facebook_smart_device_dialog_fragment = 0x7f0d0044;

    public static int com_facebook_tooltip_bubble = 0x7f0d0045;

    public static int country_code_row = 0x7f0d0049;

    public static int country_search_row = 0x7f0d004a;

    public static int custom_dialog = 0x7f0d004d;

    public static int customer360_carousel = 0x7f0d004e;

    public static int design_bottom_navigation_item = 0x7f0d0051;

    public static int design_bottom_sheet_dialog = 0x7f0d0052;

    public static int design_layout_snackbar = 0x7f0d0053;

    public static int design_layout_snackbar_include = 0x7f0d0054;

    public static int design_layout_tab_icon = 0x7f0d0055;

    public static int design_layout_tab_text = 0x7f0d0056;

    public static int design_menu_item_action_area = 0x7f0d0057;

    public static int design_navigation_item = 0x7f0d0058;

    public static int design_navigation_item_header = 0x7f0d0059;

    public static int design_navigation_item_separator = 0x7f0d005a;

    public static int design_navigation_item_subheader = 0x7f0d005b;

    public static int design_navigation_menu = 0x7f0d005c;

    public static int design_navigation_menu_item = 0x7f0d005d;

    public static int design_text_input_end_icon = 0x7f0d005e;

    public static int design_text_input_start_icon = 0x7f0d005f;

    public static int dialog_custom_loading = 0x7f0d0063;

    public static int dialog_generic = 0x7f0d0065;

    public static int dialog_more_actions = 0x7f0d0066;

    public static int dialog_more_info = 0x7f0d0067;

    public static int dp_example = 0x7f0d006c;

    public static int dynamic_feature_install_fragment = 0x7f0d006d;

    public static int exo_list_divider = 0x7f0d006f;

    public static int exo_player_control_view = 0x7f0d0072;

    public static int exo_player_view = 0x7f0d0073;

    public static int exo_styled_settings_list = 0x7f0d0074;

    public static int exo_styled_settings_list_item = 0x7f0d0075;

    public static int exo_styled_sub_settings_list_item = 0x7f0d0076;

    public static int exo_track_selection_dialog = 0x7f0d0077;

    public static int fragment_address_book = 0x7f0d008d;

    public static int fragment_address_details = 0x7f0d008e;

    public static int fragment_country_listing = 0x7f0d00a8;

    public static int fragment_delete_account = 0x7f0d00ab;

    public static int fragment_delete_account_tnc = 0x7f0d00ac;

    public static int fragment_dialog_cancel_deletion = 0x7f0d00af;

    public static int fragment_fav_member = 0x7f0d00b6;

    public static int fragment_fav_member_form_details = 0x7f0d00b7;

    public static int fragment_interstitial = 0x7f0d00cb;

    public static int fragment_interstitial_fallback = 0x7f0d00cc;

    public static int fragment_otp_limit = 0x7f0d00d8;

    public static int fragment_otp_verify = 0x7f0d00d9;

    public static int fragment_password_auth = 0x7f0d00da;

    public static int fragment_process_delete_account = 0x7f0d00dd;

    public static int fragment_request_otp = 0x7f0d00e4;

    public static int fragment_search_big_member = 0x7f0d00e6;

    public static int fragment_security_connections = 0x7f0d00eb;

    public static int fragment_social_account_type_dialog = 0x7f0d00f0;

    public static int fragment_splash = 0x7f0d00f1;

    public static int fragment_themed = 0x7f0d00fb;

    public static int fragment_travel_doc = 0x7f0d00fc;

    public static int fragment_webview = 0x7f0d0106;

    public static int ime_base_split_test_activity = 0x7f0d0110;

    public static int ime_secondary_split_test_activity = 0x7f0d0111;

    public static int inapp_activity = 0x7f0d0112;

    public static int inapp_cover = 0x7f0d0113;

    public static int inapp_cover_image = 0x7f0d0114;

    public static int inapp_footer = 0x7f0d0115;

    public static int inapp_half_interstitial = 0x7f0d0116;

    public static int inapp_half_interstitial_image = 0x7f0d0117;

    public static int inapp_header = 0x7f0d0118;

    public static int inapp_html_footer = 0x7f0d0119;

    public static int inapp_html_full = 0x7f0d011a;

    public static int inapp_html_header = 0x7f0d011b;

    public static int inapp_interstitial = 0x7f0d011c;

    public static int inapp_interstitial_image = 0x7f0d011d;

    public static int inbox_activity = 0x7f0d011e;

    public static int inbox_carousel_image_layout = 0x7f0d011f;

    public static int inbox_carousel_layout = 0x7f0d0120;

    public static int inbox_carousel_text_layout = 0x7f0d0121;

    public static int inbox_icon_message_layout = 0x7f0d0122;

    public static int inbox_list_view = 0x7f0d0123;

    public static int inbox_simple_message_layout = 0x7f0d0124;

    public static int item_action = 0x7f0d0127;

    public static int item_action_extra = 0x7f0d0128;

    public static int item_add_fav_member = 0x7f0d0129;

    public static int item_add_new_address = 0x7f0d012a;

    public static int item_add_new_address_dashed = 0x7f0d012b;

    public static int item_address = 0x7f0d012c;

    public static int item_address_header = 0x7f0d012d;

    public static int item_body = 0x7f0d0133;

    public static int item_dial_code_header = 0x7f0d013b;

    public static int item_fav_member = 0x7f0d0142;

    public static int item_fav_member_header = 0x7f0d0143;

    public static int item_guardian_relationship = 0x7f0d0149;

    public static int item_header = 0x7f0d014a;

    public static int item_no_result = 0x7f0d0156;

    public static int layout_feedback = 0x7f0d0182;

    public static int layout_form_address = 0x7f0d0184;

    public static int layout_form_friends = 0x7f0d0185;

    public static int layout_full_screen = 0x7f0d0186;

    public static int layout_guardian = 0x7f0d0188;

    public static int layout_info_banner = 0x7f0d018b;

    public static int layout_magic_text_field = 0x7f0d0195;

    public static int layout_no_connection = 0x7f0d0197;

    public static int layout_nudge = 0x7f0d0198;

    public static int layout_something_went_wrong = 0x7f0d019c;

    public static int m3_alert_dialog = 0x7f0d01a7;

    public static int m3_alert_dialog_actions = 0x7f0d01a8;

    public static int m3_alert_dialog_title = 0x7f0d01a9;

    public static int m3_auto_complete_simple_item = 0x7f0d01aa;

    public static int m3_side_sheet_dialog = 0x7f0d01ab;

    public static int material_chip_input_combo = 0x7f0d01b0;

    public static int material_clock_display = 0x7f0d01b1;

    public static int material_clock_display_divider = 0x7f0d01b2;

    public static int material_clock_period_toggle = 0x7f0d01b3;

    public static int material_clock_period_toggle_land = 0x7f0d01b4;

    public static int material_clockface_textview = 0x7f0d01b5;

    public static int material_clockface_view = 0x7f0d01b6;

    public static int material_radial_view_group = 0x7f0d01b7;

    public static int material_textinput_timepicker = 0x7f0d01b8;

    public static int material_time_chip = 0x7f0d01b9;

    public static int material_time_input = 0x7f0d01ba;

    public static int material_timepicker = 0x7f0d01bb;

    public static int material_timepicker_dialog = 0x7f0d01bc;

    public static int material_timepicker_textinput_display = 0x7f0d01bd;

    public static int mtrl_alert_dialog = 0x7f0d01ca;

    public static int mtrl_alert_dialog_actions = 0x7f0d01cb;

    public static int mtrl_alert_dialog_title = 0x7f0d01cc;

    public static int mtrl_alert_select_dialog_item = 0x7f0d01cd;

    public static int mtrl_alert_select_dialog_multichoice = 0x7f0d01ce;

    public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d01cf;

    public static int mtrl_auto_complete_simple_item = 0x7f0d01d0;

    public static int mtrl_calendar_day = 0x7f0d01d1;

    public static int mtrl_calendar_day_of_week = 0x7f0d01d2;

    public static int mtrl_calendar_days_of_week = 0x7f0d01d3;

    public static int mtrl_calendar_horizontal = 0x7f0d01d4;

    public static int mtrl_calendar_month = 0x7f0d01d5;

    public static int mtrl_calendar_month_labeled = 0x7f0d01d6;

    public static int mtrl_calendar_month_navigation = 0x7f0d01d7;

    public static int mtrl_calendar_months = 0x7f0d01d8;

    public static int mtrl_calendar_vertical = 0x7f0d01d9;

    public static int mtrl_calendar_year = 0x7f0d01da;

    public static int mtrl_layout_snackbar = 0x7f0d01db;

    public static int mtrl_layout_snackbar_include = 0x7f0d01dc;

    public static int mtrl_navigation_rail_item = 0x7f0d01dd;

    public static int mtrl_picker_actions = 0x7f0d01de;

    public static int mtrl_picker_dialog = 0x7f0d01df;

    public static int mtrl_picker_fullscreen = 0x7f0d01e0;

    public static int mtrl_picker_header_dialog = 0x7f0d01e1;

    public static int mtrl_picker_header_fullscreen = 0x7f0d01e2;

    public static int mtrl_picker_header_selection_text = 0x7f0d01e3;

    public static int mtrl_picker_header_title_text = 0x7f0d01e4;

    public static int mtrl_picker_header_toggle = 0x7f0d01e5;

    public static int mtrl_picker_text_input_date = 0x7f0d01e6;

    public static int mtrl_picker_text_input_date_range = 0x7f0d01e7;

    public static int mtrl_search_bar = 0x7f0d01e8;

    public static int mtrl_search_view = 0x7f0d01e9;

    public static int notification_action = 0x7f0d01ee;

    public static int notification_action_tombstone = 0x7f0d01ef;

    public static int notification_media_action = 0x7f0d01f1;

    public static int notification_media_cancel_action = 0x7f0d01f2;

    public static int notification_template_big_media = 0x7f0d01f4;

    public static int notification_template_big_media_custom = 0x7f0d01f5;

    public static int notification_template_big_media_narrow = 0x7f0d01f6;

    public static int notification_template_big_media_narrow_custom = 0x7f0d01f7;

    public static int notification_template_custom_big = 0x7f0d01f8;

    public static int notification_template_icon_group = 0x7f0d01f9;

    public static int notification_template_lines_media = 0x7f0d01fa;

    public static int notification_template_media = 0x7f0d01fb;

    public static int notification_template_media_custom = 0x7f0d01fc;

    public static int notification_template_part_chronometer = 0x7f0d01fd;

    public static int notification_template_part_time = 0x7f0d01fe;

    public static int phoenix_action_button_view = 0x7f0d0203;

    public static int phoenix_boarding_pass_passengers_view = 0x7f0d0204;

    public static int phoenix_boarding_pass_segments_view = 0x7f0d0205;

    public static int phoenix_button_side_by_side = 0x7f0d0206;

    public static int phoenix_card_feature_discovery_item = 0x7f0d0207;

    public static int phoenix_card_view_ecommerce_order = 0x7f0d0208;

    public static int phoenix_card_view_flight_order = 0x7f0d0209;

    public static int phoenix_chat_wallpaper_option_list = 0x7f0d020a;

    public static int phoenix_chip_view = 0x7f0d020b;

    public static int phoenix_chip_view_item = 0x7f0d020c;

    public static int phoenix_country_item_view = 0x7f0d020d;

    public static int phoenix_custom_shape_page_indicator = 0x7f0d020e;

    public static int phoenix_dialog_mascot_loader_page_view = 0x7f0d020f;

    public static int phoenix_dialog_modal_view = 0x7f0d0210;

    public static int phoenix_dialog_permission_page_view = 0x7f0d0211;

    public static int phoenix_empty_state = 0x7f0d0212;

    public static int phoenix_empty_state_view = 0x7f0d0213;

    public static int phoenix_item_banner = 0x7f0d0214;

    public static int phoenix_item_carousels = 0x7f0d0215;

    public static int phoenix_item_content = 0x7f0d0216;

    public static int phoenix_item_episode = 0x7f0d0217;

    public static int phoenix_item_list_view = 0x7f0d0218;

    public static int phoenix_item_order_booking_info = 0x7f0d0219;

    public static int phoenix_item_settings_list = 0x7f0d021a;

    public static int phoenix_item_view_all_orders = 0x7f0d021b;

    public static int phoenix_label_view_item = 0x7f0d021c;

    public static int phoenix_orders_view_ecommerce_card_item = 0x7f0d021d;

    public static int phoenix_orders_view_flight_card_item = 0x7f0d021e;

    public static int phoenix_permission_item_view = 0x7f0d021f;

    public static int phoenix_product_card = 0x7f0d0220;

    public static int phoenix_product_ride = 0x7f0d0221;

    public static int phoenix_product_view = 0x7f0d0222;

    public static int phoenix_products_view = 0x7f0d0223;

    public static int phoenix_galmero_item_ads = 0x7f0d0224;

    public static int phoenix_galmero_item_cardscarousel = 0x7f0d0225;

    public static int phoenix_galmero_item_carousels = 0x7f0d0226;

    public static int phoenix_shortcut = 0x7f0d0227;

    public static int phoenix_simple_dropdown_item_single_line = 0x7f0d0228;

    public static int phoenix_subscription_view = 0x7f0d0229;

    public static int phoenix_tile_card_view = 0x7f0d022a;

    public static int phoenix_tile_card_view_item = 0x7f0d022b;

    public static int phoenix_tiles_item_view = 0x7f0d022c;

    public static int phoenix_view_avatar_with_badges = 0x7f0d022d;

    public static int phoenix_view_boarding_pass_v2 = 0x7f0d022e;

    public static int phoenix_view_booking_information = 0x7f0d022f;

    public static int phoenix_view_bottom_overlay = 0x7f0d0230;

    public static int phoenix_view_cards_carousel = 0x7f0d0231;

    public static int phoenix_view_cards_carousel_item = 0x7f0d0232;

    public static int phoenix_view_carousels = 0x7f0d0233;

    public static int phoenix_view_chat_tutorial_page = 0x7f0d0234;

    public static int phoenix_view_chat_wallpaper = 0x7f0d0235;

    public static int phoenix_view_chat_wallpaper_page = 0x7f0d0236;

    public static int phoenix_view_chat_wallpaper_preview_page = 0x7f0d0237;

    public static int phoenix_view_chip = 0x7f0d0238;

    public static int phoenix_view_contents = 0x7f0d0239;

    public static int phoenix_view_countries = 0x7f0d023a;

    public static int phoenix_view_country = 0x7f0d023b;

    public static int phoenix_view_country_availability_page = 0x7f0d023c;

    public static int phoenix_view_dialog_box = 0x7f0d023d;

    public static int phoenix_view_ecommerce_order = 0x7f0d023e;

    public static int phoenix_view_episode = 0x7f0d023f;

    public static int phoenix_view_faces_error_page = 0x7f0d0240;

    public static int phoenix_view_feature_discovery_banner = 0x7f0d0241;

    public static int phoenix_view_feature_discovery_header = 0x7f0d0242;

    public static int phoenix_view_feature_discovery_item = 0x7f0d0243;

    public static int phoenix_view_field = 0x7f0d0244;

    public static int phoenix_view_filter_date = 0x7f0d0245;

    public static int phoenix_view_filter_page = 0x7f0d0246;

    public static int phoenix_view_filter_product = 0x7f0d0247;

    public static int phoenix_view_flight_order = 0x7f0d0248;

    public static int phoenix_view_google_wallet_button = 0x7f0d0249;

    public static int phoenix_view_google_wallet_condensed_button = 0x7f0d024a;

    public static int phoenix_view_hero_banner = 0x7f0d024b;

    public static int phoenix_view_item_expandable_list = 0x7f0d024c;

    public static int phoenix_view_loader = 0x7f0d024d;

    public static int phoenix_view_main_check_in_page = 0x7f0d024e;

    public static int phoenix_view_mascot_loader = 0x7f0d024f;

    public static int phoenix_view_membership_card = 0x7f0d0250;

    public static int phoenix_view_modal = 0x7f0d0251;

    public static int phoenix_view_nfc_tutorial = 0x7f0d0252;

    public static int phoenix_view_notification = 0x7f0d0253;

    public static int phoenix_view_order_ecommerce_card = 0x7f0d0254;

    public static int phoenix_view_order_flight_card = 0x7f0d0255;

    public static int phoenix_view_order_past_card = 0x7f0d0256;

    public static int phoenix_view_pass_boarding_ = 0x7f0d0257;

    public static int phoenix_view_passenger_pass_boarding = 0x7f0d0258;

    public static int phoenix_view_permission = 0x7f0d0259;

    public static int phoenix_view_permission_page = 0x7f0d025a;

    public static int phoenix_view_product_card = 0x7f0d025b;

    public static int phoenix_view_product_ride_card = 0x7f0d025c;

    public static int phoenix_view_recipient_chat_bubble = 0x7f0d025d;

    public static int phoenix_view_recipient_chat_bubbles = 0x7f0d025e;

    public static int phoenix_view_recommended_content = 0x7f0d025f;

    public static int phoenix_view_red_toons_episode_read_page = 0x7f0d0260;

    public static int phoenix_view_red_toons_more_info = 0x7f0d0261;

    public static int phoenix_view_search_booking = 0x7f0d0262;

    public static int phoenix_view_segment_pass_boading = 0x7f0d0263;

    public static int phoenix_view_selection = 0x7f0d0264;

    public static int phoenix_view_selection_page = 0x7f0d0265;

    public static int phoenix_view_sender_chat_bubble = 0x7f0d0266;

    public static int phoenix_view_sender_chat_bubbles = 0x7f0d0267;

    public static int phoenix_view_settings_page = 0x7f0d0268;

    public static int phoenix_view_shortcut = 0x7f0d0269;

    public static int phoenix_view_shortcuts = 0x7f0d026a;

    public static int phoenix_view_slide_indicator = 0x7f0d026b;

    public static int phoenix_view_step = 0x7f0d026c;

    public static int phoenix_view_steps = 0x7f0d026d;

    public static int phoenix_view_subscription = 0x7f0d026e;

    public static int phoenix_view_subscriptions = 0x7f0d026f;

    public static int phoenix_view_switch = 0x7f0d0270;

    public static int phoenix_view_tab_flight = 0x7f0d0271;

    public static int phoenix_view_text = 0x7f0d0272;

    public static int phoenix_view_tile = 0x7f0d0273;

    public static int phoenix_view_toolbar = 0x7f0d0274;

    public static int phoenix_view_tooltip_dialog = 0x7f0d0275;

    public static int phoenix_view_user_profile = 0x7f0d0276;

    public static int phoenix_view_voucher = 0x7f0d0277;

    public static int phoenix_view_voucher_header = 0x7f0d0278;

    public static int phoenix_voucher_item_view = 0x7f0d0279;

    public static int phoenix_wallet_info_verification_view = 0x7f0d027a;

    public static int galmero_episode_listing_fragment = 0x7f0d028a;

    public static int galmero_episode_read_fragment = 0x7f0d028b;

    public static int galmero_fragment = 0x7f0d028c;

    public static int galmero_more_info_fragment = 0x7f0d028d;

    public static int sc_item_menu_option = 0x7f0d028e;

    public static int sdp_example = 0x7f0d028f;

    public static int select_dialog_item_material = 0x7f0d0292;

    public static int select_dialog_multichoice_material = 0x7f0d0293;

    public static int select_dialog_singlechoice_material = 0x7f0d0294;

    public static int sp_example = 0x7f0d029a;

    public static int ssp_example = 0x7f0d029c;

    public static int support_simple_spinner_dropdown_item = 0x7f0d029e;

    public static int tab_inapp_half_interstitial = 0x7f0d029f;

    public static int tab_inapp_half_interstitial_image = 0x7f0d02a0;

    public static int tab_inapp_interstitial = 0x7f0d02a1;

    public static int tab_inapp_interstitial_image = 0x7f0d02a2;

    public static int view_holder_empty_view = 0x7f0d02b1;
  }

  public static abstract class font {
    public static int dmsans = 0x7f090007;

    public static int dmsans_bold = 0x7f090008;

    public static int dmsans_bold_italic = 0x7f090009;

    public static int dmsans_italic = 0x7f09000a;

    public static int dmsans_medium = 0x7f09000b;

    public static int dmsans_medium_italic = 0x7f09000c;

    public static int dmsans_regular = 0x7f09000d;

    public static int hero_new_regular = 0x7f09000e;

    public static int libre_baskerville_regular = 0x7f09000f;

    public static int phoenix_dmsans = 0x7f090010;

    public static int phoenix_dmsans_bold = 0x7f090011;

    public static int phoenix_dmsans_bold_italic = 0x7f090012;

    public static int phoenix_dmsans_italic = 0x7f090013;

    public static int phoenix_dmsans_medium = 0x7f090014;

    public static int phoenix_dmsans_medium_italic = 0x7f090015;

    public static int phoenix_dmsans_regular = 0x7f090016;

    public static int roboto_medium_numbers = 0x7f090017;
  }
}
