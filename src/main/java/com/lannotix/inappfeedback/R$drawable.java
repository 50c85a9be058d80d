/*
 * Maps 812 drawable names to integer identifiers, held as public static int fields of one abstract
 * class with no methods or logic. Every value begins with 0x7f08, so only the low 16 bits tell
 * entries apart. The values rise strictly from each field to the next, so no two fields share a
 * value. Callers read a field by its static name and hand the int to Android resource calls, which
 * take a drawable by such an identifier. Because the fields are not final, each read returns
 * whatever the field holds at that moment.
 */
package com.lannotix.inappfeedback;

/**
 * Declared abstract, so it can never be instantiated with new, and it holds only static state:
 * every field belongs to the class, and one loaded class object is shared by all code that reads
 * it. The fields are not final, so the values are not compile-time constants. Java therefore does
 * not copy them into callers at compile time, and callers fetch the current value on each access.
 * For the same reason, none of these fields can appear as a case label in a switch; code that
 * branches on them needs if and else chains. An assignment to any field from anywhere in the
 * program changes what every later reader sees.
 */
public abstract class R$drawable {
  /**
   * Under the standard Android layout of 0xPPTTEEEE, the low 16 bits are the entry index. Here
   * 0x00a7 is entry 167, so no entry below 167 is declared in this class. This first run is
   * contiguous: its 79 fields occupy 0x7f0800a7 through 0x7f0800f5 with no slot skipped. Working
   * the count: 0xf5 minus 0xa7 is 0x4e, plus one gives 0x4f, which is 79. Inserting a field inside
   * a contiguous run without a free slot would force later values to move or would collide with an
   * existing one.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f0800a7;
  
  public static int abc_action_bar_item_background_material = 0x7f0800a8;
  
  public static int abc_btn_borderless_material = 0x7f0800a9;
  
  public static int abc_btn_check_material = 0x7f0800aa;
  
  /**
   * Paired with the field above by adjacent values, 0xaa and 0xab. The adjacency comes only from
   * the values, which any assignment could change, so code should not compute one id from the
   * other by adding one.
   */
  public static int abc_btn_check_material_anim = 0x7f0800ab;
  
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f0800ac;
  
  public static int abc_btn_check_to_on_mtrl_015 = 0x7f0800ad;
  
  public static int abc_btn_colored_material = 0x7f0800ae;
  
  public static int abc_btn_default_mtrl_shape = 0x7f0800af;
  
  public static int abc_btn_radio_material = 0x7f0800b0;
  
  public static int abc_btn_radio_material_anim = 0x7f0800b1;
  
  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f0800b2;
  
  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f0800b3;
  
  /**
   * The two switch entries sit at 0xb4 and 0xb5, directly after the radio entries ending at 0xb3.
   * That keeps the whole run without holes so far, which the count at the head of the run relies
   * on.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f0800b4;
  
  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f0800b5;
  
  public static int abc_cab_background_internal_bg = 0x7f0800b6;
  
  public static int abc_cab_background_top_material = 0x7f0800b7;
  
  public static int abc_cab_background_top_mtrl_alpha = 0x7f0800b8;
  
  public static int abc_control_background_material = 0x7f0800b9;
  
  public static int abc_dialog_material_background = 0x7f0800ba;
  
  public static int abc_edit_text_material = 0x7f0800bb;
  
  public static int abc_ic_ab_back_material = 0x7f0800bc;
  
  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f0800bd;
  
  public static int abc_ic_clear_material = 0x7f0800be;
  
  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800bf;
  
  public static int abc_ic_go_search_api_material = 0x7f0800c0;
  
  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800c1;
  
  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f0800c2;
  
  public static int abc_ic_menu_overflow_material = 0x7f0800c3;
  
  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800c4;
  
  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800c5;
  
  public static int abc_ic_menu_share_mtrl_alpha = 0x7f0800c6;
  
  public static int abc_ic_search_api_material = 0x7f0800c7;
  
  public static int abc_ic_voice_search_api_material = 0x7f0800c8;
  
  public static int abc_item_background_holo_dark = 0x7f0800c9;
  
  public static int abc_item_background_holo_light = 0x7f0800ca;
  
  public static int abc_list_divider_material = 0x7f0800cb;
  
  public static int abc_list_divider_mtrl_alpha = 0x7f0800cc;
  
  public static int abc_list_focused_holo = 0x7f0800cd;
  
  public static int abc_list_longpressed_holo = 0x7f0800ce;
  
  public static int abc_list_pressed_holo_dark = 0x7f0800cf;
  
  public static int abc_list_pressed_holo_light = 0x7f0800d0;
  
  /**
   * The dark and light selector entries alternate through this stretch, from 0xd1 to 0xd6, each
   * variant one slot after its partner. Lookups must still go by name, since nothing here enforces
   * that a dark id plus one is its light partner.
   */
  public static int abc_list_selector_background_transition_holo_dark = 0x7f0800d1;
  
  public static int abc_list_selector_background_transition_holo_light = 0x7f0800d2;
  
  public static int abc_list_selector_disabled_holo_dark = 0x7f0800d3;
  
  public static int abc_list_selector_disabled_holo_light = 0x7f0800d4;
  
  public static int abc_list_selector_holo_dark = 0x7f0800d5;
  
  public static int abc_list_selector_holo_light = 0x7f0800d6;
  
  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800d7;
  
  public static int abc_popup_background_mtrl_mult = 0x7f0800d8;
  
  public static int abc_ratingbar_indicator_material = 0x7f0800d9;
  
  public static int abc_ratingbar_material = 0x7f0800da;
  
  public static int abc_ratingbar_small_material = 0x7f0800db;
  
  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f0800dc;
  
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800dd;
  
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800de;
  
  public static int abc_scrubber_primary_mtrl_alpha = 0x7f0800df;
  
  public static int abc_scrubber_track_mtrl_alpha = 0x7f0800e0;
  
  public static int abc_seekbar_thumb_material = 0x7f0800e1;
  
  public static int abc_seekbar_tick_mark_material = 0x7f0800e2;
  
  public static int abc_seekbar_track_material = 0x7f0800e3;
  
  public static int abc_spinner_mtrl_am_alpha = 0x7f0800e4;
  
  public static int abc_spinner_textfield_background_material = 0x7f0800e5;
  
  public static int abc_star_black_48dp = 0x7f0800e6;
  
  public static int abc_star_half_black_48dp = 0x7f0800e7;
  
  public static int abc_switch_thumb_material = 0x7f0800e8;
  
  public static int abc_switch_track_mtrl_alpha = 0x7f0800e9;
  
  public static int abc_tab_indicator_material = 0x7f0800ea;
  
  public static int abc_tab_indicator_mtrl_alpha = 0x7f0800eb;
  
  public static int abc_text_cursor_material = 0x7f0800ec;
  
  public static int abc_text_select_handle_left_mtrl = 0x7f0800ed;
  
  public static int abc_text_select_handle_middle_mtrl = 0x7f0800ee;
  
  public static int abc_text_select_handle_right_mtrl = 0x7f0800ef;
  
  public static int abc_textfield_activated_mtrl_alpha = 0x7f0800f0;
  
  public static int abc_textfield_default_mtrl_alpha = 0x7f0800f1;
  
  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f0800f2;
  
  public static int abc_textfield_search_default_mtrl_alpha = 0x7f0800f3;
  
  public static int abc_textfield_search_material = 0x7f0800f4;
  
  /**
   * This is the last field of the first contiguous run, at entry 0xf5, which is 245. The next
   * value, 0x109, jumps over 0xf6 through 0x108. That is 0x108 minus 0xf6 plus one, or 19 slots,
   * none of which is named in this class.
   */
  public static int abc_vector_test = 0x7f0800f5;
  
  /**
   * This field starts a run with small holes. After entry 0x109 the values continue at 0x10c,
   * skipping two slots, then 0x10e, skipping one, then 0x113, skipping four. An id in one of those
   * holes has no name here, so a reverse lookup from an int to a field name must allow for no
   * match.
   */
  public static int activities_card_default = 0x7f080109;
  
  public static int admin_label_bg = 0x7f08010c;
  
  public static int airasia_points = 0x7f08010e;
  
  public static int arrow_down_green = 0x7f080113;
  
  public static int arrow_down_grey = 0x7f080114;
  
  public static int attach_file_pin = 0x7f080117;
  
  public static int attach_ss = 0x7f080118;
  
  /**
   * The two entries at 0x11b and 0x11c sit next to each other. The show-and-hide pair here and the
   * back-arrow variants after it run without holes up to 0x120.
   */
  public static int avd_hide_password = 0x7f08011b;
  
