/*
 * Maps each layout name to an int resource ID, so code can refer to an inflatable layout by field
 * instead of by a raw number. The class has no methods and no state beyond these static ints, so
 * nothing has to be called or set up in any order before a field is read. Each value follows
 * Android's packed resource ID form: the top byte is the package, the next byte is the resource
 * type, and the low 16 bits are the entry index. Every field here shares the upper half 0x7f0d and
 * differs only in the entry index. Fields appear in ascending ID order, not in name order.
 */
package com.lannotix.universalsearch;

/**
 * Abstract and without a constructor, so it is never instantiated and only its static fields are
 * read. The fields are not final, which makes them ordinary static fields rather than compile-time
 * constants. A reader therefore loads the current value at run time instead of having the number
 * copied into its own bytecode. Any code that assigns one of these fields changes the ID that
 * every later reader sees.
 */
public abstract class R$layout {
    /**
     * Lowest ID in the class. Worked split of 0x7f0d0000: the package byte is 0x7f, the type byte
     * is 0x0d, and the entry index is 0x0000. Each following field keeps 0x7f0d and only the low
     * 16 bits change. An int of this form is what Android inflation calls such as
     * LayoutInflater.inflate or Activity.setContentView accept.
     */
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
    /**
     * Entries run strictly one apart from 0x0000 up to abc_tooltip at 0x001b, the only unbroken
     * run of this length at the top of the class. Even so, no code should reach a neighbour by
     * adding or subtracting one from an ID.
     */
    public static int abc_screen_content_include = 0x7f0d0014;
    public static int abc_screen_simple = 0x7f0d0015;
    public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;
    public static int abc_screen_toolbar = 0x7f0d0017;
    public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;
    public static int abc_search_view = 0x7f0d0019;
    public static int abc_select_dialog_material = 0x7f0d001a;
    public static int abc_tooltip = 0x7f0d001b;
    /**
     * The entry index jumps from 0x001b on the line above to 0x001f here, so the fields are not
     * consecutive. Adding one to an ID does not give the next field's value, and looping over a
     * numeric range would hit values that no field here names.
     */
    public static int activity_endisable_service = 0x7f0d001f;
    public static int activity_moe_debugger = 0x7f0d0024;
    public static int activity_moe_rich_landing = 0x7f0d0025;
    /**
     * Another jump, from 0x0025 to 0x0036. Since the fields are sorted by value, a name that sorts
     * next alphabetically is not necessarily the next ID either.
     */
    public static int browser_actions_context_menu_page = 0x7f0d0036;
    public static int browser_actions_context_menu_row = 0x7f0d0037;
    public static int clear_all_dialog = 0x7f0d0040;
    public static int com_facebook_activity_layout = 0x7f0d0041;
    public static int com_facebook_device_auth_dialog_fragment = 0x7f0d0042;
    public static int com_facebook_login_fragment = 0x7f0d0043;
    public static int com_facebook_smart_device_dialog_fragment = 0x7f0d0044;
    public static int com_facebook_tooltip_bubble = 0x7f0d0045;
    /**
     * The index jumps from 0x0045 to 0x0049 here, and the next field skips again to 0x004d. Only
     * the literal value in each field identifies its layout.
     */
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
    /**
     * Index 0x0063 follows 0x005f, and 0x0064 is skipped before dialog_generic. Lookups must go
     * through the named field, never through an offset from a nearby one.
     */
    public static int dialog_custom_loading = 0x7f0d0063;
    public static int dialog_generic = 0x7f0d0065;
    public static int dialog_more_actions = 0x7f0d0066;
    public static int dialog_more_info = 0x7f0d0067;
    public static int discover_item = 0x7f0d006b;
    public static int dp_example = 0x7f0d006c;
    public static int dynamic_feature_install_fragment = 0x7f0d006d;
    /**
     * From here the entry indices spread further apart, for example 0x006d up to 0x006f and then
     * to 0x0072. Any table keyed by these IDs must treat them as sparse values, not as array
     * positions.
     */
    public static int exo_list_divider = 0x7f0d006f;
    public static int exo_player_control_view = 0x7f0d0072;
    public static int exo_player_view = 0x7f0d0073;
    public static int exo_styled_settings_list = 0x7f0d0074;
    public static int exo_styled_settings_list_item = 0x7f0d0075;
    public static int exo_styled_sub_settings_list_item = 0x7f0d0076;
    public static int exo_track_selection_dialog = 0x7f0d0077;
    /**
     * Largest jump so far, from 0x0077 to 0x00c9. An array indexed by the low 16 bits of every
     * field would need at least 0x02b2 (690) slots while only holding about 315 entries.
     */
    public static int fragment_initial_search = 0x7f0d00c9;
    public static int fragment_interstitial = 0x7f0d00cb;
    public static int fragment_interstitial_fallback = 0x7f0d00cc;
    public static int fragment_search_result = 0x7f0d00e7;
    public static int fragment_search_see_all = 0x7f0d00e8;
    public static int fragment_splash = 0x7f0d00f1;
    public static int fragment_themed = 0x7f0d00fb;
    public static int fragment_webview = 0x7f0d0106;
    /**
     * Values in this region keep rising with gaps between groups, for example 0x0106 on the line
     * above and then 0x0110 here. Ascending order still holds, so a binary search over the values
     * in field order would find any of them.
     */
    public static int ime_base_split_test_activity = 0x7f0d0110;
    public static int ime_secondary_split_test_activity = 0x7f0d0111;
    /**
     * A long contiguous run starts here: 0x0112 through 0x0124 with no index skipped. This is the
     * only stretch in the middle of the class where subtracting two IDs gives their distance in
     * the listing.
     */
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
    /**
     * The run breaks at 0x0127 and the next field jumps to 0x013b. Order by value continues to
     * match the order of the declarations.
     */
    public static int item_action = 0x7f0d0127;
    public static int item_action_extra = 0x7f0d0128;
    public static int item_dial_code_header = 0x7f0d013b;
    public static int item_no_result = 0x7f0d0156;
    /**
     * Three wide jumps in a row, from 0x0156 to 0x0182, 0x018b and 0x0195. IDs cannot be used to
     * infer how many layouts lie between two fields.
     */
    public static int layout_feedback = 0x7f0d0182;
    public static int layout_full_screen = 0x7f0d0186;
    public static int layout_info_banner = 0x7f0d018b;
    public static int layout_magic_text_field = 0x7f0d0195;
    public static int layout_no_connection = 0x7f0d0197;
    public static int layout_nudge = 0x7f0d0198;
    public static int layout_search_card = 0x7f0d019b;
    public static int layout_something_went_wrong = 0x7f0d019c;
    /**
     * Index 0x01a7 follows 0x019c. The contiguous runs begin again, for example 0x01a7 to 0x01ab
     * here and 0x01b0 to 0x01bd in the next group.
     */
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
    /**
     * Another unbroken run, 0x01ca through 0x01e9, covering 32 consecutive indices across the
     * fields below.
     */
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
    /**
     * Index 0x01ee follows 0x01e9. Within this group, 0x01f0 and 0x01f3 are skipped, so even
     * fields sharing a name prefix are not guaranteed to be adjacent.
     */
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
    /**
     * Start of the longest contiguous run in the class, 0x0203 through 0x027a, with every index
     * present. Even here, code must keep using field names, because the values are plain static
     * ints that can be reassigned.
     */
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
    /**
     * These three fields sit at 0x0224 to 0x0226, between phoenix_products_view (0x0223) and
     * phoenix_shortcut (0x0227). This confirms that declarations follow numeric order, not
     * alphabetical order, so a new field belongs at the position of its value.
     */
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
    /**
     * The name ends with an underscore and is used as it stands. A field can only be referenced by
     * its exact spelling, so the name has to match character for character.
     */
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
    /**
     * Name used exactly as declared. References to this ID must spell it the same way or they will
     * not compile.
     */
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
    /**
     * The long run ends at 0x027a and resumes at 0x0286. Gaps occur again through the rest of the
     * class.
     */
    public static int recent_search_item = 0x7f0d0286;
    public static int sdp_example = 0x7f0d028f;
    public static int search_item = 0x7f0d0290;
    public static int search_shimmer_layout = 0x7f0d0291;
    public static int select_dialog_item_material = 0x7f0d0292;
    public static int select_dialog_multichoice_material = 0x7f0d0293;
    public static int select_dialog_singlechoice_material = 0x7f0d0294;
    /**
     * 0x029a follows 0x0294 on the line above, and 0x029c comes next. The low-level examples here
     * are ordinary entries and follow the same rules as every other field.
     */
    public static int sp_example = 0x7f0d029a;
    public static int ssp_example = 0x7f0d029c;
    public static int support_simple_spinner_dropdown_item = 0x7f0d029e;
    /**
     * Last contiguous group before the final jump: 0x029e through 0x02a2.
     */
    public static int tab_inapp_half_interstitial = 0x7f0d029f;
    public static int tab_inapp_half_interstitial_image = 0x7f0d02a0;
    public static int tab_inapp_interstitial = 0x7f0d02a1;
    public static int tab_inapp_interstitial_image = 0x7f0d02a2;
    /**
     * Jump from 0x02a2 to 0x02b0. Together with the next line, this makes up the highest pair of
     * IDs in the class.
     */
    public static int universal_search_bar = 0x7f0d02b0;
    /**
     * Highest value here, 0x7f0d02b1. Every field lies between 0x7f0d0000 and this value. Each
     * value appears once, so no two names map to the same layout ID.
     */
    public static int view_holder_empty_view = 0x7f0d02b1;
}
