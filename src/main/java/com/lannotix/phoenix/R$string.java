/*
 * Holds 77 public static int values for string entries, read by field name and counting up by one
 * from 2132019175 to 2132019251 in declaration order. As in the other tables in this package, the
 * fields are not final, so they act as run-time values rather than compile-time constants.
 */
package com.lannotix.phoenix;

/**
 * The abstract modifier blocks new R$string(), and with no methods declared, access is only
 * through static reads.
 */
public abstract class R$string {
  /**
   * This is the base value; each later field equals 2132019175 plus its zero-based position in
   * this list.
   */
  public static int phoenix_activate_express_bag_drop = 2132019175;
  
  public static int phoenix_add_to_google_wallet_button_content_description = 2132019176;
  
  public static int phoenix_app_name = 2132019177;
  
  public static int phoenix_apply = 2132019178;
  
  public static int phoenix_arrive = 2132019179;
  
  public static int phoenix_baggage_drop = 2132019180;
  
  public static int phoenix_boarding_time = 2132019181;
  
  public static int phoenix_booking_no = 2132019182;
  
  public static int phoenix_booking_no_label = 2132019183;
  
  public static int phoenix_booking_search_desc = 2132019184;
  
  public static int phoenix_booking_search_title = 2132019185;
  
  public static int phoenix_bottom_hint = 2132019186;
  
  /**
   * For example, phoenix_cancel is position 12, giving 2132019175 + 12 = 2132019187.
   */
  public static int phoenix_cancel = 2132019187;
  
  public static int phoenix_cannot_find_booking = 2132019188;
  
  public static int phoenix_connecting_flight = 2132019189;
  
  public static int phoenix_continue_to_checkin = 2132019190;
  
  public static int phoenix_date = 2132019191;
  
  public static int phoenix_delivery_date = 2132019192;
  
  public static int phoenix_depart = 2132019193;
  
  public static int phoenix_depart_date = 2132019194;
  
  public static int phoenix_document_verification_required = 2132019195;
  
  public static int phoenix_drop_off = 2132019196;
  
  public static int phoenix_e_boarding_pass = 2132019197;
  
  public static int phoenix_e_bp_accept_msg = 2132019198;
  
  public static int phoenix_e_bp_do_not_accept_msg = 2132019199;
  
  public static int phoenix_e_bp_msg = 2132019200;
  
  public static int phoenix_edit = 2132019201;
  
  public static int phoenix_enrol_error_desc = 2132019202;
  
  public static int phoenix_enrol_error_title = 2132019203;
  
  public static int phoenix_estimated_pick_up = 2132019204;
  
  public static int phoenix_filter_reset = 2132019205;
  
  public static int phoenix_filter_title = 2132019206;
  
  public static int phoenix_first_name_or_surname = 2132019207;
  
  public static int phoenix_flight_no = 2132019208;
  
  public static int phoenix_gate = 2132019209;
  
  public static int phoenix_guest = 2132019210;
  
  public static int phoenix_infant = 2132019211;
  
  public static int phoenix_letsstart = 2132019212;
  
  public static int phoenix_next = 2132019213;
  
  public static int phoenix_nfc_footer = 2132019214;
  
  public static int phoenix_nfc_header = 2132019215;
  
  public static int phoenix_no_voucher_description = 2132019216;
  
  public static int phoenix_no_voucher_title = 2132019217;
  
  public static int phoenix_or = 2132019218;
  
  public static int phoenix_order_no = 2132019219;
  
  public static int phoenix_pay_now = 2132019220;
  
  public static int phoenix_pick_up = 2132019221;
  
  /**
   * The plain and _zh forms of each policy field take adjacent but distinct numbers, 2132019222
   * and 2132019223 here. Each is therefore a separate entry, and the caller decides which one to
   * read.
   */
  public static int phoenix_policy_1 = 2132019222;
  
  public static int phoenix_policy_1_zh = 2132019223;
  
  public static int phoenix_policy_2 = 2132019224;
  
  public static int phoenix_policy_2_zh = 2132019225;
  
  public static int phoenix_policy_3 = 2132019226;
  
  public static int phoenix_policy_3_zh = 2132019227;
  
  public static int phoenix_pre_order = 2132019228;
  
  public static int phoenix_premium_flex = 2132019229;
  
  public static int phoenix_previous = 2132019230;
  
  public static int phoenix_printed_boarding_pass_required = 2132019231;
  
  public static int phoenix_read_chip = 2132019232;
  
  public static int phoenix_rescheduled = 2132019233;
  
  public static int phoenix_retake_selfie = 2132019234;
  
  public static int phoenix_seat = 2132019235;
  
  public static int phoenix_see_all = 2132019236;
  
  public static int phoenix_select_flight = 2132019237;
  
  public static int phoenix_seq = 2132019238;
  
  public static int phoenix_share_or_download_bp = 2132019239;
  
  public static int phoenix_show_qr_code_for_bag_tags = 2132019240;
  
  public static int phoenix_skip = 2132019241;
  
  public static int phoenix_special_needs = 2132019242;
  
  public static int phoenix_ssr = 2132019243;
  
  /**
   * Lookups by value are one-to-one within this class: 2132019244 belongs only to
   * phoenix_start_check_in, and none of the 77 fields repeats a number.
   */
  public static int phoenix_start_check_in = 2132019244;
  
  public static int phoenix_status = 2132019245;
  
  public static int phoenix_stay_duration = 2132019246;
  
  public static int phoenix_swipe_down_to_switch_to_social_profile = 2132019247;
  
  public static int phoenix_terminal = 2132019248;
  
  public static int phoenix_try_again = 2132019249;
  
  public static int phoenix_your_upcoming_flights = 2132019250;
  
  /**
   * This is the last and largest value, 2132019251, which is the base plus 76. The style values
   * start above it at 2132084058, so no string field shares a number with a style field.
   */
  public static int phoenix_zone = 2132019251;
}