  public static int avd_show_password = 0x7f08011c;
  
  public static int back_arrow = 0x7f08011d;
  
  public static int back_arrow_black = 0x7f08011e;
  
  public static int back_arrow_white = 0x7f08011f;
  
  public static int background_custom_listpopupwindow = 0x7f080120;
  
  /**
   * This value resumes at 0x124 after 0x120, so the three slots 0x121 through 0x123 are unnamed.
   * The bg_ prefixed run that follows has two further single holes, at 0x136 before bg_info_banner
   * and at 0x139 before bg_retry.
   */
  public static int banner_gifts_chat = 0x7f080124;
  
  public static int bg_attachment_type = 0x7f080125;
  
  public static int bg_button_text_selector = 0x7f080127;
  
  public static int bg_chat_button = 0x7f080128;
  
  public static int bg_chat_point_transfer_constant_points = 0x7f080129;
  
  public static int bg_communities = 0x7f08012a;
  
  public static int bg_date_sticky_header = 0x7f08012b;
  
  public static int bg_disable_follow_button = 0x7f08012c;
  
  public static int bg_disabled = 0x7f08012d;
  
  public static int bg_enabled = 0x7f08012e;
  
  public static int bg_error_red = 0x7f08012f;
  
  public static int bg_expanded_floating = 0x7f080130;
  
  /**
   * The name embeds what reads as a colour and a size, but the field holds only an int identifier
   * like every other one. Nothing in the class ties the name's suffix to the resource's content,
   * so renaming the resource would not be caught here.
   */
  public static int bg_f8f8f8_r8dp = 0x7f080131;
  
  public static int bg_follow_button = 0x7f080132;
  
  public static int bg_following_button = 0x7f080133;
  
  public static int bg_game_play_button = 0x7f080134;
  
  public static int bg_gif_list = 0x7f080135;
  
  public static int bg_info_banner = 0x7f080137;
  
  public static int bg_nickname = 0x7f080138;
  
  public static int bg_retry = 0x7f08013a;
  
  public static int bg_rounded_corner_emoji_view = 0x7f08013b;
  
  public static int bg_rounded_corner_grey_color = 0x7f08013c;
  
  public static int bg_shape_grey_circle = 0x7f08013d;
  
  public static int bg_social_profile = 0x7f08013e;
  
  public static int bg_submit_disable = 0x7f08013f;
  
  public static int bg_submit_enable = 0x7f080140;
  
  /**
   * This is the last bg_ entry, at 0x141. The next field jumps to 0x16e, skipping 0x142 through
   * 0x16d: 0x16d minus 0x142 is 0x2b, plus one gives 44 unnamed slots.
   */
  public static int bg_unstable_internet = 0x7f080141;
  
  public static int black_rounded_bg = 0x7f08016e;
  
  public static int blue_border_info = 0x7f08016f;
  
  public static int bottom_sheet_bg = 0x7f080173;
  
  public static int bottom_sheet_handle = 0x7f080174;
  
  /**
   * Eight btn_ entries fill 0x176 through 0x17d with no gap. They follow a single skipped slot at
   * 0x175, after bottom_sheet_handle at 0x174.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f080176;
  
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080177;
  
  public static int btn_checkbox_unchecked_mtrl = 0x7f080178;
  
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080179;
  
  public static int btn_radio_off_mtrl = 0x7f08017a;
  
  public static int btn_radio_off_to_on_mtrl_animation = 0x7f08017b;
  
  public static int btn_radio_on_mtrl = 0x7f08017c;
  
  public static int btn_radio_on_to_off_mtrl_animation = 0x7f08017d;
  
  /**
   * The value 0x17f leaves 0x17e unnamed. The button_ run that follows starts at 0x183, so 0x180
   * through 0x182 are skipped as well.
   */
  public static int btn_scroll_to_bottom = 0x7f08017f;
  
  /**
   * Ten button_ fields cover 0x183 through 0x18c exactly, one per slot. The identifiers then
   * continue without a hole through the channel entries to 0x190, where the chat run begins.
   */
  public static int button_oval_red_small = 0x7f080183;
  
  public static int button_oval_white_small = 0x7f080184;
  
  public static int button_round = 0x7f080185;
  
  public static int button_round_grey = 0x7f080186;
  
  public static int button_rounded = 0x7f080187;
  
  public static int button_rounded_grey = 0x7f080188;
  
  public static int button_rounded_grey_border = 0x7f080189;
  
  public static int button_rounded_white = 0x7f08018a;
  
  public static int button_square_curve = 0x7f08018b;
  
  public static int button_white_red_stroke = 0x7f08018c;
  
  public static int calender_green = 0x7f08018d;
  
  public static int channel_follow_selector = 0x7f08018e;
  
  public static int channels_logo = 0x7f08018f;
  
  /**
   * The chat run spans 0x190 to 0x1a4, which is 21 slots, but declares 20 fields. The one hole is
   * 0x19e, between the recent-sticker entry at 0x19d and the profile placeholder at 0x19f.
   */
  public static int chat = 0x7f080190;
  
  public static int chat_bg_rounded_red = 0x7f080191;
  
  public static int chat_convo_bg_dark = 0x7f080192;
  
  public static int chat_convo_bg_light = 0x7f080193;
  
  public static int chat_default_received_bubble = 0x7f080194;
  
  public static int chat_default_reply_bubble = 0x7f080195;
  
  public static int chat_default_sent_bubble = 0x7f080196;
  
  public static int chat_empty_sticker_img = 0x7f080197;
  
  public static int chat_explore_icon = 0x7f080198;
  
  public static int chat_ic_friends = 0x7f080199;
  
  public static int chat_ic_gift = 0x7f08019a;
  
  public static int chat_ic_image = 0x7f08019b;
  
  public static int chat_ic_new_chat = 0x7f08019c;
  
  public static int chat_ic_recent_sticker_24px = 0x7f08019d;
  
  public static int chat_img_placeholder_profile = 0x7f08019f;
  
  public static int chat_message_me_icon = 0x7f0801a0;
  
  public static int chat_no_communities_icon = 0x7f0801a1;
  
  public static int chat_red_dot_ic = 0x7f0801a2;
  
  public static int chat_send_points_bottom_overlay = 0x7f0801a3;
  
  public static int chat_unread_msg_red = 0x7f0801a4;
  
  public static int checked_round_theme = 0x7f0801a5;
  
  /**
   * The value 0x1a7 skips 0x1a6. The chip and circle entries then run to 0x1ac, and 0x1ad is
   * skipped before circular_edges_card at 0x1ae.
   */
  public static int chip_background = 0x7f0801a7;
  
  public static int chip_outline = 0x7f0801a8;
  
  public static int chip_outline_selected = 0x7f0801a9;
  
  public static int chip_selector_tab = 0x7f0801aa;
  
  public static int circle_background_category_game = 0x7f0801ab;
  
  public static int circle_background_selected_category_game = 0x7f0801ac;
  
  public static int circular_edges_card = 0x7f0801ae;
  
  /**
   * A 19-field run fills 0x1b0 through 0x1c2 with no hole; 0x1c2 minus 0x1b0 plus one is 0x13,
   * which is 19. Entry 0x1af, just before it, is unnamed.
   */
  public static int com_facebook_auth_dialog_background = 0x7f0801b0;
  
  public static int com_facebook_auth_dialog_cancel_background = 0x7f0801b1;
  
  public static int com_facebook_auth_dialog_header_background = 0x7f0801b2;
  
  public static int com_facebook_button_background = 0x7f0801b3;
  
  public static int com_facebook_button_icon = 0x7f0801b4;
  
  public static int com_facebook_button_like_background = 0x7f0801b5;
  
  public static int com_facebook_button_like_icon_selected = 0x7f0801b6;
  
  public static int com_facebook_close = 0x7f0801b7;
  
  public static int com_facebook_favicon_blue = 0x7f0801b8;
  
  public static int com_facebook_profile_picture_blank_portrait = 0x7f0801b9;
  
  public static int com_facebook_profile_picture_blank_square = 0x7f0801ba;
  
  public static int com_facebook_tooltip_black_background = 0x7f0801bb;
  
  public static int com_facebook_tooltip_black_bottomnub = 0x7f0801bc;
  
  public static int com_facebook_tooltip_black_topnub = 0x7f0801bd;
  
  public static int com_facebook_tooltip_black_xout = 0x7f0801be;
  
  public static int com_facebook_tooltip_blue_background = 0x7f0801bf;
  
  public static int com_facebook_tooltip_blue_bottomnub = 0x7f0801c0;
  
  public static int com_facebook_tooltip_blue_topnub = 0x7f0801c1;
  
