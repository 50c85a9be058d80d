/*
 * Holds one public static int per layout entry, and other code reads each value by field name.
 * Nothing here calls anything or keeps state beyond these 120 values. The values rise by exactly
 * one per field in declaration order, from 2131558915 to 2131559034. None of them is shared with
 * the raw, string or style tables in this package.
 */
package com.lannotix.phoenix;

/**
 * Because the class is abstract, it cannot be created with new. It declares no methods, so every
 * use is a static field read such as R$layout.phoenix_view_modal.
 */
public abstract class R$layout {
  /**
   * The fields are static but not final, so they are not compile-time constants. A switch cannot
   * use them as case labels, callers read the current value at run time, and an assignment
   * anywhere would change what every later reader sees. This first field sets the base,
   * 2131558915, that the later values count up from.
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
  
  /**
   * Each value is the base plus the field's zero-based position. This field is position 14, so
   * 2131558915 + 14 = 2131558929.
   */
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
   * Values follow declaration order, not name order. phoenix_galmero_item_ads comes after
   * phoenix_products_view and takes the next number, 2131558948, one above 2131558947.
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
  
  /**
   * No two fields in this class share a value, so an int compared against these fields matches at
   * most one entry. For example, 2131558973 matches only phoenix_view_dialog_box.
   */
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
  
  /**
   * A value in the middle of the table still follows the same rule: position 74 gives 2131558915 +
   * 74 = 2131558989.
   */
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
  
  /**
   * Related names get separate, adjacent numbers. phoenix_view_selection is 2131559012 and
   * phoenix_view_selection_page is 2131559013, so one cannot stand in for the other.
   */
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
   * This is the last and largest value, 2131559034, which is the base plus 119. The raw table
   * starts far above it at 2131952123, so the ranges of the two tables do not overlap.
   */
  public static int phoenix_wallet_info_verification_view = 2131559034;
}
