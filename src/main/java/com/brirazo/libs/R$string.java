/*
 * Maps each named string resource to its Android resource ID, built from package byte 0x7f, type
 * byte 0x14 and a 16-bit entry index. The text itself lives in the resource tables, and a lookup
 * with the ID returns the version for the current locale and configuration, so changing wording
 * never touches this class. Fields run in string order of their names, and their IDs rise in that
 * same order.
 */
package com.brirazo.libs;

/**
 * Abstract, with static non-final int fields. Each read happens at run time, so these IDs cannot
 * be switch case labels, and a write from anywhere would redirect every later lookup through that
 * field.
 */
public abstract class R$string {
    /**
     * First and lowest string ID, entry 0x024a; every later field in this class has a larger
     * value.
     */
    public static int brirazo_acc_no = 0x7f14024a;
    public static int brirazo_account_already_exists_sub_title = 0x7f14024b;
    public static int brirazo_account_already_exists_title = 0x7f14024c;
    public static int brirazo_account_already_linked_sub_title = 0x7f14024d;
    public static int brirazo_account_already_linked_title = 0x7f14024e;
    public static int brirazo_account_blocked_button = 0x7f14024f;
    public static int brirazo_account_blocked_description = 0x7f140250;
    public static int brirazo_account_blocked_subtitle = 0x7f140251;
    public static int brirazo_account_blocked_title = 0x7f140252;
    public static int brirazo_account_get_support = 0x7f140253;
    public static int brirazo_account_internet_desc = 0x7f140254;
    public static int brirazo_account_link_account = 0x7f140255;
    public static int brirazo_account_link_description = 0x7f140256;
    public static int brirazo_account_login_description = 0x7f140257;
    public static int brirazo_account_need_help = 0x7f140258;
    public static int brirazo_account_restricted = 0x7f140259;
    public static int brirazo_back_to_super_app = 0x7f14025a;
    public static int brirazo_bank = 0x7f14025b;
    public static int brirazo_bank_bhd = 0x7f14025c;
    /**
     * Name used exactly as written, with the prefix appearing twice; a lookup reaches ID
     * 0x7f14025d only through this spelling.
     */
    public static int brirazo_brirazo_balance = 0x7f14025d;
    public static int brirazo_cancel = 0x7f14025e;
    public static int brirazo_choose_bank = 0x7f14025f;
    public static int brirazo_confirm = 0x7f140260;
    public static int brirazo_copy = 0x7f140261;
    public static int brirazo_customer_support = 0x7f140262;
    public static int brirazo_day = 0x7f140263;
    /**
     * A name that is a prefix of another sorts first, so this entry (0x0264) comes just before
     * brirazo_default_currency_balance (0x0265).
     */
    public static int brirazo_default_currency = 0x7f140264;
    public static int brirazo_default_currency_balance = 0x7f140265;
    public static int brirazo_done = 0x7f140266;
    public static int brirazo_download = 0x7f140267;
    public static int brirazo_download_brirazo = 0x7f140268;
    public static int brirazo_empty = 0x7f140269;
    public static int brirazo_enter_recovery_code = 0x7f14026a;
    public static int brirazo_error_dialog_description = 0x7f14026b;
    public static int brirazo_error_dialog_title = 0x7f14026c;
    public static int brirazo_footer_message = 0x7f14026d;
    public static int brirazo_forgot_pass_code = 0x7f14026e;
    public static int brirazo_general_error = 0x7f14026f;
    public static int brirazo_generic_button_title = 0x7f140270;
    public static int brirazo_generic_dialog_message = 0x7f140271;
    public static int brirazo_generic_dialog_title = 0x7f140272;
    public static int brirazo_hour = 0x7f140273;
    public static int brirazo_innvalid_code = 0x7f140274;
    public static int brirazo_instructions = 0x7f140275;
    public static int brirazo_internet_desc = 0x7f140276;
    public static int brirazo_internet_title = 0x7f140277;
    public static int brirazo_invalid_acc_dialog_description = 0x7f140278;
    public static int brirazo_invalid_acc_dialog_title = 0x7f140279;
    public static int brirazo_legal = 0x7f14027a;
    /**
     * brirazo_log_in (0x027b) precedes brirazo_login_error_msg (0x027c) because at the first
     * differing position '_' sorts before 'i'.
     */
    public static int brirazo_log_in = 0x7f14027b;
    public static int brirazo_login_error_msg = 0x7f14027c;
    public static int brirazo_login_token_error_description = 0x7f14027d;
    public static int brirazo_login_token_error_title = 0x7f14027e;
    public static int brirazo_max_attempt_title = 0x7f14027f;
    public static int brirazo_may_be_later_button = 0x7f140280;
    public static int brirazo_min = 0x7f140281;
    public static int brirazo_mobile_description = 0x7f140282;
    public static int brirazo_mobile_dialing_code = 0x7f140283;
    public static int brirazo_mobile_number = 0x7f140284;
    /**
     * Suffixed pair: _tnc_1 is 0x0285 and _tnc_2 is 0x0286, so the numbered parts also sit next to
     * each other in ID order.
     */
    public static int brirazo_mobile_number_screen_tnc_1 = 0x7f140285;
    public static int brirazo_mobile_number_screen_tnc_2 = 0x7f140286;
    public static int brirazo_mobile_send_code = 0x7f140287;
    public static int brirazo_mobile_subtitle = 0x7f140288;
    public static int brirazo_mobile_title = 0x7f140289;
    public static int brirazo_move_privacy_policy = 0x7f14028a;
    public static int brirazo_movepay = 0x7f14028b;
    public static int brirazo_movepay_balance = 0x7f14028c;
    /**
     * _sub_title (0x028d) sorts before _title (0x028e) because 's' precedes 't'. The same holds
     * for every _sub_title and _title pair with a shared stem in this class.
     */
    public static int brirazo_new_passcode_sub_title = 0x7f14028d;
    public static int brirazo_new_passcode_title = 0x7f14028e;
    public static int brirazo_no_transactions = 0x7f14028f;
    public static int brirazo_note_info = 0x7f140290;
    public static int brirazo_otp_screen_description = 0x7f140291;
    public static int brirazo_otp_screen_get_otp = 0x7f140292;
    public static int brirazo_otp_screen_get_resend_otp = 0x7f140293;
    public static int brirazo_otp_screen_subtitle = 0x7f140294;
    public static int brirazo_otp_screen_title = 0x7f140295;
    public static int brirazo_pass_code_used = 0x7f140296;
    public static int brirazo_passcode_screen_blocked = 0x7f140297;
    public static int brirazo_passcode_screen_confirm = 0x7f140298;
    public static int brirazo_passcode_screen_create = 0x7f140299;
    public static int brirazo_passcode_screen_login = 0x7f14029a;
    public static int brirazo_passcode_screen_preBlocked = 0x7f14029b;
    public static int brirazo_passcode_screen_unmatch_password = 0x7f14029c;
    public static int brirazo_passcode_screen_wrong_password = 0x7f14029d;
    public static int brirazo_pay_with_brirazo = 0x7f14029e;
    /**
     * Entry 0x02a0 follows 0x029e on the line above, so IDs are not dense and must never be
     * derived from a neighbour by arithmetic.
     */
    public static int brirazo_recent_transactions = 0x7f1402a0;
    /**
     * brirazo_recovery_code (0x02a1) opens a run of eleven names that share it as a prefix and
     * sort right after it, ending at 0x02ac.
     */
    public static int brirazo_recovery_code = 0x7f1402a1;
    public static int brirazo_recovery_code_desc = 0x7f1402a2;
    public static int brirazo_recovery_code_error = 0x7f1402a3;
    public static int brirazo_recovery_code_max_attempts_desc = 0x7f1402a4;
    public static int brirazo_recovery_code_max_attempts_sub_title = 0x7f1402a5;
    public static int brirazo_recovery_code_max_attempts_title = 0x7f1402a6;
    public static int brirazo_recovery_code_mismatch = 0x7f1402a7;
    public static int brirazo_recovery_code_new_passcode = 0x7f1402a8;
    public static int brirazo_recovery_code_new_passcode_btn = 0x7f1402a9;
    public static int brirazo_recovery_code_new_passcode_desc = 0x7f1402aa;
    public static int brirazo_recovery_code_question = 0x7f1402ab;
    public static int brirazo_recovery_code_text = 0x7f1402ac;
    public static int brirazo_recovery_continue = 0x7f1402ad;
    public static int brirazo_resend_limit_dialog_btn_okay = 0x7f1402ae;
    public static int brirazo_resend_limit_dialog_sub_title = 0x7f1402af;
    public static int brirazo_resend_limit_dialog_title = 0x7f1402b0;
    public static int brirazo_reset_pass_code_description = 0x7f1402b1;
    public static int brirazo_reset_pass_code_title = 0x7f1402b2;
    public static int brirazo_retry = 0x7f1402b3;
    public static int brirazo_review_age_error = 0x7f1402b4;
    public static int brirazo_review_confirmation_one = 0x7f1402b5;
    /**
     * The tc1 to tc8 entries run without gaps from 0x7f1402b6 to 0x7f1402bd, a difference of 7 for
     * 8 names. That density comes only from sorting and can change when names are added.
     */
    public static int brirazo_review_confirmation_tc1 = 0x7f1402b6;
    public static int brirazo_review_confirmation_tc2 = 0x7f1402b7;
    public static int brirazo_review_confirmation_tc3 = 0x7f1402b8;
    public static int brirazo_review_confirmation_tc4 = 0x7f1402b9;
    public static int brirazo_review_confirmation_tc5 = 0x7f1402ba;
    public static int brirazo_review_confirmation_tc6 = 0x7f1402bb;
    public static int brirazo_review_confirmation_tc7 = 0x7f1402bc;
    public static int brirazo_review_confirmation_tc8 = 0x7f1402bd;
    public static int brirazo_review_create_account = 0x7f1402be;
    public static int brirazo_review_dob = 0x7f1402bf;
    public static int brirazo_review_dob_error = 0x7f1402c0;
    public static int brirazo_review_email = 0x7f1402c1;
    public static int brirazo_review_email_error = 0x7f1402c2;
    public static int brirazo_review_female = 0x7f1402c3;
    public static int brirazo_review_ic_error = 0x7f1402c4;
    public static int brirazo_review_ic_no = 0x7f1402c5;
    public static int brirazo_review_invalid_ic_error = 0x7f1402c6;
    public static int brirazo_review_male = 0x7f1402c7;
    public static int brirazo_review_name = 0x7f1402c8;
    public static int brirazo_review_name_error = 0x7f1402c9;
    public static int brirazo_review_name_length_error = 0x7f1402ca;
    public static int brirazo_review_nationality = 0x7f1402cb;
    public static int brirazo_review_nationality_error = 0x7f1402cc;
    public static int brirazo_review_notify_info_confirm = 0x7f1402cd;
    public static int brirazo_review_notify_pass_info = 0x7f1402ce;
    public static int brirazo_review_passport_error = 0x7f1402cf;
    public static int brirazo_review_passport_expiry_error = 0x7f1402d0;
    public static int brirazo_review_ped = 0x7f1402d1;
    public static int brirazo_review_pno = 0x7f1402d2;
    public static int brirazo_review_screen_title = 0x7f1402d3;
    public static int brirazo_review_valid_email_error = 0x7f1402d4;
    public static int brirazo_review_validity_error = 0x7f1402d5;
    public static int brirazo_sec = 0x7f1402d6;
    public static int brirazo_session_time_up_dialog_btn_try_again = 0x7f1402d7;
    public static int brirazo_session_time_up_dialog_sub_title = 0x7f1402d8;
    public static int brirazo_session_time_up_dialog_title = 0x7f1402d9;
    /**
     * Follows the _dialog_ group at 0x02da because 'd' sorts before 't'.
     */
    public static int brirazo_session_time_up_try_again = 0x7f1402da;
    public static int brirazo_settings = 0x7f1402db;
    public static int brirazo_settings_get_help = 0x7f1402dc;
    public static int brirazo_settings_security_legal = 0x7f1402dd;
    public static int brirazo_settings_unlink_brirazo = 0x7f1402de;
    public static int brirazo_settings_unlink_dialog_btn = 0x7f1402df;
    public static int brirazo_settings_unlink_dialog_subtitle = 0x7f1402e0;
    /**
     * The index skips from 0x02e0 on the line above to 0x02e3 here.
     */
    public static int brirazo_top_up = 0x7f1402e3;
    public static int brirazo_top_up_now = 0x7f1402e4;
    public static int brirazo_transfer = 0x7f1402e5;
    public static int brirazo_transfer_funds_description = 0x7f1402e6;
    public static int brirazo_transfer_funds_heading = 0x7f1402e7;
    public static int brirazo_unable_sign_up_btn_dismiss = 0x7f1402e8;
    public static int brirazo_unable_sign_up_btn_download = 0x7f1402e9;
    public static int brirazo_unable_sign_up_dialog_description = 0x7f1402ea;
    public static int brirazo_unable_sign_up_dialog_sub_title = 0x7f1402eb;
    public static int brirazo_unable_sign_up_dialog_title = 0x7f1402ec;
    /**
     * Another skip, from 0x02ec to 0x02f0; within this class only the order of IDs holds, not
     * their spacing.
     */
    public static int brirazo_update_generic_box_message = 0x7f1402f0;
    public static int brirazo_update_generic_box_title = 0x7f1402f1;
    /**
     * upgrade_message_condition_1 to 3 (0x02f2 to 0x02f4) come before upgrade_msg (0x02f5) because
     * 'e' sorts before 's', and the title_condition set follows at 0x02f7.
     */
    public static int brirazo_upgrade_message_condition_1 = 0x7f1402f2;
    public static int brirazo_upgrade_message_condition_2 = 0x7f1402f3;
    public static int brirazo_upgrade_message_condition_3 = 0x7f1402f4;
    public static int brirazo_upgrade_msg = 0x7f1402f5;
    public static int brirazo_upgrade_now = 0x7f1402f6;
    public static int brirazo_upgrade_title_condition_1 = 0x7f1402f7;
    public static int brirazo_upgrade_title_condition_2 = 0x7f1402f8;
    public static int brirazo_upgrade_title_condition_3 = 0x7f1402f9;
    public static int brirazo_welcome_aboard = 0x7f1402fa;
    /**
     * First string without the brirazo_ prefix; it sorts after every brirazo_ name, and its index
     * leaps to 0x0c0b, far past 0x02fa on the line above.
     */
    public static int upgrade_message_sub_title = 0x7f140c0b;
    public static int upgrade_message_title = 0x7f140c0c;
    /**
     * Last and highest string ID, 0x7f140c0d.
     */
    public static int upgrade_your_brirazo_lite = 0x7f140c0d;
}