  public static int com_facebook_tooltip_blue_xout = 0x7f0801c2;
  
  /**
   * This entry, at 0x1c3, is followed by an 18-field run from 0x1c4 to 0x1d5 with no holes. That
   * run has nine dark and nine light variants, in matching order: base, focused, normal and
   * normal_background for the icon form, then the same for the text form, with one disabled entry
   * in each form.
   */
  public static int common_full_open_on_phone = 0x7f0801c3;
  
  public static int common_google_signin_btn_icon_dark = 0x7f0801c4;
  
  public static int common_google_signin_btn_icon_dark_focused = 0x7f0801c5;
  
  public static int common_google_signin_btn_icon_dark_normal = 0x7f0801c6;
  
  public static int common_google_signin_btn_icon_dark_normal_background = 0x7f0801c7;
  
  public static int common_google_signin_btn_icon_disabled = 0x7f0801c8;
  
  public static int common_google_signin_btn_icon_light = 0x7f0801c9;
  
  public static int common_google_signin_btn_icon_light_focused = 0x7f0801ca;
  
  public static int common_google_signin_btn_icon_light_normal = 0x7f0801cb;
  
  public static int common_google_signin_btn_icon_light_normal_background = 0x7f0801cc;
  
  public static int common_google_signin_btn_text_dark = 0x7f0801cd;
  
  public static int common_google_signin_btn_text_dark_focused = 0x7f0801ce;
  
  public static int common_google_signin_btn_text_dark_normal = 0x7f0801cf;
  
  public static int common_google_signin_btn_text_dark_normal_background = 0x7f0801d0;
  
  public static int common_google_signin_btn_text_disabled = 0x7f0801d1;
  
  public static int common_google_signin_btn_text_light = 0x7f0801d2;
  
  public static int common_google_signin_btn_text_light_focused = 0x7f0801d3;
  
  public static int common_google_signin_btn_text_light_normal = 0x7f0801d4;
  
  public static int common_google_signin_btn_text_light_normal_background = 0x7f0801d5;
  
  /**
   * The value 0x1d9 skips 0x1d6 through 0x1d8. The ct_ fields after it then fill 0x1da to 0x1e4,
   * which is 11 fields in 11 slots.
   */
  public static int cross_button_black = 0x7f0801d9;
  
  public static int ct_audio = 0x7f0801da;
  
  public static int ct_close = 0x7f0801db;
  
  public static int ct_ic_arrow_back_white_24dp = 0x7f0801dc;
  
  public static int ct_ic_fullscreen_expand = 0x7f0801dd;
  
  public static int ct_image = 0x7f0801de;
  
  public static int ct_read_circle = 0x7f0801df;
  
  public static int ct_selected_dot = 0x7f0801e0;
  
  public static int ct_unselected_dot = 0x7f0801e1;
  
  public static int ct_video_1 = 0x7f0801e2;
  
  public static int ct_volume_off = 0x7f0801e3;
  
  public static int ct_volume_on = 0x7f0801e4;
  
  public static int cursor_purple = 0x7f0801e5;
  
  public static int custom_show_hide_password_grey = 0x7f0801e6;
  
  /**
   * Five design_ entries fill 0x1ea through 0x1ee, after a three-slot hole at 0x1e7 to 0x1e9. The
   * next three fields each follow a hole: 0x1f3 skips four slots, 0x1f5 skips one and 0x1f7 skips
   * one.
   */
  public static int design_fab_background = 0x7f0801ea;
  
  public static int design_ic_visibility = 0x7f0801eb;
  
  public static int design_ic_visibility_off = 0x7f0801ec;
  
  public static int design_password_eye = 0x7f0801ed;
  
  public static int design_snackbar_background = 0x7f0801ee;
  
  public static int dot_indicator_selector = 0x7f0801f3;
  
  public static int empty_app_contacts = 0x7f0801f5;
  
  public static int errorstate_image = 0x7f0801f7;
  
  /**
   * The exo_ run spans 0x1fa to 0x24a, which is 81 slots, and declares 79 fields. The two unnamed
   * slots are 0x245 and 0x246, marked further down. A loop that assumes every id between the first
   * and last exo_ value has a name would hit those two.
   */
  public static int exo_edit_mode_logo = 0x7f0801fa;
  
  public static int exo_ic_audiotrack = 0x7f0801fb;
  
  public static int exo_ic_check = 0x7f0801fc;
  
  public static int exo_ic_chevron_left = 0x7f0801fd;
  
  public static int exo_ic_chevron_right = 0x7f0801fe;
  
  public static int exo_ic_default_album_image = 0x7f0801ff;
  
  public static int exo_ic_forward = 0x7f080200;
  
  public static int exo_ic_fullscreen_enter = 0x7f080201;
  
  public static int exo_ic_fullscreen_exit = 0x7f080202;
  
  public static int exo_ic_pause_circle_filled = 0x7f080203;
  
  public static int exo_ic_play_circle_filled = 0x7f080204;
  
  public static int exo_ic_rewind = 0x7f080205;
  
  public static int exo_ic_settings = 0x7f080206;
  
  public static int exo_ic_skip_next = 0x7f080207;
  
  public static int exo_ic_skip_previous = 0x7f080208;
  
  public static int exo_ic_speed = 0x7f080209;
  
  public static int exo_ic_subtitle_off = 0x7f08020a;
  
  public static int exo_ic_subtitle_on = 0x7f08020b;
  
  public static int exo_icon_circular_play = 0x7f08020c;
  
  public static int exo_icon_fastforward = 0x7f08020d;
  
  public static int exo_icon_fullscreen_enter = 0x7f08020e;
  
  public static int exo_icon_fullscreen_exit = 0x7f08020f;
  
  public static int exo_icon_next = 0x7f080210;
  
  public static int exo_icon_pause = 0x7f080211;
  
  public static int exo_icon_play = 0x7f080212;
  
  public static int exo_icon_previous = 0x7f080213;
  
  public static int exo_icon_repeat_all = 0x7f080214;
  
  public static int exo_icon_repeat_off = 0x7f080215;
  
  public static int exo_icon_repeat_one = 0x7f080216;
  
  public static int exo_icon_rewind = 0x7f080217;
  
  public static int exo_icon_shuffle_off = 0x7f080218;
  
  public static int exo_icon_shuffle_on = 0x7f080219;
  
  public static int exo_icon_stop = 0x7f08021a;
  
  public static int exo_icon_vr = 0x7f08021b;
  
  /**
   * The legacy, notification and styled groups each repeat many of the same action suffixes under
   * their own prefix, and each suffix gets its own id. Code that picks a drawable for an action
   * must pick the field from the intended group, because the same suffix yields different values:
   * for example, play is 0x212 under exo_icon_ but 0x221 under exo_legacy_controls_.
   */
  public static int exo_legacy_controls_fastforward = 0x7f08021c;
  
  public static int exo_legacy_controls_fullscreen_enter = 0x7f08021d;
  
  public static int exo_legacy_controls_fullscreen_exit = 0x7f08021e;
  
  public static int exo_legacy_controls_next = 0x7f08021f;
  
  public static int exo_legacy_controls_pause = 0x7f080220;
  
  public static int exo_legacy_controls_play = 0x7f080221;
  
  public static int exo_legacy_controls_previous = 0x7f080222;
  
  public static int exo_legacy_controls_repeat_all = 0x7f080223;
  
  public static int exo_legacy_controls_repeat_off = 0x7f080224;
  
  public static int exo_legacy_controls_repeat_one = 0x7f080225;
  
  public static int exo_legacy_controls_rewind = 0x7f080226;
  
  public static int exo_legacy_controls_shuffle_off = 0x7f080227;
  
  public static int exo_legacy_controls_shuffle_on = 0x7f080228;
  
  public static int exo_legacy_controls_vr = 0x7f080229;
  
  public static int exo_notification_fastforward = 0x7f08022a;
  
  public static int exo_notification_next = 0x7f08022b;
  
  public static int exo_notification_pause = 0x7f08022c;
  
  public static int exo_notification_play = 0x7f08022d;
  
  public static int exo_notification_previous = 0x7f08022e;
  
  public static int exo_notification_rewind = 0x7f08022f;
  
  public static int exo_notification_small_icon = 0x7f080230;
  
  public static int exo_notification_stop = 0x7f080231;
  
  public static int exo_rounded_rectangle = 0x7f080232;
  
  public static int exo_styled_controls_audiotrack = 0x7f080233;
  
  public static int exo_styled_controls_check = 0x7f080234;
  
  public static int exo_styled_controls_fastforward = 0x7f080235;
  
  public static int exo_styled_controls_fullscreen_enter = 0x7f080236;
  
