/*
 * Holds a flat table of named int identifiers, one public static field per name, with no methods
 * and no state besides the fields. Other code reads a field by name, such as R$id.toolbar, and
 * passes or compares the int, so the one rule binding the fields together is that their values
 * differ. Here that holds because the value climbs by exactly one from each field to the next,
 * from 0x7f0a0b7a on the first to 0x7f0a0d35 on the last, giving 444 distinct values.
 */
package com.lannotix.mobile;

/**
 * Declared abstract so it cannot be created with new; it only groups static fields that are read
 * through the class name. It declares no constructor, so Java supplies a default one, which
 * matters only to a subclass, and a subclass would reach these same static fields rather than hold
 * its own.
 */
public abstract class R$id {
	/**
	 * None of the fields is final, so none is a compile-time constant. Code in another class reads
	 * the current value on each access instead of having the number inlined, and these fields
	 * cannot appear as case labels in a switch statement, where if/else comparisons are needed
	 * instead. Assigning to a field at runtime would change what every later reader sees. This
	 * first field holds the lowest value in the class.
	 */
	public static int textinput_error = 0x7f0a0b7a;
	public static int textinput_helper_text = 0x7f0a0b7b;
	public static int textinput_placeholder = 0x7f0a0b7c;
	public static int textinput_prefix_text = 0x7f0a0b7d;
	public static int textinput_suffix_text = 0x7f0a0b7e;
	/**
	 * texture_view is 0x7f0a0b7f and the next field, textview_error_title, is 0x7f0a0b80. Adding
	 * one to a low hex digit of f carries into the digit above, so a single step can change two
	 * digits while the sequence stays gapless.
	 */
	public static int texture_view = 0x7f0a0b7f;
	public static int textview_error_title = 0x7f0a0b80;
	public static int textview_info_banner_title = 0x7f0a0b81;
	public static int textview_parent_msg = 0x7f0a0b82;
	public static int textview_parent_msg_sender = 0x7f0a0b83;
	public static int textview_sub_title = 0x7f0a0b84;
	public static int third_column_content = 0x7f0a0b85;
	public static int third_column_title = 0x7f0a0b86;
	public static int third_line = 0x7f0a0b87;
	public static int thumbnailView = 0x7f0a0b88;
	public static int tick = 0x7f0a0b89;
	public static int til_label1 = 0x7f0a0b8a;
	public static int til_label2 = 0x7f0a0b8b;
	public static int tileContainer = 0x7f0a0b8c;
	public static int tile_card_list = 0x7f0a0b8d;
	public static int tile_item = 0x7f0a0b8e;
	public static int tiles = 0x7f0a0b8f;
	public static int time = 0x7f0a0b90;
	public static int time_distance_rating_view = 0x7f0a0b91;
	public static int time_period = 0x7f0a0b92;
	public static int timestamp = 0x7f0a0b93;
	public static int timestamp_linear_layout = 0x7f0a0b94;
	public static int timestamp_relative_layout = 0x7f0a0b95;
	/**
	 * title, title2 and title_2 are three separate fields, 0x7f0a0b96, 0x7f0a0b97 and 0x7f0a0b9a,
	 * because Java treats any differing character, digits and underscores included, as a different
	 * name. A reference must use the exact spelling, or it gets a different identifier or fails to
	 * compile.
	 */
	public static int title = 0x7f0a0b96;
	public static int title2 = 0x7f0a0b97;
	public static int titleContainer = 0x7f0a0b98;
	public static int titleDividerNoCustom = 0x7f0a0b99;
	public static int title_2 = 0x7f0a0b9a;
	public static int title_icon = 0x7f0a0b9b;
	public static int title_moreinfo = 0x7f0a0b9c;
	public static int title_plan = 0x7f0a0b9d;
	public static int title_selection_gifs = 0x7f0a0b9e;
	public static int title_template = 0x7f0a0b9f;
	public static int title_text = 0x7f0a0ba0;
	public static int title_unlimited_deals = 0x7f0a0ba1;
	public static int tnc = 0x7f0a0ba2;
	public static int todo_step_item = 0x7f0a0ba3;
	public static int toggle = 0x7f0a0ba4;
	public static int toggle_faces_bypass = 0x7f0a0ba5;
	public static int toggle_point_to_regression = 0x7f0a0ba6;
	/**
	 * toolBarTitle (0x7f0a0ba7), toolbarTitle (0x7f0a0baa) and toolbar_title (0x7f0a0baf) differ
	 * only in letter case or underscores. Java names are case-sensitive, so these are three fields
	 * with three values. An int read from one of them never equals the int stored under another.
	 */
	public static int toolBarTitle = 0x7f0a0ba7;
	public static int toolbar = 0x7f0a0ba8;
	public static int toolbarSubTitle = 0x7f0a0ba9;
	public static int toolbarTitle = 0x7f0a0baa;
	public static int toolbarView = 0x7f0a0bab;
	public static int toolbar_background = 0x7f0a0bac;
	public static int toolbar_layout = 0x7f0a0bad;
	public static int toolbar_settings = 0x7f0a0bae;
	public static int toolbar_title = 0x7f0a0baf;
	public static int toolbar_top_up = 0x7f0a0bb0;
	/**
	 * The six tooltip_ fields form a contiguous block from 0x7f0a0bb1 to 0x7f0a0bb6. A shared
	 * prefix only places the names next to each other in the listing, so the values are adjacent
	 * but carry no other link.
	 */
	public static int tooltip_content = 0x7f0a0bb1;
	public static int tooltip_dialog_box = 0x7f0a0bb2;
	public static int tooltip_dialog_content_view = 0x7f0a0bb3;
	public static int tooltip_image = 0x7f0a0bb4;
	public static int tooltip_title = 0x7f0a0bb5;
	public static int tooltip_top_arrow = 0x7f0a0bb6;
	public static int top = 0x7f0a0bb7;
	public static int topLabel = 0x7f0a0bb8;
	public static int topPanel = 0x7f0a0bb9;
	public static int topSpace = 0x7f0a0bba;
	public static int topToBottom = 0x7f0a0bbb;
	public static int topUpFragment = 0x7f0a0bbc;
	public static int top_corners = 0x7f0a0bbd;
	public static int top_end_label = 0x7f0a0bbe;
	public static int top_guideline = 0x7f0a0bbf;
	public static int top_image = 0x7f0a0bc0;
	public static int top_start_text = 0x7f0a0bc1;
	public static int top_title = 0x7f0a0bc2;
	/**
	 * top_to_bottom, at 0x7f0a0bc3, sits eight steps after topToBottom at 0x7f0a0bbb. Similar
	 * names neither share a value nor sit at a fixed distance, so one cannot be derived from the
	 * other by adding an offset.
	 */
	public static int top_to_bottom = 0x7f0a0bc3;
	public static int total_redeemtion_cout = 0x7f0a0bc4;
	public static int touch_outside = 0x7f0a0bc5;
	public static int transaction_date = 0x7f0a0bc6;
	public static int transform = 0x7f0a0bc7;
	public static int transform_origin = 0x7f0a0bc8;
	public static int transitionToEnd = 0x7f0a0bc9;
	public static int transitionToStart = 0x7f0a0bca;
	public static int transition_clip = 0x7f0a0bcb;
	public static int transition_current_scene = 0x7f0a0bcc;
	public static int transition_image_transform = 0x7f0a0bcd;
	public static int transition_layout_save = 0x7f0a0bce;
	public static int transition_pause_alpha = 0x7f0a0bcf;
	public static int transition_position = 0x7f0a0bd0;
	public static int transition_scene_layoutid_cache = 0x7f0a0bd1;
	public static int transition_transform = 0x7f0a0bd2;
	public static int travel = 0x7f0a0bd3;
	public static int travelConfirmStepFragment = 0x7f0a0bd4;
	public static int travelConfirmStepGuestFragment = 0x7f0a0bd5;
	/**
	 * These three fields continue the one-step sequence with 0x7f0a0bd6, 0x7f0a0bd7 and
	 * 0x7f0a0bd8, even though their names do not fall alphabetically among the travel names around
	 * them. Each value follows the field's position in the listing, not its spelling.
	 */
	public static int solleBexPreviewBottomSheet = 0x7f0a0bd6;
	public static int solleBexPreviewGuestBottomSheet = 0x7f0a0bd7;
	public static int solleBexV2Fragment = 0x7f0a0bd8;
	public static int travel_doc = 0x7f0a0bd9;
	public static int travel_doc_form_view = 0x7f0a0bda;
	public static int travel_doc_sub_title = 0x7f0a0bdb;
	public static int travel_doc_title = 0x7f0a0bdc;
	public static int triangle = 0x7f0a0bdd;
	public static int try_again_button = 0x7f0a0bde;
	public static int tutorialWidget = 0x7f0a0bdf;
	public static int tvActionGameName = 0x7f0a0be0;
	/**
	 * tvAddCard is 0x7f0a0be1, while tv_add_card further down is 0x7f0a0c1d. The camel-case names
	 * and the underscore names are separate sets of fields, so code must pick the spelling that
	 * matches the identifier it expects.
	 */
	public static int tvAddCard = 0x7f0a0be1;
	public static int tvAnimatedDiscountPrice = 0x7f0a0be2;
	public static int tvAnimatedDiscountText = 0x7f0a0be3;
	public static int tvAnimatedFlightDiscountPrice = 0x7f0a0be4;
	public static int tvAnimatedFlightDiscountText = 0x7f0a0be5;
	public static int tvAnimatedFlightPrice = 0x7f0a0be6;
	public static int tvAnimatedPrice = 0x7f0a0be7;
	public static int tvAnimatedPriceText = 0x7f0a0be8;
	public static int tvAnimatedPriceTextDetails = 0x7f0a0be9;
	public static int tvAnimatedStrikeLine = 0x7f0a0bea;
	public static int tvBannerHeading = 0x7f0a0beb;
	public static int tvCategoryName = 0x7f0a0bec;
	public static int tvChannelName = 0x7f0a0bed;
	public static int tvCount = 0x7f0a0bee;
	/**
	 * tvDescription (0x7f0a0bef) and tv_description (0x7f0a0c39) follow the same pattern: two
	 * fields, two values, sixty-seven steps apart.
	 */
	public static int tvDescription = 0x7f0a0bef;
	public static int tvDescriptionSelectAmount = 0x7f0a0bf0;
	public static int tvDetails = 0x7f0a0bf1;
	public static int tvErrorDescription = 0x7f0a0bf2;
	public static int tvErrorTitle = 0x7f0a0bf3;
	public static int tvExploreObreLia = 0x7f0a0bf4;
	public static int tvFeedBack = 0x7f0a0bf5;
	public static int tvFlightAnimatedPriceText = 0x7f0a0bf6;
	public static int tvFooter = 0x7f0a0bf7;
	public static int tvHeader = 0x7f0a0bf8;
	public static int tvHeaderTheme = 0x7f0a0bf9;
	public static int tvHistoryBriraZo = 0x7f0a0bfa;
	public static int tvJoin = 0x7f0a0bfb;
	public static int tvLoginInstead = 0x7f0a0bfc;
	public static int tvMaxLimit = 0x7f0a0bfd;
	public static int tvMessage = 0x7f0a0bfe;
	public static int tvMostPlayedGameName = 0x7f0a0bff;
	/**
	 * This value, 0x7f0a0c00, is one past tvMostPlayedGameName at 0x7f0a0bff. The carry runs
	 * through two hex digits, turning 0bff into 0c00, and the difference is still exactly one.
	 */
	public static int tvNaluriPermission = 0x7f0a0c00;
	public static int tvName = 0x7f0a0c01;
	public static int tvNickname = 0x7f0a0c02;
	public static int tvNothingHere = 0x7f0a0c03;
	public static int tvPermission = 0x7f0a0c04;
	public static int tvPhone = 0x7f0a0c05;
	public static int tvPlaceholder = 0x7f0a0c06;
	public static int tvPointNumber = 0x7f0a0c07;
	public static int tvReceivedMessage = 0x7f0a0c08;
	public static int tvReceivedMessageTime = 0x7f0a0c09;
	public static int tvObreLiaDescription = 0x7f0a0c0a;
	public static int tvObreLiaHeader = 0x7f0a0c0b;
	public static int tvSecurity = 0x7f0a0c0c;
	public static int tvSeeMore = 0x7f0a0c0d;
	public static int tvSelectAmount = 0x7f0a0c0e;
	public static int tvSelected = 0x7f0a0c0f;
	public static int tvSentMessage = 0x7f0a0c10;
	public static int tvSentMessageTime = 0x7f0a0c11;
	public static int tvSsAttachText = 0x7f0a0c12;
	public static int tvState = 0x7f0a0c13;
	public static int tvTermsAndConditions = 0x7f0a0c14;
	public static int tvTermsDescription = 0x7f0a0c15;
	public static int tvTime = 0x7f0a0c16;
	public static int tvTotalAmount = 0x7f0a0c17;
	public static int tvTotalCurrency = 0x7f0a0c18;
	public static int tvTryAgain = 0x7f0a0c19;
	/**
	 * tv_1, tv_2 and tv_3 hold 0x7f0a0c1a, 0x7f0a0c1b and 0x7f0a0c1c. The digit in each name plays
	 * no part in the value. The three are consecutive only because their lines are adjacent, so
	 * each should be referenced by name rather than computed from tv_1 plus an index.
	 */
	public static int tv_1 = 0x7f0a0c1a;
	public static int tv_2 = 0x7f0a0c1b;
	public static int tv_3 = 0x7f0a0c1c;
	public static int tv_add_card = 0x7f0a0c1d;
	public static int tv_allow_access = 0x7f0a0c1e;
	public static int tv_amount = 0x7f0a0c1f;
	public static int tv_annual_price = 0x7f0a0c20;
	public static int tv_big_points_balance = 0x7f0a0c21;
	public static int tv_btn_delete = 0x7f0a0c22;
	public static int tv_btn_sub_header = 0x7f0a0c23;
	public static int tv_card_number = 0x7f0a0c24;
	public static int tv_card_tnc = 0x7f0a0c25;
	public static int tv_cardholder = 0x7f0a0c26;
	public static int tv_change_language = 0x7f0a0c27;
	public static int tv_choose_preset = 0x7f0a0c28;
	public static int tv_code = 0x7f0a0c29;
	public static int tv_copy = 0x7f0a0c2a;
	public static int tv_country_selection = 0x7f0a0c2b;
	public static int tv_country_selection_message = 0x7f0a0c2c;
	public static int tv_credit_balance = 0x7f0a0c2d;
	public static int tv_currency = 0x7f0a0c2e;
	public static int tv_currency_name = 0x7f0a0c2f;
	public static int tv_current_balance = 0x7f0a0c30;
	public static int tv_current_balance_number = 0x7f0a0c31;
	public static int tv_current_plan_change = 0x7f0a0c32;
	public static int tv_current_plan_title = 0x7f0a0c33;
	public static int tv_current_usage_count = 0x7f0a0c34;
	public static int tv_default = 0x7f0a0c35;
	public static int tv_delete_photo = 0x7f0a0c36;
	public static int tv_desc = 0x7f0a0c37;
	public static int tv_desc_count = 0x7f0a0c38;
	/**
	 * tv_description (0x7f0a0c39) is two steps after tv_desc (0x7f0a0c37), with tv_desc_count
	 * between them. A name that is a prefix of another shares nothing with it but nearness in the
	 * listing.
	 */
	public static int tv_description = 0x7f0a0c39;
	public static int tv_description_plan_unlimited_deals = 0x7f0a0c3a;
	public static int tv_description_thank_you = 0x7f0a0c3b;
	public static int tv_detraction_option = 0x7f0a0c3c;
	public static int tv_dob = 0x7f0a0c3d;
	public static int tv_doc_number = 0x7f0a0c3e;
	public static int tv_doc_number2 = 0x7f0a0c3f;
	public static int tv_earn_big_point_message = 0x7f0a0c40;
	public static int tv_exp_date = 0x7f0a0c41;
	public static int tv_exp_soon = 0x7f0a0c42;
	public static int tv_expand_desc = 0x7f0a0c43;
	public static int tv_expiry = 0x7f0a0c44;
	public static int tv_expiry_date = 0x7f0a0c45;
	public static int tv_faq = 0x7f0a0c46;
	public static int tv_feedback_error = 0x7f0a0c47;
	public static int tv_get_help = 0x7f0a0c48;
	public static int tv_heading = 0x7f0a0c49;
	public static int tv_how_it_works = 0x7f0a0c4a;
	public static int tv_import_contacts = 0x7f0a0c4b;
	public static int tv_key = 0x7f0a0c4c;
	public static int tv_label = 0x7f0a0c4d;
	public static int tv_label_photo = 0x7f0a0c4e;
	public static int tv_loading = 0x7f0a0c4f;
	public static int tv_loading_desc = 0x7f0a0c50;
	public static int tv_lob_description = 0x7f0a0c51;
	public static int tv_lob_title = 0x7f0a0c52;
	public static int tv_member_count = 0x7f0a0c53;
	public static int tv_merchant_info = 0x7f0a0c54;
	public static int tv_message = 0x7f0a0c55;
	public static int tv_msg_expire_card = 0x7f0a0c56;
	public static int tv_name = 0x7f0a0c57;
	public static int tv_nickname = 0x7f0a0c58;
	public static int tv_no_access = 0x7f0a0c59;
	public static int tv_no_access_msg = 0x7f0a0c5a;
	public static int tv_no_boarding_pass = 0x7f0a0c5b;
	public static int tv_no_request = 0x7f0a0c5c;
	public static int tv_no_result = 0x7f0a0c5d;
	public static int tv_no_transaction = 0x7f0a0c5e;
	public static int tv_passport = 0x7f0a0c5f;
	public static int tv_per_year = 0x7f0a0c60;
	public static int tv_photo = 0x7f0a0c61;
	public static int tv_pin_message_content = 0x7f0a0c62;
	public static int tv_plan_name = 0x7f0a0c63;
	public static int tv_pnr_no = 0x7f0a0c64;
	public static int tv_points = 0x7f0a0c65;
	public static int tv_privacy = 0x7f0a0c66;
	public static int tv_pts = 0x7f0a0c67;
	/**
	 * The three tv_pwd_condition fields run 0x7f0a0c68, 0x7f0a0c69, 0x7f0a0c6a. Their trailing
	 * digits 1 to 3 match their order, but nothing beyond their line order ties the numbers
	 * together.
	 */
	public static int tv_pwd_condition1 = 0x7f0a0c68;
	public static int tv_pwd_condition2 = 0x7f0a0c69;
	public static int tv_pwd_condition3 = 0x7f0a0c6a;
	public static int tv_question_care_to_tell = 0x7f0a0c6b;
	public static int tv_question_experience = 0x7f0a0c6c;
	public static int tv_question_lacking = 0x7f0a0c6d;
	public static int tv_receiver = 0x7f0a0c6e;
	public static int tv_recent_search = 0x7f0a0c6f;
	public static int tv_recent_transaction = 0x7f0a0c70;
	public static int tv_referralBanner_text = 0x7f0a0c71;
	public static int tv_referral_banner_heading = 0x7f0a0c72;
	public static int tv_referral_code_text = 0x7f0a0c73;
	public static int tv_referral_heading = 0x7f0a0c74;
	public static int tv_referral_tnc = 0x7f0a0c75;
	public static int tv_refresh = 0x7f0a0c76;
	public static int tv_reset_button = 0x7f0a0c77;
	public static int tv_scan = 0x7f0a0c78;
	public static int tv_scan_desc = 0x7f0a0c79;
	public static int tv_sender = 0x7f0a0c7a;
	public static int tv_snap = 0x7f0a0c7b;
	public static int tv_so_far_text = 0x7f0a0c7c;
	public static int tv_state = 0x7f0a0c7d;
	public static int tv_sync_contacts = 0x7f0a0c7e;
	public static int tv_tell_more = 0x7f0a0c7f;
	public static int tv_terms_and_conditions = 0x7f0a0c80;
	public static int tv_title = 0x7f0a0c81;
	public static int tv_title_plan_unlimited_deals = 0x7f0a0c82;
	public static int tv_title_thank_you = 0x7f0a0c83;
	public static int tv_tnc_signUp = 0x7f0a0c84;
	public static int tv_todo = 0x7f0a0c85;
	public static int tv_toolbar = 0x7f0a0c86;
	public static int tv_toolbar_title = 0x7f0a0c87;
	public static int tv_transaction_type = 0x7f0a0c88;
	public static int tv_upload_photo = 0x7f0a0c89;
	public static int tv_user_name = 0x7f0a0c8a;
	public static int tv_value = 0x7f0a0c8b;
	public static int tv_verify = 0x7f0a0c8c;
	public static int tv_very_dissatisfied = 0x7f0a0c8d;
	public static int tv_very_satisfied = 0x7f0a0c8e;
	public static int tv_view_more = 0x7f0a0c8f;
	public static int tv_visible_to_contacts = 0x7f0a0c90;
	public static int tv_visited_countries_description = 0x7f0a0c91;
	public static int tv_visited_countries_title = 0x7f0a0c92;
	public static int tv_your_superplus = 0x7f0a0c93;
	public static int tv_your_superplus_code = 0x7f0a0c94;
	public static int tvtnc = 0x7f0a0c95;
	public static int txt_about_us = 0x7f0a0c96;
	public static int txt_error_msg = 0x7f0a0c97;
	public static int txt_facebook = 0x7f0a0c98;
	public static int txt_google = 0x7f0a0c99;
	public static int txt_otp_error_msg = 0x7f0a0c9a;
	/**
	 * type, type_main and type_primary are 0x7f0a0c9b to 0x7f0a0c9d. The field named type is an
	 * ordinary int field and has no link to any Java type.
	 */
	public static int type = 0x7f0a0c9b;
	public static int type_main = 0x7f0a0c9c;
	public static int type_primary = 0x7f0a0c9d;
	public static int ucrop = 0x7f0a0c9e;
	public static int ucrop_frame = 0x7f0a0c9f;
	public static int ucrop_photobox = 0x7f0a0ca0;
	public static int unchecked = 0x7f0a0ca1;
	public static int unfollowChannel = 0x7f0a0ca2;
	public static int uniform = 0x7f0a0ca3;
	public static int uniqueIdTextView = 0x7f0a0ca4;
	public static int unknown = 0x7f0a0ca5;
	public static int unlabeled = 0x7f0a0ca6;
	public static int telteZoPlanListingFragment = 0x7f0a0ca7;
	public static int unlink_brirazo = 0x7f0a0ca8;
	public static int unlink_view = 0x7f0a0ca9;
	public static int up = 0x7f0a0caa;
	public static int updateDetail = 0x7f0a0cab;
	public static int update_title = 0x7f0a0cac;
	public static int upgradeFragment = 0x7f0a0cad;
	public static int useLogo = 0x7f0a0cae;
	public static int use_hardware_layer = 0x7f0a0caf;
	public static int user_interests_see_more = 0x7f0a0cb0;
	public static int user_name = 0x7f0a0cb1;
	public static int v_divider = 0x7f0a0cb2;
	public static int verificationStepFragment = 0x7f0a0cb3;
	public static int verificationStepGuestFragment = 0x7f0a0cb4;
	public static int verified = 0x7f0a0cb5;
	public static int verifiedFragment = 0x7f0a0cb6;
	public static int verifiedGuestFragment = 0x7f0a0cb7;
	public static int verified_content = 0x7f0a0cb8;
	public static int verifyOtpFragment = 0x7f0a0cb9;
	public static int verify_text = 0x7f0a0cba;
	public static int vertical = 0x7f0a0cbb;
	public static int vertical_only = 0x7f0a0cbc;
	public static int videoOverlay = 0x7f0a0cbd;
	/**
	 * videoView (0x7f0a0cbe) and video_view (0x7f0a0cc2) are another case-and-underscore pair with
	 * distinct values four steps apart.
	 */
	public static int videoView = 0x7f0a0cbe;
	public static int video_decoder_gl_surface_view = 0x7f0a0cbf;
	public static int video_frame = 0x7f0a0cc0;
	public static int video_preview = 0x7f0a0cc1;
	public static int video_view = 0x7f0a0cc2;
	public static int view = 0x7f0a0cc3;
	public static int view1 = 0x7f0a0cc4;
	public static int view2 = 0x7f0a0cc5;
	public static int viewLabel1 = 0x7f0a0cc6;
	public static int viewLabel1_value = 0x7f0a0cc7;
	public static int viewLabel2 = 0x7f0a0cc8;
	public static int viewLabel2_value = 0x7f0a0cc9;
	public static int viewMembers = 0x7f0a0cca;
	/**
	 * viewPager (0x7f0a0ccb), view_pager (0x7f0a0cd8) and viewpager (0x7f0a0ce6) are three
	 * spellings with three values, 13 and then 14 steps apart. Exact spelling is the only thing
	 * that selects among them.
	 */
	public static int viewPager = 0x7f0a0ccb;
	public static int viewPager_favourites = 0x7f0a0ccc;
	public static int viewPager_settings_list = 0x7f0a0ccd;
	public static int viewTabChatOptions = 0x7f0a0cce;
	public static int view_about_us = 0x7f0a0ccf;
	public static int view_clipped = 0x7f0a0cd0;
	public static int view_communities = 0x7f0a0cd1;
	public static int view_dialing_code = 0x7f0a0cd2;
	public static int view_divider_send_points = 0x7f0a0cd3;
	public static int view_flipper = 0x7f0a0cd4;
	public static int view_model_state_saving_id = 0x7f0a0cd5;
	public static int view_offset_helper = 0x7f0a0cd6;
	public static int view_overlay = 0x7f0a0cd7;
	public static int view_pager = 0x7f0a0cd8;
	public static int view_separator_1 = 0x7f0a0cd9;
	public static int view_separator_2 = 0x7f0a0cda;
	public static int view_social_center = 0x7f0a0cdb;
	public static int view_social_center1 = 0x7f0a0cdc;
	/**
	 * view_tag_instance_handle and view_tag_native_id, like the view_tree_ fields below, are plain
	 * int fields like the rest. Their values, 0x7f0a0cdd and 0x7f0a0cde onward, follow the same
	 * one-step rule.
	 */
	public static int view_tag_instance_handle = 0x7f0a0cdd;
	public static int view_tag_native_id = 0x7f0a0cde;
	public static int view_transition = 0x7f0a0cdf;
	public static int view_tree_lifecycle_owner = 0x7f0a0ce0;
	public static int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0ce1;
	public static int view_tree_saved_state_registry_owner = 0x7f0a0ce2;
	public static int view_tree_view_model_store_owner = 0x7f0a0ce3;
	public static int view_vertical_separator_1 = 0x7f0a0ce4;
	public static int view_vertical_separator_2 = 0x7f0a0ce5;
	public static int viewpager = 0x7f0a0ce6;
	public static int views_count = 0x7f0a0ce7;
	public static int visible = 0x7f0a0ce8;
	public static int visiblePassword = 0x7f0a0ce9;
	public static int visible_removing_fragment_view_tag = 0x7f0a0cea;
	public static int visitedCountriesFragment = 0x7f0a0ceb;
	public static int visitedCountrySelectionFragment = 0x7f0a0cec;
	public static int visited_countries_container = 0x7f0a0ced;
	public static int voucherFragment = 0x7f0a0cee;
	public static int voucher_card = 0x7f0a0cef;
	public static int voucher_card_footer = 0x7f0a0cf0;
	public static int voucher_content = 0x7f0a0cf1;
	public static int voucher_header = 0x7f0a0cf2;
	public static int voucher_header_desc = 0x7f0a0cf3;
	public static int voucher_header_title = 0x7f0a0cf4;
	public static int voucher_list = 0x7f0a0cf5;
	public static int voucher_view = 0x7f0a0cf6;
	public static int vp_unlimited_deals_types = 0x7f0a0cf7;
	public static int walletRecentTransactionFragment = 0x7f0a0cf8;
	public static int walletSettingsFragment = 0x7f0a0cf9;
	public static int wallet_recent_transaction_details_content = 0x7f0a0cfa;
	public static int wallpaper = 0x7f0a0cfb;
	public static int warning = 0x7f0a0cfc;
	public static int warning_container = 0x7f0a0cfd;
	public static int warning_icon = 0x7f0a0cfe;
	public static int warning_layout = 0x7f0a0cff;
	/**
	 * warning_msg is 0x7f0a0d00, one past warning_layout at 0x7f0a0cff. This is the second place
	 * where the carry spans two hex digits, this time from 0cff to 0d00.
	 */
	public static int warning_msg = 0x7f0a0d00;
	/**
	 * webView (0x7f0a0d01), webViewContainer and webViewFragment come before webview (0x7f0a0d04).
	 * Lowercase and camel-case names are different fields, so webView and webview do not match.
	 */
	public static int webView = 0x7f0a0d01;
	public static int webViewContainer = 0x7f0a0d02;
	public static int webViewFragment = 0x7f0a0d03;
	public static int webview = 0x7f0a0d04;
	public static int webview_fragment_layout = 0x7f0a0d05;
	public static int welcome_line = 0x7f0a0d06;
	public static int welcome_title = 0x7f0a0d07;
	public static int west = 0x7f0a0d08;
	public static int whats_new_container = 0x7f0a0d09;
	public static int whats_new_header = 0x7f0a0d0a;
	public static int whats_new_text = 0x7f0a0d0b;
	public static int when_playing = 0x7f0a0d0c;
	public static int wide = 0x7f0a0d0d;
	public static int window = 0x7f0a0d0e;
	public static int withText = 0x7f0a0d0f;
	public static int with_icon = 0x7f0a0d10;
	public static int withheld_points_layout = 0x7f0a0d11;
	public static int withinBounds = 0x7f0a0d12;
	public static int withlabel = 0x7f0a0d13;
	public static int workspaceIdTextView = 0x7f0a0d14;
	public static int wrap = 0x7f0a0d15;
	public static int wrap_content = 0x7f0a0d16;
	public static int wrap_content_constrained = 0x7f0a0d17;
	public static int wrap_reverse = 0x7f0a0d18;
	public static int wrapped_composition_tag = 0x7f0a0d19;
	public static int wrapper_controls = 0x7f0a0d1a;
	public static int wrapper_reset_rotate = 0x7f0a0d1b;
	public static int wrapper_rotate_by_angle = 0x7f0a0d1c;
	public static int wrapper_states = 0x7f0a0d1d;
	public static int x_left = 0x7f0a0d1e;
	public static int x_right = 0x7f0a0d1f;
	public static int xpress = 0x7f0a0d20;
	public static int year = 0x7f0a0d21;
	public static int yellow = 0x7f0a0d22;
	public static int yes_enroll = 0x7f0a0d23;
	public static int zone = 0x7f0a0d24;
	public static int zone_group = 0x7f0a0d25;
	public static int zone_label = 0x7f0a0d26;
	public static int zone_value = 0x7f0a0d27;
	public static int zoom = 0x7f0a0d28;
	/**
	 * The final thirteen fields run from 0x7f0a0d29 to 0x7f0a0d35, twelve steps. A reference must
	 * copy each of these names character for character, because a near-miss spelling either names
	 * another field or does not compile.
	 */
	public static int zxing_back_button = 0x7f0a0d29;
	public static int zxing_barcode_scanner = 0x7f0a0d2a;
	public static int zxing_barcode_surface = 0x7f0a0d2b;
	public static int zxing_camera_closed = 0x7f0a0d2c;
	public static int zxing_camera_error = 0x7f0a0d2d;
	public static int zxing_decode = 0x7f0a0d2e;
	public static int zxing_decode_failed = 0x7f0a0d2f;
	public static int zxing_decode_succeeded = 0x7f0a0d30;
	public static int zxing_possible_result_points = 0x7f0a0d31;
	public static int zxing_preview_failed = 0x7f0a0d32;
	public static int zxing_prewiew_size_ready = 0x7f0a0d33;
	public static int zxing_status_view = 0x7f0a0d34;
	/**
	 * This last field holds the highest value in the class, 0x7f0a0d35. Since every value lies in
	 * the gapless range 0x7f0a0b7a to 0x7f0a0d35, an int outside that range equals none of these
	 * fields.
	 */
	public static int zxing_viewfinder_view = 0x7f0a0d35;
}