  public static int exo_styled_controls_fullscreen_exit = 0x7f080237;
  
  public static int exo_styled_controls_next = 0x7f080238;
  
  public static int exo_styled_controls_overflow_hide = 0x7f080239;
  
  public static int exo_styled_controls_overflow_show = 0x7f08023a;
  
  public static int exo_styled_controls_pause = 0x7f08023b;
  
  public static int exo_styled_controls_play = 0x7f08023c;
  
  public static int exo_styled_controls_previous = 0x7f08023d;
  
  public static int exo_styled_controls_repeat_all = 0x7f08023e;
  
  public static int exo_styled_controls_repeat_off = 0x7f08023f;
  
  public static int exo_styled_controls_repeat_one = 0x7f080240;
  
  public static int exo_styled_controls_rewind = 0x7f080241;
  
  public static int exo_styled_controls_settings = 0x7f080242;
  
  public static int exo_styled_controls_shuffle_off = 0x7f080243;
  
  public static int exo_styled_controls_shuffle_on = 0x7f080244;
  
  /**
   * The value here is 0x247, though the field above holds 0x244. Slots 0x245 and 0x246 are the two
   * holes inside the exo_ run, and neither has a name in this class.
   */
  public static int exo_styled_controls_speed = 0x7f080247;
  
  public static int exo_styled_controls_subtitle_off = 0x7f080248;
  
  public static int exo_styled_controls_subtitle_on = 0x7f080249;
  
  public static int exo_styled_controls_vr = 0x7f08024a;
  
  /**
   * After the last exo_ value, 0x24a, this pair resumes at 0x25c and 0x25d. The 17 slots from
   * 0x24b to 0x25b are skipped: 0x25b minus 0x24b is 0x10, plus one gives 17.
   */
  public static int feedback_text_box = 0x7f08025c;
  
  public static int feedback_text_box_error = 0x7f08025d;
  
  /**
   * This is the widest hole in the class. The field above ends at 0x25d and this one starts at
   * 0x33a, so 0x25e through 0x339 are unnamed. Working it out, 0x339 minus 0x25e is 0xdb, plus one
   * is 0xdc, or 220 slots.
   */
  public static int gift_banner_big_placeholder = 0x7f08033a;
  
  public static int googleg_disabled_color_18 = 0x7f08033b;
  
  public static int googleg_standard_color_18 = 0x7f08033c;
  
  public static int green_badge_background = 0x7f08033e;
  
  public static int heart_icon = 0x7f080340;
  
  /**
   * Three iaf_ prefixed entries fill 0x342 to 0x344 consecutively. 0x341, before them, is unnamed,
   * as are 0x33d and 0x33f among the fields just above.
   */
  public static int iaf_blue_background = 0x7f080342;
  
  public static int iaf_white_color_background_with_border = 0x7f080343;
  
  public static int iaf_white_color_background_with_red_border = 0x7f080344;
  
  /**
   * The ic_ run starts here at 0x346 and ends with ic_warning at 0x490. It declares 168 fields
   * across 331 slots: 0x490 minus 0x346 is 0x14a, plus one is 0x14b, which is 331. So 163 slots
   * inside the run have no name here, the sparsest stretch of the class.
   */
  public static int ic_aa_placeholder = 0x7f080346;
  
  public static int ic_account_chat = 0x7f080348;
  
  public static int ic_ad_blue = 0x7f080349;
  
  public static int ic_add_circle_chat = 0x7f08034d;
  
  public static int ic_add_circle_grey = 0x7f08034e;
  
  public static int ic_add_new_member = 0x7f080350;
  
  public static int ic_airasia_image_placeholder = 0x7f080352;
  
  public static int ic_announce = 0x7f080354;
  
  public static int ic_arrow_back_black_24 = 0x7f080357;
  
  public static int ic_arrow_drop_down_red_24dp = 0x7f08035a;
  
  public static int ic_arrow_left = 0x7f08035b;
  
  public static int ic_arrow_right = 0x7f08035c;
  
  public static int ic_arrow_up_grey = 0x7f08035d;
  
  public static int ic_big_points = 0x7f080367;
  
  /**
   * Six call entries fill 0x374 to 0x379 without a hole, each plain form directly followed by its
   * _low form. The hole before them is large: 0x368 through 0x373, 12 slots, after ic_big_points
   * at 0x367.
   */
  public static int ic_call_answer = 0x7f080374;
  
  public static int ic_call_answer_low = 0x7f080375;
  
  public static int ic_call_answer_video = 0x7f080376;
  
  public static int ic_call_answer_video_low = 0x7f080377;
  
  public static int ic_call_decline = 0x7f080378;
  
  public static int ic_call_decline_low = 0x7f080379;
  
  /**
   * Twelve ic_chat_ entries run from 0x37c to 0x387 with no gap, one slot each.
   */
  public static int ic_chat_ava_support = 0x7f08037c;
  
  public static int ic_chat_bubble_notification = 0x7f08037d;
  
  public static int ic_chat_bubble_notification_dimmed = 0x7f08037e;
  
  public static int ic_chat_empty_list = 0x7f08037f;
  
  public static int ic_chat_error = 0x7f080380;
  
  public static int ic_chat_landing_empty_state = 0x7f080381;
  
  public static int ic_chat_message = 0x7f080382;
  
  public static int ic_chat_non_logged_in = 0x7f080383;
  
  public static int ic_chat_reward_success = 0x7f080384;
  
  public static int ic_chat_send_point = 0x7f080385;
  
  public static int ic_chat_settings_placeholder = 0x7f080386;
  
  public static int ic_chat_with_bo = 0x7f080387;
  
  public static int ic_chevron_right_24px = 0x7f08038c;
  
  public static int ic_choose_wallpaper = 0x7f08038e;
  
  public static int ic_clear_black_24 = 0x7f080390;
  
  public static int ic_clock_black_24dp = 0x7f080391;
  
  public static int ic_close = 0x7f080392;
  
  public static int ic_close_24px = 0x7f080393;
  
  public static int ic_close_btn = 0x7f080394;
  
  public static int ic_close_circle_chat = 0x7f080395;
  
  public static int ic_close_dark = 0x7f080396;
  
  public static int ic_code_scanner_flash_off = 0x7f080397;
  
  public static int ic_code_scanner_flash_on = 0x7f080398;
  
  public static int ic_colored_bam = 0x7f080399;
  
  public static int ic_community_lock = 0x7f08039a;
  
  public static int ic_contacts_selected = 0x7f08039b;
  
  public static int ic_copy = 0x7f08039c;
  
  public static int ic_copy_nickname = 0x7f08039d;
  
  public static int ic_credit_card_default_logo_black = 0x7f08039f;
  
  public static int ic_currency_svg = 0x7f0803a0;
  
  public static int ic_delete_outline = 0x7f0803a2;
  
  public static int ic_down_arrow_white = 0x7f0803a5;
  
  public static int ic_download = 0x7f0803a6;
  
  public static int ic_download_grey = 0x7f0803a7;
  
  public static int ic_edit_24px = 0x7f0803a9;
  
  public static int ic_edit_group_details = 0x7f0803aa;
  
  public static int ic_ellipse_bg_red_viewpager_indicator = 0x7f0803ab;
  
  public static int ic_ellipse_grey_viewpager_indicator = 0x7f0803ac;
  
  public static int ic_error = 0x7f0803af;
  
  public static int ic_error_chat_rewards = 0x7f0803b0;
  
  public static int ic_error_emptied_red = 0x7f0803b2;
  
  public static int ic_fb_icon = 0x7f0803b8;
  
  public static int ic_feedback = 0x7f0803b9;
  
  public static int ic_fetch_messages_error = 0x7f0803ba;
  
  public static int ic_filter_24px = 0x7f0803bb;
  
  public static int ic_flight = 0x7f0803bc;
  
  public static int ic_flight_community = 0x7f0803be;
  
  public static int ic_flight_icon = 0x7f0803c0;
  
  public static int ic_font = 0x7f0803c2;
  
  public static int ic_friends = 0x7f0803c5;
  
  public static int ic_gallery_icon = 0x7f0803c6;
  
  public static int ic_generic_dialog_close = 0x7f0803c8;
  
  public static int ic_gethelp = 0x7f0803ca;
  
  public static int ic_google_icon = 0x7f0803cc;
  
  public static int ic_green_super_plus = 0x7f0803ce;
  
  /**
   * Eleven iaf_ entries fill 0x3d2 through 0x3dc. They hold five active and inactive pairs, each
   * inactive id one above its active one, with the heart entry at 0x3d6 placed between the happy
   * and love_it pairs. Because of that entry, code that steps from one mood to the next by a fixed
   * offset of two would go wrong after happy.
   */
  public static int ic_iaf_angry_active = 0x7f0803d2;
  
  public static int ic_iaf_angry_inactive = 0x7f0803d3;
  
  public static int ic_iaf_happy_active = 0x7f0803d4;
  
  public static int ic_iaf_happy_inactive = 0x7f0803d5;
  
  public static int ic_iaf_heart = 0x7f0803d6;
  
  public static int ic_iaf_love_it_active = 0x7f0803d7;
  
  public static int ic_iaf_love_it_inactive = 0x7f0803d8;
  
  public static int ic_iaf_okay_active = 0x7f0803d9;
  
  public static int ic_iaf_okay_inactive = 0x7f0803da;
  
  public static int ic_iaf_sad_active = 0x7f0803db;
  
  public static int ic_iaf_sad_inactive = 0x7f0803dc;
  
  public static int ic_icons_search = 0x7f0803df;
  
  public static int ic_image_birthday_notification = 0x7f0803e0;
  
  public static int ic_image_only = 0x7f0803e1;
  
  public static int ic_image_placeholder = 0x7f0803e2;
  
  public static int ic_info = 0x7f0803e4;
  
  public static int ic_info_banner = 0x7f0803e5;
  
  public static int ic_join_flight_community = 0x7f0803eb;
  
  public static int ic_keyboard_arrow_right = 0x7f0803ec;
  
  public static int ic_keyboard_black_24dp = 0x7f0803ed;
  
  public static int ic_logo_airaisa = 0x7f0803f0;
  
  /**
   * Three m3 chip entries at 0x3f2 to 0x3f4 sit alone. The mtrl chip entries at 0x407 to 0x40a
   * further down hold different ids although their suffixes look alike.
   */
  public static int ic_m3_chip_check = 0x7f0803f2;
  
  public static int ic_m3_chip_checked_circle = 0x7f0803f3;
  
  public static int ic_m3_chip_close = 0x7f0803f4;
  
  public static int ic_member = 0x7f0803fa;
  
  public static int ic_mmb_flight = 0x7f0803fd;
  
  public static int ic_mobile_checkin = 0x7f0803fe;
  
  public static int ic_more_menu_core = 0x7f0803ff;
  
  public static int ic_more_menu_core_white = 0x7f080400;
  
  public static int ic_move_app_error_emptied_red = 0x7f080401;
  
  public static int ic_move_placeholder = 0x7f080402;
  
  /**
   * Four mtrl chip entries plus the two fields after them fill 0x407 to 0x40c without a hole.
   * 0x403 through 0x406, before them, are unnamed.
   */
  public static int ic_mtrl_checked_circle = 0x7f080407;
  
  public static int ic_mtrl_chip_checked_black = 0x7f080408;
  
  public static int ic_mtrl_chip_checked_circle = 0x7f080409;
  
  public static int ic_mtrl_chip_close_circle = 0x7f08040a;
  
  public static int ic_muted_channel_indicator = 0x7f08040b;
  
  public static int ic_new_chat = 0x7f08040c;
  
  public static int ic_nickname_unselected = 0x7f08040f;
  
  public static int ic_no_internet = 0x7f080410;
  
  public static int ic_notification_compact = 0x7f080412;
  
  public static int ic_notification_large = 0x7f080413;
  
  public static int ic_other_sign_in = 0x7f080416;
  
  public static int ic_otp_limit = 0x7f080417;
  
  public static int ic_passkey = 0x7f08041c;
  
  public static int ic_password = 0x7f080420;
  
  public static int ic_people = 0x7f080421;
  
  public static int ic_photo_caption = 0x7f080425;
  
  public static int ic_pin_message_indicator = 0x7f080426;
  
  public static int ic_pinned_message = 0x7f080427;
  
  public static int ic_placeholder_image = 0x7f080428;
  
  public static int ic_placeholder_image_plain = 0x7f080429;
  
  public static int ic_placeholder_video_plain = 0x7f08042a;
  
  public static int ic_play_arrow_24px = 0x7f08042b;
  
  public static int ic_play_circle_filled_white = 0x7f08042c;
  
  public static int ic_play_thumbnail = 0x7f08042d;
  
  public static int ic_point_transfer = 0x7f08042e;
  
  public static int ic_profile_todak = 0x7f080430;
  
  public static int ic_qr_code_scanner_24px = 0x7f080431;
  
  public static int ic_refresh = 0x7f080438;
  
  public static int ic_refresh_24px = 0x7f080439;
  
  public static int ic_refresh_arrow = 0x7f08043a;
  
  public static int ic_refresh_menu = 0x7f08043b;
  
  public static int ic_reply = 0x7f08043e;
  
  public static int ic_reply_clear = 0x7f08043f;
  
  public static int ic_reply_image = 0x7f080440;
  
  public static int ic_report = 0x7f080441;
  
  public static int ic_reset_theme = 0x7f080442;
  
  public static int ic_round_edges_background_purple = 0x7f08045b;
  
  public static int ic_rounded_plus = 0x7f08045c;
  
  public static int ic_scan_qr_unselected = 0x7f08045d;
  
  public static int ic_search_black_24 = 0x7f08045e;
  
  public static int ic_security_todak = 0x7f080464;
  
  public static int ic_send = 0x7f080466;
  
  public static int ic_settings = 0x7f080467;
  
  public static int ic_share = 0x7f080468;
  
  public static int ic_share_image = 0x7f08046a;
  
  public static int ic_show_group_qr = 0x7f08046d;
  
  public static int ic_skyline = 0x7f08046e;
  
  public static int ic_something_went_wrong = 0x7f08046f;
  
  public static int ic_sticker = 0x7f080475;
  
  public static int ic_super_plus = 0x7f080479;
  
  public static int ic_support_chat = 0x7f08047c;
  
  /**
   * The three ic_text_field_ entries take 0x47d, 0x47e and 0x47f in a row, but their order by
   * value is delivered, error, read, not the order of any state progression.
   */
  public static int ic_text_field_delivered = 0x7f08047d;
  
  public static int ic_text_field_error = 0x7f08047e;
  
  public static int ic_text_field_read = 0x7f08047f;
  
  public static int ic_tick = 0x7f080481;
  
  public static int ic_tick_dark_green = 0x7f080482;
  
  public static int ic_tick_message_sent = 0x7f080483;
  
  public static int ic_tnc = 0x7f080484;
  
  public static int ic_view_details = 0x7f080488;
  
  public static int ic_visibility_grey = 0x7f08048b;
  
  public static int ic_visibility_off_grey = 0x7f08048d;
  
  public static int ic_warning = 0x7f080490;
  
  /**
   * The value 0x498 follows ic_warning at 0x490, skipping 0x491 through 0x497, seven slots. The
   * icon_generic_dialog_ entries that follow fill 0x49b through 0x4a8, 14 fields, and the
   * exclamation-mark entry continues the run to 0x4a9.
   */
  public static int icon_close_bg = 0x7f080498;
  
  public static int icon_generic_dialog_airasia = 0x7f08049b;
  
  public static int icon_generic_dialog_app_update = 0x7f08049c;
  
  /**
   * The three brirazo and bounce entries at 0x49d, 0x49e and 0x49f are in value order, not name
   * order. Across the class the values rise with position in the listing even where the names do
   * not sort, so position, not spelling, predicts the value.
   */
  public static int icon_generic_dialog_brirazo_huawei = 0x7f08049d;
  
  public static int icon_generic_dialog_brirazo_unlink = 0x7f08049e;
  
  public static int icon_generic_dialog_bounce = 0x7f08049f;
  
  public static int icon_generic_dialog_caution = 0x7f0804a0;
  
  public static int icon_generic_dialog_china_disclaimer = 0x7f0804a1;
  
  public static int icon_generic_dialog_error = 0x7f0804a2;
  
  public static int icon_generic_dialog_error_dialogue = 0x7f0804a3;
  
  public static int icon_generic_dialog_informational = 0x7f0804a4;
  
  public static int icon_generic_dialog_location = 0x7f0804a5;
  
  public static int icon_generic_dialog_right_tick = 0x7f0804a6;
  
  public static int icon_generic_dialog_security = 0x7f0804a7;
  
  public static int icon_generic_dialog_success = 0x7f0804a8;
  
  public static int icon_generic_exclamation_mark = 0x7f0804a9;
  
  /**
   * The value 0x4af skips five slots, 0x4aa to 0x4ae. The next field, img_delete at 0x4c0, skips
   * sixteen more, 0x4b0 to 0x4bf, and light_blue_round_background at 0x4c6 skips five, 0x4c1 to
   * 0x4c5.
   */
  public static int icon_move_dialog_security = 0x7f0804af;
  
  public static int img_delete = 0x7f0804c0;
  
  public static int light_blue_round_background = 0x7f0804c6;
  
  /**
   * Eleven m3_ entries fill 0x4ce to 0x4d8, and the ten material_ entries after them continue
   * straight on to 0x4e2. Together they make 21 consecutive slots with no hole.
   */
  public static int m3_avd_hide_password = 0x7f0804ce;
  
  public static int m3_avd_show_password = 0x7f0804cf;
  
  public static int m3_bottom_sheet_drag_handle = 0x7f0804d0;
  
  public static int m3_password_eye = 0x7f0804d1;
  
  public static int m3_popupmenu_background_overlay = 0x7f0804d2;
  
  public static int m3_radiobutton_ripple = 0x7f0804d3;
  
  public static int m3_selection_control_ripple = 0x7f0804d4;
  
  public static int m3_tabs_background = 0x7f0804d5;
  
  public static int m3_tabs_line_indicator = 0x7f0804d6;
  
  public static int m3_tabs_rounded_line_indicator = 0x7f0804d7;
  
  public static int m3_tabs_transparent_background = 0x7f0804d8;
  
  public static int material_cursor_drawable = 0x7f0804d9;
  
  public static int material_ic_calendar_black_24dp = 0x7f0804da;
  
  public static int material_ic_clear_black_24dp = 0x7f0804db;
  
  public static int material_ic_edit_black_24dp = 0x7f0804dc;
  
  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f0804dd;
  
  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f0804de;
  
  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0804df;
  
  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0804e0;
  
  public static int material_ic_menu_arrow_down_black_24dp = 0x7f0804e1;
  
  public static int material_ic_menu_arrow_up_black_24dp = 0x7f0804e2;
  
  /**
   * The value 0x4ea skips the seven slots 0x4e3 through 0x4e9. The next field then jumps from
   * 0x4ea to 0x52d, skipping 0x4eb to 0x52c: 0x52c minus 0x4eb is 0x41, plus one is 66 slots.
   */
  public static int media3_icon_circular_play = 0x7f0804ea;
  
  /**
   * From here the twelve fields through move_app_red_border_error form one run, 0x52d to 0x538,
   * with no holes, though they span several name prefixes.
   */
  public static int media3_notification_small_icon = 0x7f08052d;
  
  public static int media_session_service_notification_ic_music_note = 0x7f08052e;
  
  public static int moe_debugger_share_icon = 0x7f08052f;
  
  public static int moengage_inapp_close = 0x7f080530;
  
  public static int moengage_inapp_fullscreen = 0x7f080531;
  
  public static int moengage_inapp_minimise = 0x7f080532;
  
  public static int moengage_inapp_mute = 0x7f080533;
  
  public static int moengage_inapp_pause = 0x7f080534;
  
  public static int moengage_inapp_play = 0x7f080535;
  
  public static int moengage_inapp_unmute = 0x7f080536;
  
  public static int moengage_logo = 0x7f080537;
  
  public static int move_app_red_border_error = 0x7f080538;
  
  /**
   * The value 0x53a leaves 0x539 unnamed. Slot 0x53c, after the next field, is also unnamed.
   */
  public static int move_app_selector_radio_button_background = 0x7f08053a;
  
  public static int move_app_shape_radio_button_checked = 0x7f08053b;
  
  /**
   * A 42-field run starts here and runs without a hole to no_connection at 0x566. 0x566 minus
   * 0x53d is 0x29, plus one is 0x2a, which is 42. It covers the mtrl_ entries and the five fields
   * after them.
   */
  public static int mtrl_bottomsheet_drag_handle = 0x7f08053d;
  
  /**
   * The ten checkbox entries from 0x53e to 0x547 mix plain states and state-to-state names. Each
   * is a separate id, so code showing a transition must name the transition field rather than
   * derive it from the two state fields.
   */
  public static int mtrl_checkbox_button = 0x7f08053e;
  
  public static int mtrl_checkbox_button_checked_unchecked = 0x7f08053f;
  
  public static int mtrl_checkbox_button_icon = 0x7f080540;
  
  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080541;
  
  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080542;
  
  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080543;
  
  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080544;
  
  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080545;
  
  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080546;
  
  public static int mtrl_checkbox_button_unchecked_checked = 0x7f080547;
  
  public static int mtrl_dialog_background = 0x7f080548;
  
  public static int mtrl_dropdown_arrow = 0x7f080549;
  
  public static int mtrl_ic_arrow_drop_down = 0x7f08054a;
  
  public static int mtrl_ic_arrow_drop_up = 0x7f08054b;
  
  public static int mtrl_ic_cancel = 0x7f08054c;
  
  public static int mtrl_ic_check_mark = 0x7f08054d;
  
  public static int mtrl_ic_checkbox_checked = 0x7f08054e;
  
  public static int mtrl_ic_checkbox_unchecked = 0x7f08054f;
  
  public static int mtrl_ic_error = 0x7f080550;
  
  public static int mtrl_ic_indeterminate = 0x7f080551;
  
  public static int mtrl_navigation_bar_item_background = 0x7f080552;
  
  public static int mtrl_popupmenu_background = 0x7f080553;
  
  public static int mtrl_popupmenu_background_overlay = 0x7f080554;
  
  /**
   * Ten switch-thumb entries fill 0x555 to 0x55e, and the track entries take 0x55f and 0x560 right
   * after. The thumb names pair states in both orders, for example checked_pressed at 0x557 and
   * pressed_checked at 0x55a, and each order has its own id.
   */
  public static int mtrl_switch_thumb = 0x7f080555;
  
  public static int mtrl_switch_thumb_checked = 0x7f080556;
  
  public static int mtrl_switch_thumb_checked_pressed = 0x7f080557;
  
  public static int mtrl_switch_thumb_checked_unchecked = 0x7f080558;
  
  public static int mtrl_switch_thumb_pressed = 0x7f080559;
  
  public static int mtrl_switch_thumb_pressed_checked = 0x7f08055a;
  
  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f08055b;
  
  public static int mtrl_switch_thumb_unchecked = 0x7f08055c;
  
  public static int mtrl_switch_thumb_unchecked_checked = 0x7f08055d;
  
  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f08055e;
  
  public static int mtrl_switch_track = 0x7f08055f;
  
  public static int mtrl_switch_track_decoration = 0x7f080560;
  
  public static int mtrl_tabs_default_indicator = 0x7f080561;
  
  public static int navigation_empty_icon = 0x7f080562;
  
  public static int new_address_item_background = 0x7f080563;
  
  public static int nickname_empty_state = 0x7f080564;
  
  public static int nickname_image = 0x7f080565;
  
  public static int no_connection = 0x7f080566;
  
  /**
   * The value 0x65f follows no_connection at 0x566, so 0x567 through 0x65e are skipped: 0x65e
   * minus 0x567 is 0xf7, plus one is 248 slots. The 13 notification fields from here fill 0x65f to
   * 0x66b exactly.
   */
  public static int notification_action_background = 0x7f08065f;
  
  public static int notification_bg = 0x7f080660;
  
  public static int notification_bg_low = 0x7f080661;
  
  public static int notification_bg_low_normal = 0x7f080662;
  
  public static int notification_bg_low_pressed = 0x7f080663;
  
  public static int notification_bg_normal = 0x7f080664;
  
  public static int notification_bg_normal_pressed = 0x7f080665;
  
  public static int notification_icon_background = 0x7f080666;
  
  public static int notification_oversize_large_icon_bg = 0x7f080667;
  
  public static int notification_template_icon_bg = 0x7f080668;
  
  public static int notification_template_icon_low_bg = 0x7f080669;
  
  public static int notification_tile_bg = 0x7f08066a;
  
  public static int notify_panel_notification_icon_bg = 0x7f08066b;
  
  /**
   * The phoenix_ run starts at 0x678, after 12 unnamed slots from 0x66c to 0x677. It ends at 0x713
   * and declares 155 fields across 156 slots. Its single hole is marked further down.
   */
  public static int phoenix_back_arrow_white = 0x7f080678;
  
  public static int phoenix_back_arrow_with_background = 0x7f080679;
  
  public static int phoenix_background_page_2_account = 0x7f08067a;
  
  public static int phoenix_background_page_3_purchases_check_in = 0x7f08067b;
  
  public static int phoenix_background_page_4_get_inspired = 0x7f08067c;
  
  public static int phoenix_background_page_5_wallet = 0x7f08067d;
  
  public static int phoenix_background_page_opening = 0x7f08067e;
  
  public static int phoenix_base_line = 0x7f08067f;
  
  public static int phoenix_bg_boardingpass = 0x7f080680;
  
  public static int phoenix_bg_boardingpass_blank = 0x7f080681;
  
  public static int phoenix_bg_received_message = 0x7f080682;
  
  public static int phoenix_bg_selection_view = 0x7f080683;
  
  public static int phoenix_bg_sent_message = 0x7f080684;
  
  public static int phoenix_biggie_icon = 0x7f080685;
  
  public static int phoenix_black_overlay = 0x7f080686;
  
  public static int phoenix_bookmark_complete = 0x7f080687;
  
  public static int phoenix_bookmark_continue = 0x7f080688;
  
  public static int phoenix_bottom_overlay_line = 0x7f080689;
  
  public static int phoenix_chip_default_selector = 0x7f08068a;
  
  public static int phoenix_compact_image_logo = 0x7f08068b;
  
  public static int phoenix_connecting_flight = 0x7f08068c;
  
  public static int phoenix_double_down_arrow = 0x7f08068d;
  
  public static int phoenix_drop_down = 0x7f08068e;
  
  public static int phoenix_food_bg = 0x7f08068f;
  
  public static int phoenix_ic_aa_placeholder = 0x7f080690;
  
  public static int phoenix_ic_add = 0x7f080691;
  
  public static int phoenix_ic_add_to_google_wallet_button = 0x7f080692;
  
  public static int phoenix_ic_add_to_google_wallet_button_condensed = 0x7f080693;
  
  public static int phoenix_ic_airaisa_grey = 0x7f080694;
  
  public static int phoenix_ic_ancillary_default = 0x7f080695;
  
  public static int phoenix_ic_arrow_forward = 0x7f080696;
  
  public static int phoenix_ic_back_arrow = 0x7f080697;
  
  public static int phoenix_ic_bell = 0x7f080698;
  
  public static int phoenix_ic_bg_ride = 0x7f080699;
  
  public static int phoenix_ic_boarding_pass = 0x7f08069a;
  
  public static int phoenix_ic_check = 0x7f08069b;
  
  public static int phoenix_ic_check_in = 0x7f08069c;
  
  public static int phoenix_ic_chevron_right_24px = 0x7f08069d;
  
  public static int phoenix_ic_circle = 0x7f08069e;
  
  public static int phoenix_ic_close = 0x7f08069f;
  
  public static int phoenix_ic_close_btn = 0x7f0806a0;
  
  public static int phoenix_ic_comic_default = 0x7f0806a1;
  
  public static int phoenix_ic_copy = 0x7f0806a2;
  
  public static int phoenix_ic_currency = 0x7f0806a3;
  
  public static int phoenix_ic_download_grey = 0x7f0806a4;
  
  public static int phoenix_ic_enrol_error = 0x7f0806a5;
  
  public static int phoenix_ic_faces = 0x7f0806a6;
  
  public static int phoenix_ic_faces_purple = 0x7f0806a7;
  
  public static int phoenix_ic_favourites_empty_state = 0x7f0806a8;
  
  public static int phoenix_ic_filled_star = 0x7f0806a9;
  
  public static int phoenix_ic_flag = 0x7f0806aa;
  
  public static int phoenix_ic_flght_icon = 0x7f0806ab;
  
  public static int phoenix_ic_flight = 0x7f0806ac;
  
  public static int phoenix_ic_flight_default = 0x7f0806ad;
  
  public static int phoenix_ic_flights_rounded = 0x7f0806ae;
  
  public static int phoenix_ic_food = 0x7f0806af;
  
  public static int phoenix_ic_food_default = 0x7f0806b0;
  
  public static int phoenix_ic_forward = 0x7f0806b1;
  
  public static int phoenix_ic_gift_rounded = 0x7f0806b2;
  
  public static int phoenix_ic_grocer = 0x7f0806b3;
  
  public static int phoenix_ic_heart_icon = 0x7f0806b4;
  
  public static int phoenix_ic_heart_white = 0x7f0806b5;
  
  public static int phoenix_ic_hotel = 0x7f0806b6;
  
  public static int phoenix_ic_hotel_default = 0x7f0806b7;
  
  public static int phoenix_ic_infant = 0x7f0806b8;
  
  public static int phoenix_ic_info = 0x7f0806b9;
  
  public static int phoenix_ic_info_filled = 0x7f0806ba;
  
  public static int phoenix_ic_location_icon = 0x7f0806bb;
  
  public static int phoenix_ic_logo = 0x7f0806bc;
  
  public static int phoenix_ic_more_info = 0x7f0806bd;
  
  public static int phoenix_ic_more_menu = 0x7f0806be;
  
  public static int phoenix_ic_more_menu_white = 0x7f0806bf;
  
  /**
   * The value 0x6c1 follows 0x6bf on the line above, so 0x6c0 is the one hole inside the phoenix_
   * run. The three oval entries then take 0x6c1 to 0x6c3 consecutively.
   */
  public static int phoenix_ic_oval_gray = 0x7f0806c1;
  
  public static int phoenix_ic_oval_red = 0x7f0806c2;
  
  public static int phoenix_ic_oval_white = 0x7f0806c3;
  
  public static int phoenix_ic_people = 0x7f0806c4;
  
  public static int phoenix_ic_person = 0x7f0806c5;
  
  public static int phoenix_ic_premium_flatbed = 0x7f0806c6;
  
  public static int phoenix_ic_priority = 0x7f0806c7;
  
  public static int phoenix_ic_promocode = 0x7f0806c8;
  
  public static int phoenix_ic_purple_tick = 0x7f0806c9;
  
  public static int phoenix_ic_qr_code = 0x7f0806ca;
  
  public static int phoenix_ic_qr_green = 0x7f0806cb;
  
  public static int phoenix_ic_qr_orange = 0x7f0806cc;
  
  public static int phoenix_ic_red_heart = 0x7f0806cd;
  
  public static int phoenix_ic_refresh = 0x7f0806ce;
  
  /**
   * The name differs from the field above only by a trailing digit, yet the two hold adjacent but
   * distinct ids, 0x6ce and 0x6cf. Swapping them in code silently selects the other resource.
   */
  public static int phoenix_ic_refresh1 = 0x7f0806cf;
  
  public static int phoenix_ic_remove = 0x7f0806d0;
  
  public static int phoenix_ic_ride = 0x7f0806d1;
  
  public static int phoenix_ic_ride_rounded = 0x7f0806d2;
  
  public static int phoenix_ic_security = 0x7f0806d3;
  
  public static int phoenix_ic_selfie_error = 0x7f0806d4;
  
  public static int phoenix_ic_share = 0x7f0806d5;
  
  public static int phoenix_ic_shop_default = 0x7f0806d6;
  
  public static int phoenix_ic_shop_rounded = 0x7f0806d7;
  
  public static int phoenix_ic_shopping_cart = 0x7f0806d8;
  
  public static int phoenix_ic_snap_default = 0x7f0806d9;
  
  public static int phoenix_ic_snap_rounded = 0x7f0806da;
  
  public static int phoenix_ic_star = 0x7f0806db;
  
  public static int phoenix_ic_star_purple = 0x7f0806dc;
  
  public static int phoenix_ic_thumbnail = 0x7f0806dd;
  
  public static int phoenix_ic_tick_dark_green = 0x7f0806de;
  
  public static int phoenix_ic_travel = 0x7f0806df;
  
  public static int phoenix_ic_travel_doc_error = 0x7f0806e0;
  
  public static int phoenix_ic_verified = 0x7f0806e1;
  
  public static int phoenix_ic_voucher_empty_state = 0x7f0806e2;
  
  public static int phoenix_ic_warning = 0x7f0806e3;
  
  public static int phoenix_ic_watermark = 0x7f0806e4;
  
  public static int phoenix_ic_watermark_v2 = 0x7f0806e5;
  
  public static int phoenix_ic_white_heart = 0x7f0806e6;
  
  public static int phoenix_ic_xpress = 0x7f0806e7;
  
  public static int phoenix_ic_xpress_rounded = 0x7f0806e8;
  
  public static int phoenix_icon_heart_red = 0x7f0806e9;
  
  public static int phoenix_icon_more_info = 0x7f0806ea;
  
  public static int phoenix_icon_view_count = 0x7f0806eb;
  
  public static int phoenix_item_selector = 0x7f0806ec;
  
  public static int phoenix_journey_card_background = 0x7f0806ed;
  
  public static int phoenix_membership_black = 0x7f0806ee;
  
  public static int phoenix_membership_default = 0x7f0806ef;
  
  public static int phoenix_membership_gold = 0x7f0806f0;
  
  public static int phoenix_membership_platinum = 0x7f0806f1;
  
  public static int phoenix_mobile_bus = 0x7f0806f2;
  
  public static int phoenix_placeholder_circle = 0x7f0806f3;
  
  public static int phoenix_placeholder_hotels = 0x7f0806f4;
  
  public static int phoenix_placeholder_logo = 0x7f0806f5;
  
  /**
   * From here the names stop sorting: galmero entries at 0x6f6 and 0x6f9 to 0x6fb sit among pocket
   * and receiver entries. The values still rise by one per field, so the run stays contiguous even
   * though the listing is not in name order.
   */
  public static int phoenix_placeholder_galmero = 0x7f0806f6;
  
  public static int phoenix_pocket_personal_info = 0x7f0806f7;
  
  public static int phoenix_receiver_bubble_tail = 0x7f0806f8;
  
  public static int phoenix_galmero_banner_placeholder = 0x7f0806f9;
  
  public static int phoenix_galmero_episode_image_placeholder = 0x7f0806fa;
  
  public static int phoenix_galmero_episode_placeholder = 0x7f0806fb;
  
  public static int phoenix_rewads_card_bg = 0x7f0806fc;
  
  public static int phoenix_rewards_plus = 0x7f0806fd;
  
  public static int phoenix_right_arrow_white = 0x7f0806fe;
  
  public static int phoenix_search_background = 0x7f0806ff;
  
  public static int phoenix_seek_bar = 0x7f080700;
  
  public static int phoenix_seek_bar_background = 0x7f080701;
  
  public static int phoenix_seek_bar_thumb = 0x7f080702;
  
  public static int phoenix_selector_radio_button_background = 0x7f080703;
  
  public static int phoenix_sender_bubble_tail = 0x7f080704;
  
  public static int phoenix_shape_add_to_google_wallet_button_background = 0x7f080705;
  
  public static int phoenix_shape_add_to_google_wallet_button_foreground = 0x7f080706;
  
  public static int phoenix_shape_button_rounded_corners = 0x7f080707;
  
  public static int phoenix_shape_radio_button_disabled_checked = 0x7f080708;
  
  public static int phoenix_shape_radio_button_error = 0x7f080709;
  
  public static int phoenix_shape_radio_button_purple_checked = 0x7f08070a;
  
  public static int phoenix_shape_radio_button_unchecked = 0x7f08070b;
  
  public static int phoenix_shape_rounded_corners = 0x7f08070c;
  
  public static int phoenix_shape_rounded_grey_corners = 0x7f08070d;
  
  public static int phoenix_shape_rounded_top_corners = 0x7f08070e;
  
  public static int phoenix_subscription_reward_plus_bg = 0x7f08070f;
  
  public static int phoenix_subscription_super_plus_bg = 0x7f080710;
  
  public static int phoenix_super_plus = 0x7f080711;
  
  public static int phoenix_tile_placeholder = 0x7f080712;
  
  public static int phoenix_user_profile_bg = 0x7f080713;
  
  /**
   * Four points_transfer entries fill 0x71d to 0x720. They follow a nine-slot hole, 0x714 to
   * 0x71c, after the last phoenix_ value.
   */
  public static int points_transfer_default_state = 0x7f08071d;
  
  public static int points_transfer_disabled_state = 0x7f08071e;
  
  public static int points_transfer_pressed_state = 0x7f08071f;
  
  public static int points_transfer_selected_state = 0x7f080720;
  
  /**
   * The value 0x723 skips 0x721 and 0x722. The next field, receiver_tick at 0x730, skips twelve
   * slots, 0x724 through 0x72f.
   */
  public static int primary_color_background = 0x7f080723;
  
  public static int receiver_tick = 0x7f080730;
  
  /**
   * The value 0x732 skips 0x731. The next value, 0x739, skips six more, 0x733 through 0x738.
   */
  public static int red_border_error = 0x7f080732;
  
  public static int ripple_black = 0x7f080739;
  
  /**
   * The value 0x73f skips five slots, 0x73a to 0x73e. The next field, round_double_circle at
   * 0x742, skips 0x740 and 0x741. The rounded entries after it then run on to 0x746.
   */
  public static int round_corner_box = 0x7f08073f;
  
  public static int round_double_circle = 0x7f080742;
  
  public static int round_edges_card = 0x7f080743;
  
  public static int round_edges_card_curved = 0x7f080744;
  
  public static int rounded_button_background = 0x7f080745;
  
  public static int rounded_edit_text = 0x7f080746;
  
  /**
   * Three sc_ entries take 0x748 to 0x74a, after the one unnamed slot 0x747.
   */
  public static int sc_btn_round_white_red_boarder = 0x7f080748;
  
  public static int sc_ic_error = 0x7f080749;
  
  public static int sc_ic_sad = 0x7f08074a;
  
  /**
   * Eleven fields fill 0x74e through 0x758 without a hole, after a three-slot gap at 0x74b to
   * 0x74d. The text-colour selector at 0x757 has an id in this drawable table like the rest.
   */
  public static int search_selector_bar = 0x7f08074e;
  
  public static int selector_chip_country_background = 0x7f08074f;
  
  public static int selector_chip_country_ripple = 0x7f080750;
  
  public static int selector_chip_country_stroke = 0x7f080751;
  
  public static int selector_chip_country_text_color = 0x7f080752;
  
  public static int selector_radio_button_background = 0x7f080753;
  
  public static int selector_row = 0x7f080754;
  
  public static int selector_search_bar = 0x7f080755;
  
  public static int selector_submit_button_background = 0x7f080756;
  
  public static int selector_submit_button_text_color = 0x7f080757;
  
  public static int sender_tick = 0x7f080758;
  
  /**
   * The value 0x75a skips 0x759. The next field, at 0x75c, skips 0x75b and starts a 16-field run
   * to 0x76b: 0x76b minus 0x75c is 0xf, plus one is 16.
   */
  public static int shape_button = 0x7f08075a;
  
  public static int shape_dashed_grey_stroke = 0x7f08075c;
  
  public static int shape_default_address_label = 0x7f08075d;
  
  public static int shape_grey_circle = 0x7f08075e;
  
  public static int shape_menu_profile_item_bg = 0x7f08075f;
  
  public static int shape_new_tag = 0x7f080760;
  
  public static int shape_radio_button_checked = 0x7f080761;
  
  public static int shape_radio_button_disabled_checked = 0x7f080762;
  
  public static int shape_radio_button_error = 0x7f080763;
  
  public static int shape_radio_button_unchecked = 0x7f080764;
  
  public static int shape_report_dialog_bg = 0x7f080765;
  
  public static int shape_rounded = 0x7f080766;
  
  public static int shape_search_bar_disabled = 0x7f080767;
  
  public static int shape_search_bar_error = 0x7f080768;
  
  public static int shape_search_bar_neutral = 0x7f080769;
  
  public static int shape_search_bar_selected = 0x7f08076a;
  
  public static int shape_search_bar_selected_red = 0x7f08076b;
  
  /**
   * This pair takes 0x76e and 0x76f, after 0x76c and 0x76d are skipped. The sticker pair that
   * follows resumes at 0x773, leaving 0x770 to 0x772 unnamed.
   */
  public static int sso_img_passkey_empty = 0x7f08076e;
  
  public static int sso_img_passkey_error = 0x7f08076f;
  
  public static int sticker = 0x7f080773;
  
  public static int sticker_placeholder = 0x7f080774;
  
  /**
   * The value 0x776 skips 0x775. The next two fields take 0x777 and 0x778. The tooltip pair after
   * them then starts at 0x780, skipping the seven slots 0x779 to 0x77f.
   */
  public static int test_level_drawable = 0x7f080776;
  
  public static int text_handle = 0x7f080777;
  
  public static int textview_round = 0x7f080778;
  
  public static int tooltip_frame_dark = 0x7f080780;
  
  public static int tooltip_frame_light = 0x7f080781;
  
  /**
   * The value 0x783 skips 0x782. The next value, 0x7ae, skips 0x784 through 0x7ad: 0x7ad minus
   * 0x784 is 0x29, plus one is 42 slots.
   */
  public static int top_corners = 0x7f080783;
  
  public static int video_library_24px = 0x7f0807ae;
  
  /**
   * This is the last and largest value in the class. Entry 0x7c4 is 1988, reached after skipping
   * the 21 slots 0x7af to 0x7c3. A loop over all ids from the first value to this one would visit
   * 1822 entries, 0x7c4 minus 0xa7 plus one, while only 812 of them have fields here.
   */
  public static int white_circle_bg = 0x7f0807c4;
}
