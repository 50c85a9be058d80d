/*
 * Maps 998 names to int identifiers through public static fields, each set from a literal when the
 * class is first initialized and then read by name, as R$color.white, by other code. There are no
 * methods, no instance state and no calls between members, so nothing here depends on call order.
 * Apart from the first field, the values rise strictly from top to bottom, from 2131099648 to
 * 2131100878, and no value repeats. Since none of the fields is final, none is a compile-time
 * constant: readers fetch the current value at run time, and any code may assign a new one.
 */
package com.lannotix.inappfeedback;

/**
 * Marked abstract though it declares no abstract method, which only stops direct construction with
 * new; a subclass would still inherit every static field by name. The dollar sign is a legal
 * identifier character, so source refers to the class literally as R$color. The first access to
 * any one field initializes the whole class, running all of these literal assignments together.
 */
public abstract class R$color
{
    /**
     * Listed first although its value, 2131099786, falls between color_FBEBE9 (2131099784) and
     * color_interactive_link (2131099791) further down. Code that scans these fields assuming
     * values rise from the top of the class must handle this entry on its own.
     */
    public static int color_FF5722 = 2131099786;
    /**
     * Smallest value in the class, 2131099648. The largest, on the last field, is 2131100878, so
     * every value is positive and fits an int with 2147483647 - 2131100878 = 16382769 to spare.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099648;
    /**
     * Below the top field each value is one greater than the one above, and every break in that
     * step is flagged at the field after it; for instance this field is 2131099648 + 1 =
     * 2131099649.
     */
    public static int abc_background_cache_hint_selector_material_light = 2131099649;
    /**
     * Each initializer is a plain int literal and reads no other field, so moving a declaration
     * changes no value, only where the rising order of the file breaks.
     */
    public static int abc_btn_colored_borderless_text_material = 2131099650;
    /**
     * The ids are plain ints, so code compares them with ==. Because no value repeats, two
     * different names here never compare equal.
     */
    public static int abc_btn_colored_text_material = 2131099651;
    public static int abc_color_highlight_material = 2131099652;
    public static int abc_decor_view_status_guard = 2131099653;
    public static int abc_decor_view_status_guard_light = 2131099654;
    public static int abc_hint_foreground_material_dark = 2131099655;
    public static int abc_hint_foreground_material_light = 2131099656;
    public static int abc_primary_text_disable_only_material_dark = 2131099657;
    public static int abc_primary_text_disable_only_material_light = 2131099658;
    public static int abc_primary_text_material_dark = 2131099659;
    public static int abc_primary_text_material_light = 2131099660;
    public static int abc_search_url_text = 2131099661;
    public static int abc_search_url_text_normal = 2131099662;
    public static int abc_search_url_text_pressed = 2131099663;
    public static int abc_search_url_text_selected = 2131099664;
    public static int abc_secondary_text_material_dark = 2131099665;
    public static int abc_secondary_text_material_light = 2131099666;
    public static int abc_tint_btn_checkable = 2131099667;
    public static int abc_tint_default = 2131099668;
    public static int abc_tint_edittext = 2131099669;
    public static int abc_tint_seek_thumb = 2131099670;
    public static int abc_tint_spinner = 2131099671;
    public static int abc_tint_switch_track = 2131099672;
    /**
     * accentColor sits before accent_material_dark because capital C has code 67 and underscore
     * 95, so by character code the camel-case name comes first and gets the lower value,
     * 2131099673 against 2131099674.
     */
    public static int accentColor = 2131099673;
    public static int accent_material_dark = 2131099674;
    public static int accent_material_light = 2131099675;
    /**
     * The value 2131099676 is skipped, so the step from accent_material_light (2131099675) to here
     * is 2, and no field in this class holds 2131099676. actionItemColor also precedes
     * actionbar_bg because capital I (73) sorts before lowercase b (98).
     */
    public static int actionItemColor = 2131099677;
    public static int actionbar_bg = 2131099678;
    public static int androidx_core_ripple_material_light = 2131099679;
    public static int androidx_core_secondary_text_default_material_light = 2131099680;
    public static int background_floating_material_dark = 2131099681;
    public static int background_floating_material_light = 2131099682;
    public static int background_material_dark = 2131099683;
    public static int background_material_light = 2131099684;
    /**
     * black (2131099685) and neutral_black (2131100665) are separate names with separate values,
     * as are the other names ending in black further down, so a check against one of them does not
     * match the others.
     */
    public static int black = 2131099685;
    /**
     * Eleven values, 2131099686 through 2131099696, are skipped before blueColor, so the step from
     * black is 12.
     */
    public static int blueColor = 2131099697;
    /**
     * Two more values, 2131099698 and 2131099699, have no field here, so this field is blueColor +
     * 3 = 2131099700.
     */
    public static int bright_foreground_disabled_material_dark = 2131099700;
    public static int bright_foreground_disabled_material_light = 2131099701;
    public static int bright_foreground_inverse_material_dark = 2131099702;
    public static int bright_foreground_inverse_material_light = 2131099703;
    public static int bright_foreground_material_dark = 2131099704;
    public static int bright_foreground_material_light = 2131099705;
    public static int browser_actions_bg_grey = 2131099706;
    public static int browser_actions_divider_color = 2131099707;
    public static int browser_actions_text_color = 2131099708;
    public static int browser_actions_title_color = 2131099709;
    public static int btn_txt_color_disable = 2131099710;
    public static int bubble_bg_color = 2131099711;
    public static int button_material_dark = 2131099712;
    public static int button_material_light = 2131099713;
    public static int call_notification_answer_color = 2131099714;
    public static int call_notification_decline_color = 2131099715;
    public static int cardview_dark_background = 2131099716;
    public static int cardview_light_background = 2131099717;
    public static int cardview_shadow_end_color = 2131099718;
    public static int cardview_shadow_start_color = 2131099719;
    /**
     * Skips 2131099720 and 2131099721. The capital E in chat_ErrorTextColor puts it ahead of the
     * lowercase chat_ names that follow, matching its lower value, 2131099722.
     */
    public static int chat_ErrorTextColor = 2131099722;
    public static int chat_airasia_theme_red = 2131099723;
    public static int chat_text_color = 2131099724;
    /**
     * Four values, 2131099725 to 2131099728, are unused before colorDarkGray. It also comes ahead
     * of every color_ name because D (68) sorts before underscore (95).
     */
    public static int colorDarkGray = 2131099729;
    /**
     * Step of 3 from colorDarkGray: 2131099730 and 2131099731 have no field.
     */
    public static int color_000000 = 2131099732;
    /**
     * Skips 2131099733 to 2131099735, a step of 4 from color_000000.
     */
    public static int color_023C40 = 2131099736;
    public static int color_036835 = 2131099737;
    public static int color_067E41 = 2131099738;
    public static int color_0CE865 = 2131099739;
    /**
     * Skips 2131099740, so color_0D4A25 is color_0CE865 + 2.
     */
    public static int color_0D4A25 = 2131099741;
    public static int color_0F4B54 = 2131099742;
    public static int color_157B3E = 2131099743;
    /**
     * Skips 2131099744, so color_1D1D1D is color_157B3E + 2.
     */
    public static int color_1D1D1D = 2131099745;
    public static int color_212124 = 2131099746;
    /**
     * This name extends color_212124, so it follows that field and takes the next value,
     * 2131099747. The same prefix rule places color_2C2B2F33 directly after color_2C2B2F.
     */
    public static int color_212124A6 = 2131099747;
    public static int color_2765BD = 2131099748;
    public static int color_2C2B2F = 2131099749;
    public static int color_2C2B2F33 = 2131099750;
    public static int color_2F73D2 = 2131099751;
    public static int color_38557D = 2131099752;
    public static int color_3A3D7D = 2131099753;
    public static int color_4448A0 = 2131099754;
    public static int color_4B4FA6 = 2131099755;
    public static int color_4C4C50 = 2131099756;
    public static int color_5A5D63 = 2131099757;
    /**
     * Skips 2131099758, so color_6E6D71 is color_5A5D63 + 2.
     */
    public static int color_6E6D71 = 2131099759;
    public static int color_72777E = 2131099760;
    public static int color_75767A = 2131099761;
    public static int color_8D1414 = 2131099762;
    public static int color_99FFFFFF = 2131099763;
    public static int color_ADADAD = 2131099764;
    public static int color_C5C9D0 = 2131099765;
    public static int color_D0D0D2 = 2131099766;
    public static int color_D97F00 = 2131099767;
    public static int color_D9DBE0 = 2131099768;
    public static int color_DC3224 = 2131099769;
    /**
     * Skips 2131099770. color_E64C4C50 precedes color_E6F2EC because their first difference is 4
     * (code 52) against F (code 70), so the longer name still sorts and numbers first.
     */
    public static int color_E64C4C50 = 2131099771;
    public static int color_E6F2EC = 2131099772;
    /**
     * Skips 2131099773 and 2131099774, a step of 3 from color_E6F2EC.
     */
    public static int color_E9EAED = 2131099775;
    public static int color_EAF1FB = 2131099776;
    public static int color_EDEDF6 = 2131099777;
    public static int color_F2F3F6 = 2131099778;
    /**
     * Skips 2131099779, so color_F4F4F4 is color_F2F3F6 + 2.
     */
    public static int color_F4F4F4 = 2131099780;
    public static int color_F8F8F8 = 2131099781;
    /**
     * Skips 2131099782, so color_FAFAFB is color_F8F8F8 + 2.
     */
    public static int color_FAFAFB = 2131099783;
    public static int color_FBEBE9 = 2131099784;
    /**
     * Five values between color_FBEBE9 (2131099784) and here have no field at this spot:
     * 2131099786 belongs to color_FF5722 at the top of the class, while 2131099785 and 2131099787
     * through 2131099790 belong to no field at all. Lowercase i (105) puts this name after all the
     * uppercase-suffixed color_ names.
     */
    public static int color_interactive_link = 2131099791;
    public static int color_light_green = 2131099792;
    /**
     * color_primary (2131099793), primaryColor (2131100754) and design_default_color_primary
     * (2131099871) are three different ints, so substituting one of these look-alike names for
     * another changes the value passed on.
     */
    public static int color_primary = 2131099793;
    public static int color_purple = 2131099794;
    public static int color_purple_twenty_percent_opacity = 2131099795;
    public static int color_secondary = 2131099796;
    public static int color_secondary_low_intensity = 2131099797;
    public static int color_sentiment_low = 2131099798;
    public static int color_sentiment_low_container = 2131099799;
    public static int color_sentiment_success_container = 2131099800;
    public static int com_facebook_blue = 2131099801;
    public static int com_facebook_button_background_color = 2131099802;
    public static int com_facebook_button_background_color_disabled = 2131099803;
    public static int com_facebook_button_background_color_pressed = 2131099804;
    public static int com_facebook_button_text_color = 2131099805;
    public static int com_facebook_device_auth_text = 2131099806;
    public static int com_facebook_likeboxcountview_border_color = 2131099807;
    public static int com_facebook_likeboxcountview_text_color = 2131099808;
    public static int com_facebook_likeview_text_color = 2131099809;
    public static int com_facebook_primary_button_disabled_text_color = 2131099810;
    public static int com_facebook_primary_button_pressed_text_color = 2131099811;
    public static int com_facebook_primary_button_text_color = 2131099812;
    public static int com_smart_login_code = 2131099813;
    /**
     * Eleven names from here take the unbroken run 2131099814 to 2131099824: five dark names, then
     * five light names, then the tint name, which sorts last because te comes before ti.
     */
    public static int common_google_signin_btn_text_dark = 2131099814;
    public static int common_google_signin_btn_text_dark_default = 2131099815;
    public static int common_google_signin_btn_text_dark_disabled = 2131099816;
    public static int common_google_signin_btn_text_dark_focused = 2131099817;
    public static int common_google_signin_btn_text_dark_pressed = 2131099818;
    public static int common_google_signin_btn_text_light = 2131099819;
    public static int common_google_signin_btn_text_light_default = 2131099820;
    public static int common_google_signin_btn_text_light_disabled = 2131099821;
    public static int common_google_signin_btn_text_light_focused = 2131099822;
    public static int common_google_signin_btn_text_light_pressed = 2131099823;
    public static int common_google_signin_btn_tint = 2131099824;
    /**
     * Twenty-one values, 2131099825 to 2131099845, are skipped, so this field is 2131099824 + 22.
     */
    public static int dark_sky_blue = 2131099846;
    public static int decline_background_color = 2131099847;
    public static int default_bg = 2131099848;
    public static int design_bottom_navigation_shadow_color = 2131099849;
    public static int design_box_stroke_color = 2131099850;
    /**
     * The thirteen design_dark_default names take 2131099851 to 2131099863, and the thirteen
     * design_default names after them take 2131099864 to 2131099876.
     */
    public static int design_dark_default_color_background = 2131099851;
    public static int design_dark_default_color_error = 2131099852;
    public static int design_dark_default_color_on_background = 2131099853;
    public static int design_dark_default_color_on_error = 2131099854;
    public static int design_dark_default_color_on_primary = 2131099855;
    public static int design_dark_default_color_on_secondary = 2131099856;
    public static int design_dark_default_color_on_surface = 2131099857;
    public static int design_dark_default_color_primary = 2131099858;
    public static int design_dark_default_color_primary_dark = 2131099859;
    public static int design_dark_default_color_primary_variant = 2131099860;
    public static int design_dark_default_color_secondary = 2131099861;
    public static int design_dark_default_color_secondary_variant = 2131099862;
    public static int design_dark_default_color_surface = 2131099863;
    /**
     * Both runs list the same thirteen suffixes in the same order, so each design_default name
     * sits exactly 13 above its dark partner; for example background is 2131099851 in the dark run
     * and 2131099864 here.
     */
    public static int design_default_color_background = 2131099864;
    public static int design_default_color_error = 2131099865;
    public static int design_default_color_on_background = 2131099866;
    public static int design_default_color_on_error = 2131099867;
    public static int design_default_color_on_primary = 2131099868;
    public static int design_default_color_on_secondary = 2131099869;
    public static int design_default_color_on_surface = 2131099870;
    public static int design_default_color_primary = 2131099871;
    public static int design_default_color_primary_dark = 2131099872;
    public static int design_default_color_primary_variant = 2131099873;
    public static int design_default_color_secondary = 2131099874;
    public static int design_default_color_secondary_variant = 2131099875;
    public static int design_default_color_surface = 2131099876;
    public static int design_error = 2131099877;
    public static int design_fab_shadow_end_color = 2131099878;
    public static int design_fab_shadow_mid_color = 2131099879;
    public static int design_fab_shadow_start_color = 2131099880;
    public static int design_fab_stroke_end_inner_color = 2131099881;
    public static int design_fab_stroke_end_outer_color = 2131099882;
    public static int design_fab_stroke_top_inner_color = 2131099883;
    public static int design_fab_stroke_top_outer_color = 2131099884;
    public static int design_icon_tint = 2131099885;
    public static int design_snackbar_background_color = 2131099886;
    public static int dialog_button_color = 2131099887;
    public static int dialog_button_text_color = 2131099888;
    public static int dim_foreground_disabled_material_dark = 2131099889;
    public static int dim_foreground_disabled_material_light = 2131099890;
    public static int dim_foreground_material_dark = 2131099891;
    public static int dim_foreground_material_light = 2131099892;
    public static int emui_color_gray_1 = 2131099893;
    public static int emui_color_gray_10 = 2131099894;
    public static int emui_color_gray_7 = 2131099895;
    public static int error_color_material_dark = 2131099896;
    public static int error_color_material_light = 2131099897;
    public static int error_message_bg = 2131099898;
    public static int exo_black_opacity_60 = 2131099899;
    public static int exo_black_opacity_70 = 2131099900;
    public static int exo_bottom_bar_background = 2131099901;
    public static int exo_edit_mode_background_color = 2131099902;
    public static int exo_styled_error_message_background = 2131099903;
    public static int exo_white = 2131099904;
    public static int exo_white_opacity_70 = 2131099905;
    /**
     * Skips 2131099906 and 2131099907, a step of 3 from the field above.
     */
    public static int featured_channel_card_background = 2131099908;
    public static int featured_channel_description_color = 2131099909;
    public static int featured_channel_title_color = 2131099910;
    public static int foreground_material_dark = 2131099911;
    public static int foreground_material_light = 2131099912;
    public static int form_text_field_text_color = 2131099913;
    /**
     * Twelve values, 2131099914 to 2131099925, are skipped before gray.
     */
    public static int gray = 2131099926;
    /**
     * grayColor extends the name gray, so it follows it, and precedes gray_border because C (67)
     * sorts before underscore (95), giving 2131099927 between 2131099926 and 2131099928.
     */
    public static int grayColor = 2131099927;
    public static int gray_border = 2131099928;
    /**
     * Eleven values, 2131099929 to 2131099939, are skipped. Every grey_ name comes after every
     * gray_ name because e sorts after a.
     */
    public static int grey_400 = 2131099940;
    public static int grey_600 = 2131099941;
    public static int grey_eighty_five = 2131099942;
    public static int grey_eighty_six = 2131099943;
    public static int grey_seventy_percent = 2131099944;
    public static int grey_sixty_percent = 2131099945;
    public static int grey_sub_title = 2131099946;
    public static int grey_time_stamp = 2131099947;
    public static int highlighted_text_material_dark = 2131099948;
    public static int highlighted_text_material_light = 2131099949;
    /**
     * Skips 2131099950 to 2131099952. inactivePinFieldColor precedes interactive_link because
     * their third letters, a and t, differ in that order.
     */
    public static int inactivePinFieldColor = 2131099953;
    /**
     * interactive_link (2131099954) and color_interactive_link (2131099791) are two distinct ids,
     * so a check against one does not match the other.
     */
    public static int interactive_link = 2131099954;
    /**
     * Skips 2131099955 to 2131099957, a step of 4 from interactive_link.
     */
    public static int light_grey = 2131099958;
    public static int light_grey_color = 2131099959;
    public static int light_red = 2131099960;
    /**
     * Ten values, 2131099961 to 2131099970, are skipped before loading_bg.
     */
    public static int loading_bg = 2131099971;
    /**
     * Skips 2131099972. The m3_ names start here and run without a break for 241 values,
     * 2131099973 to 2131100213.
     */
    public static int m3_appbar_overlay_color = 2131099973;
    public static int m3_assist_chip_icon_tint_color = 2131099974;
    public static int m3_assist_chip_stroke_color = 2131099975;
    public static int m3_bottom_sheet_drag_handle_color = 2131099976;
    public static int m3_button_background_color_selector = 2131099977;
    public static int m3_button_foreground_color_selector = 2131099978;
    public static int m3_button_outline_color_selector = 2131099979;
    public static int m3_button_ripple_color = 2131099980;
    public static int m3_button_ripple_color_selector = 2131099981;
    public static int m3_calendar_item_disabled_text = 2131099982;
    public static int m3_calendar_item_stroke_color = 2131099983;
    public static int m3_card_foreground_color = 2131099984;
    public static int m3_card_ripple_color = 2131099985;
    public static int m3_card_stroke_color = 2131099986;
    public static int m3_checkbox_button_icon_tint = 2131099987;
    public static int m3_checkbox_button_tint = 2131099988;
    public static int m3_chip_assist_text_color = 2131099989;
    public static int m3_chip_background_color = 2131099990;
    public static int m3_chip_ripple_color = 2131099991;
    public static int m3_chip_stroke_color = 2131099992;
    public static int m3_chip_text_color = 2131099993;
    public static int m3_dark_default_color_primary_text = 2131099994;
    public static int m3_dark_default_color_secondary_text = 2131099995;
    public static int m3_dark_highlighted_text = 2131099996;
    public static int m3_dark_hint_foreground = 2131099997;
    public static int m3_dark_primary_text_disable_only = 2131099998;
    public static int m3_default_color_primary_text = 2131099999;
    public static int m3_default_color_secondary_text = 2131100000;
    public static int m3_dynamic_dark_default_color_primary_text = 2131100001;
    public static int m3_dynamic_dark_default_color_secondary_text = 2131100002;
    public static int m3_dynamic_dark_highlighted_text = 2131100003;
    public static int m3_dynamic_dark_hint_foreground = 2131100004;
    public static int m3_dynamic_dark_primary_text_disable_only = 2131100005;
    public static int m3_dynamic_default_color_primary_text = 2131100006;
    public static int m3_dynamic_default_color_secondary_text = 2131100007;
    public static int m3_dynamic_highlighted_text = 2131100008;
    public static int m3_dynamic_hint_foreground = 2131100009;
    public static int m3_dynamic_primary_text_disable_only = 2131100010;
    public static int m3_efab_ripple_color_selector = 2131100011;
    public static int m3_elevated_chip_background_color = 2131100012;
    public static int m3_fab_efab_background_color_selector = 2131100013;
    public static int m3_fab_efab_foreground_color_selector = 2131100014;
    public static int m3_fab_ripple_color_selector = 2131100015;
    public static int m3_filled_icon_button_container_color_selector = 2131100016;
    public static int m3_highlighted_text = 2131100017;
    public static int m3_hint_foreground = 2131100018;
    public static int m3_icon_button_icon_color_selector = 2131100019;
    public static int m3_navigation_bar_item_with_indicator_icon_tint = 2131100020;
    public static int m3_navigation_bar_item_with_indicator_label_tint = 2131100021;
    public static int m3_navigation_bar_ripple_color_selector = 2131100022;
    public static int m3_navigation_item_background_color = 2131100023;
    public static int m3_navigation_item_icon_tint = 2131100024;
    public static int m3_navigation_item_ripple_color = 2131100025;
    public static int m3_navigation_item_text_color = 2131100026;
    public static int m3_navigation_rail_item_with_indicator_icon_tint = 2131100027;
    public static int m3_navigation_rail_item_with_indicator_label_tint = 2131100028;
    public static int m3_navigation_rail_ripple_color_selector = 2131100029;
    public static int m3_popupmenu_overlay_color = 2131100030;
    public static int m3_primary_text_disable_only = 2131100031;
    public static int m3_radiobutton_button_tint = 2131100032;
    public static int m3_radiobutton_ripple_tint = 2131100033;
    public static int m3_ref_palette_black = 2131100034;
    /**
     * This run of 24 tones takes 24 consecutive values, 2131100035 to 2131100058. Tones are
     * ordered as text, not as numbers, so neutral100 (2131100037) comes before neutral12
     * (2131100038).
     */
    public static int m3_ref_palette_dynamic_neutral0 = 2131100035;
    public static int m3_ref_palette_dynamic_neutral10 = 2131100036;
    /**
     * Tone 100 lands between 10 and 12 because, compared character by character, 100 and 12 first
     * differ at 0 against 2, and 0 is lower.
     */
    public static int m3_ref_palette_dynamic_neutral100 = 2131100037;
    public static int m3_ref_palette_dynamic_neutral12 = 2131100038;
    public static int m3_ref_palette_dynamic_neutral17 = 2131100039;
    public static int m3_ref_palette_dynamic_neutral20 = 2131100040;
    public static int m3_ref_palette_dynamic_neutral22 = 2131100041;
    public static int m3_ref_palette_dynamic_neutral24 = 2131100042;
    public static int m3_ref_palette_dynamic_neutral30 = 2131100043;
    /**
     * Tone 4 sorts after 30 and before 40: 4 against 30 differs at the first character, and 4 is a
     * prefix of 40, so 2131100044 falls between 2131100043 and 2131100045.
     */
    public static int m3_ref_palette_dynamic_neutral4 = 2131100044;
    public static int m3_ref_palette_dynamic_neutral40 = 2131100045;
    public static int m3_ref_palette_dynamic_neutral50 = 2131100046;
    public static int m3_ref_palette_dynamic_neutral6 = 2131100047;
    public static int m3_ref_palette_dynamic_neutral60 = 2131100048;
    public static int m3_ref_palette_dynamic_neutral70 = 2131100049;
    public static int m3_ref_palette_dynamic_neutral80 = 2131100050;
    public static int m3_ref_palette_dynamic_neutral87 = 2131100051;
    public static int m3_ref_palette_dynamic_neutral90 = 2131100052;
    public static int m3_ref_palette_dynamic_neutral92 = 2131100053;
    public static int m3_ref_palette_dynamic_neutral94 = 2131100054;
    public static int m3_ref_palette_dynamic_neutral95 = 2131100055;
    public static int m3_ref_palette_dynamic_neutral96 = 2131100056;
    public static int m3_ref_palette_dynamic_neutral98 = 2131100057;
    public static int m3_ref_palette_dynamic_neutral99 = 2131100058;
    /**
     * The same 24 tones as the run above, at 2131100059 to 2131100082; each tone here is exactly
     * 24 above its partner there, for example variant0 at 2131100059 against neutral0 at
     * 2131100035.
     */
    public static int m3_ref_palette_dynamic_neutral_variant0 = 2131100059;
    public static int m3_ref_palette_dynamic_neutral_variant10 = 2131100060;
    public static int m3_ref_palette_dynamic_neutral_variant100 = 2131100061;
    public static int m3_ref_palette_dynamic_neutral_variant12 = 2131100062;
    public static int m3_ref_palette_dynamic_neutral_variant17 = 2131100063;
    public static int m3_ref_palette_dynamic_neutral_variant20 = 2131100064;
    public static int m3_ref_palette_dynamic_neutral_variant22 = 2131100065;
    public static int m3_ref_palette_dynamic_neutral_variant24 = 2131100066;
    public static int m3_ref_palette_dynamic_neutral_variant30 = 2131100067;
    public static int m3_ref_palette_dynamic_neutral_variant4 = 2131100068;
    public static int m3_ref_palette_dynamic_neutral_variant40 = 2131100069;
    public static int m3_ref_palette_dynamic_neutral_variant50 = 2131100070;
    public static int m3_ref_palette_dynamic_neutral_variant6 = 2131100071;
    public static int m3_ref_palette_dynamic_neutral_variant60 = 2131100072;
    public static int m3_ref_palette_dynamic_neutral_variant70 = 2131100073;
    public static int m3_ref_palette_dynamic_neutral_variant80 = 2131100074;
    public static int m3_ref_palette_dynamic_neutral_variant87 = 2131100075;
    public static int m3_ref_palette_dynamic_neutral_variant90 = 2131100076;
    public static int m3_ref_palette_dynamic_neutral_variant92 = 2131100077;
    public static int m3_ref_palette_dynamic_neutral_variant94 = 2131100078;
    public static int m3_ref_palette_dynamic_neutral_variant95 = 2131100079;
    public static int m3_ref_palette_dynamic_neutral_variant96 = 2131100080;
    public static int m3_ref_palette_dynamic_neutral_variant98 = 2131100081;
    public static int m3_ref_palette_dynamic_neutral_variant99 = 2131100082;
    /**
     * The dynamic primary run has 13 tones, without 12, 17, 22 and the other in-between tones, and
     * takes 2131100083 to 2131100095. The secondary and tertiary runs after it repeat those 13
     * tones at offsets of 13 and 26, so tertiary99 is 2131100095 + 26 = 2131100121.
     */
    public static int m3_ref_palette_dynamic_primary0 = 2131100083;
    public static int m3_ref_palette_dynamic_primary10 = 2131100084;
    public static int m3_ref_palette_dynamic_primary100 = 2131100085;
    public static int m3_ref_palette_dynamic_primary20 = 2131100086;
    public static int m3_ref_palette_dynamic_primary30 = 2131100087;
    public static int m3_ref_palette_dynamic_primary40 = 2131100088;
    public static int m3_ref_palette_dynamic_primary50 = 2131100089;
    public static int m3_ref_palette_dynamic_primary60 = 2131100090;
    public static int m3_ref_palette_dynamic_primary70 = 2131100091;
    public static int m3_ref_palette_dynamic_primary80 = 2131100092;
    public static int m3_ref_palette_dynamic_primary90 = 2131100093;
    public static int m3_ref_palette_dynamic_primary95 = 2131100094;
    public static int m3_ref_palette_dynamic_primary99 = 2131100095;
    public static int m3_ref_palette_dynamic_secondary0 = 2131100096;
    public static int m3_ref_palette_dynamic_secondary10 = 2131100097;
    public static int m3_ref_palette_dynamic_secondary100 = 2131100098;
    public static int m3_ref_palette_dynamic_secondary20 = 2131100099;
    public static int m3_ref_palette_dynamic_secondary30 = 2131100100;
    public static int m3_ref_palette_dynamic_secondary40 = 2131100101;
    public static int m3_ref_palette_dynamic_secondary50 = 2131100102;
    public static int m3_ref_palette_dynamic_secondary60 = 2131100103;
    public static int m3_ref_palette_dynamic_secondary70 = 2131100104;
    public static int m3_ref_palette_dynamic_secondary80 = 2131100105;
    public static int m3_ref_palette_dynamic_secondary90 = 2131100106;
    public static int m3_ref_palette_dynamic_secondary95 = 2131100107;
    public static int m3_ref_palette_dynamic_secondary99 = 2131100108;
    public static int m3_ref_palette_dynamic_tertiary0 = 2131100109;
    public static int m3_ref_palette_dynamic_tertiary10 = 2131100110;
    public static int m3_ref_palette_dynamic_tertiary100 = 2131100111;
    public static int m3_ref_palette_dynamic_tertiary20 = 2131100112;
    public static int m3_ref_palette_dynamic_tertiary30 = 2131100113;
    public static int m3_ref_palette_dynamic_tertiary40 = 2131100114;
    public static int m3_ref_palette_dynamic_tertiary50 = 2131100115;
    public static int m3_ref_palette_dynamic_tertiary60 = 2131100116;
    public static int m3_ref_palette_dynamic_tertiary70 = 2131100117;
    public static int m3_ref_palette_dynamic_tertiary80 = 2131100118;
    public static int m3_ref_palette_dynamic_tertiary90 = 2131100119;
    public static int m3_ref_palette_dynamic_tertiary95 = 2131100120;
    public static int m3_ref_palette_dynamic_tertiary99 = 2131100121;
    /**
     * Thirteen error tones take 2131100122 to 2131100134, in the same text order as the dynamic
     * primary run.
     */
    public static int m3_ref_palette_error0 = 2131100122;
    public static int m3_ref_palette_error10 = 2131100123;
    public static int m3_ref_palette_error100 = 2131100124;
    public static int m3_ref_palette_error20 = 2131100125;
    public static int m3_ref_palette_error30 = 2131100126;
    public static int m3_ref_palette_error40 = 2131100127;
    public static int m3_ref_palette_error50 = 2131100128;
    public static int m3_ref_palette_error60 = 2131100129;
    public static int m3_ref_palette_error70 = 2131100130;
    public static int m3_ref_palette_error80 = 2131100131;
    public static int m3_ref_palette_error90 = 2131100132;
    public static int m3_ref_palette_error95 = 2131100133;
    public static int m3_ref_palette_error99 = 2131100134;
    /**
     * This neutral run has all 24 tones, 2131100135 to 2131100158, in the same order as the
     * dynamic neutral run, which starts exactly 100 lower at 2131100035.
     */
    public static int m3_ref_palette_neutral0 = 2131100135;
    public static int m3_ref_palette_neutral10 = 2131100136;
    public static int m3_ref_palette_neutral100 = 2131100137;
    public static int m3_ref_palette_neutral12 = 2131100138;
    public static int m3_ref_palette_neutral17 = 2131100139;
    public static int m3_ref_palette_neutral20 = 2131100140;
    public static int m3_ref_palette_neutral22 = 2131100141;
    public static int m3_ref_palette_neutral24 = 2131100142;
    public static int m3_ref_palette_neutral30 = 2131100143;
    public static int m3_ref_palette_neutral4 = 2131100144;
    public static int m3_ref_palette_neutral40 = 2131100145;
    public static int m3_ref_palette_neutral50 = 2131100146;
    public static int m3_ref_palette_neutral6 = 2131100147;
    public static int m3_ref_palette_neutral60 = 2131100148;
    public static int m3_ref_palette_neutral70 = 2131100149;
    public static int m3_ref_palette_neutral80 = 2131100150;
    public static int m3_ref_palette_neutral87 = 2131100151;
    public static int m3_ref_palette_neutral90 = 2131100152;
    public static int m3_ref_palette_neutral92 = 2131100153;
    public static int m3_ref_palette_neutral94 = 2131100154;
    public static int m3_ref_palette_neutral95 = 2131100155;
    public static int m3_ref_palette_neutral96 = 2131100156;
    public static int m3_ref_palette_neutral98 = 2131100157;
    public static int m3_ref_palette_neutral99 = 2131100158;
    /**
     * This neutral_variant run has only 13 tones, not the 24 of its dynamic counterpart, so the
     * two cannot be paired by position: 2131100159 to 2131100171 here against 2131100059 to
     * 2131100082 there.
     */
    public static int m3_ref_palette_neutral_variant0 = 2131100159;
    public static int m3_ref_palette_neutral_variant10 = 2131100160;
    public static int m3_ref_palette_neutral_variant100 = 2131100161;
    public static int m3_ref_palette_neutral_variant20 = 2131100162;
    public static int m3_ref_palette_neutral_variant30 = 2131100163;
    public static int m3_ref_palette_neutral_variant40 = 2131100164;
    public static int m3_ref_palette_neutral_variant50 = 2131100165;
    public static int m3_ref_palette_neutral_variant60 = 2131100166;
    public static int m3_ref_palette_neutral_variant70 = 2131100167;
    public static int m3_ref_palette_neutral_variant80 = 2131100168;
    public static int m3_ref_palette_neutral_variant90 = 2131100169;
    public static int m3_ref_palette_neutral_variant95 = 2131100170;
    public static int m3_ref_palette_neutral_variant99 = 2131100171;
    /**
     * Primary, secondary and tertiary runs of 13 tones each follow back to back, at 2131100172,
     * 2131100185 and 2131100198.
     */
    public static int m3_ref_palette_primary0 = 2131100172;
    public static int m3_ref_palette_primary10 = 2131100173;
    public static int m3_ref_palette_primary100 = 2131100174;
    public static int m3_ref_palette_primary20 = 2131100175;
    public static int m3_ref_palette_primary30 = 2131100176;
    public static int m3_ref_palette_primary40 = 2131100177;
    public static int m3_ref_palette_primary50 = 2131100178;
    public static int m3_ref_palette_primary60 = 2131100179;
    public static int m3_ref_palette_primary70 = 2131100180;
    public static int m3_ref_palette_primary80 = 2131100181;
    public static int m3_ref_palette_primary90 = 2131100182;
    public static int m3_ref_palette_primary95 = 2131100183;
    public static int m3_ref_palette_primary99 = 2131100184;
    public static int m3_ref_palette_secondary0 = 2131100185;
    public static int m3_ref_palette_secondary10 = 2131100186;
    public static int m3_ref_palette_secondary100 = 2131100187;
    public static int m3_ref_palette_secondary20 = 2131100188;
    public static int m3_ref_palette_secondary30 = 2131100189;
    public static int m3_ref_palette_secondary40 = 2131100190;
    public static int m3_ref_palette_secondary50 = 2131100191;
    public static int m3_ref_palette_secondary60 = 2131100192;
    public static int m3_ref_palette_secondary70 = 2131100193;
    public static int m3_ref_palette_secondary80 = 2131100194;
    public static int m3_ref_palette_secondary90 = 2131100195;
    public static int m3_ref_palette_secondary95 = 2131100196;
    public static int m3_ref_palette_secondary99 = 2131100197;
    public static int m3_ref_palette_tertiary0 = 2131100198;
    public static int m3_ref_palette_tertiary10 = 2131100199;
    public static int m3_ref_palette_tertiary100 = 2131100200;
    public static int m3_ref_palette_tertiary20 = 2131100201;
    public static int m3_ref_palette_tertiary30 = 2131100202;
    public static int m3_ref_palette_tertiary40 = 2131100203;
    public static int m3_ref_palette_tertiary50 = 2131100204;
    public static int m3_ref_palette_tertiary60 = 2131100205;
    public static int m3_ref_palette_tertiary70 = 2131100206;
    public static int m3_ref_palette_tertiary80 = 2131100207;
    public static int m3_ref_palette_tertiary90 = 2131100208;
    public static int m3_ref_palette_tertiary95 = 2131100209;
    public static int m3_ref_palette_tertiary99 = 2131100210;
    /**
     * m3_ref_palette_white (2131100211) and m3_ref_palette_black (2131100034) bracket the tone
     * runs, and each differs from the plain white and black names elsewhere in the class.
     */
    public static int m3_ref_palette_white = 2131100211;
    public static int m3_selection_control_ripple_color_selector = 2131100212;
    public static int m3_simple_item_ripple_color = 2131100213;
    public static int m3_slider_active_track_color = 2131100214;
    /**
     * m3_slider_active_track_color is 2131100214 and this field 2131100217, so 2131100215 and
     * 2131100216 have no field in this class.
     */
    public static int m3_slider_inactive_track_color = 2131100217;
    /**
     * Skips 2131100218, so this field is 2131100217 + 2.
     */
    public static int m3_slider_thumb_color = 2131100219;
    /**
     * Skips 2131100220; the run of unit steps resumes here and continues for 353 fields up to
     * 2131100573.
     */
    public static int m3_switch_thumb_tint = 2131100221;
    public static int m3_switch_track_tint = 2131100222;
    /**
     * The 34 dark system roles take 2131100223 to 2131100256. The light set further down lists the
     * same 34 roles in the same order, so each light role is exactly 114 above its dark partner,
     * for example background at 2131100223 here and 2131100337 there.
     */
    public static int m3_sys_color_dark_background = 2131100223;
    public static int m3_sys_color_dark_error = 2131100224;
    public static int m3_sys_color_dark_error_container = 2131100225;
    public static int m3_sys_color_dark_inverse_on_surface = 2131100226;
    public static int m3_sys_color_dark_inverse_primary = 2131100227;
    public static int m3_sys_color_dark_inverse_surface = 2131100228;
    public static int m3_sys_color_dark_on_background = 2131100229;
    public static int m3_sys_color_dark_on_error = 2131100230;
    public static int m3_sys_color_dark_on_error_container = 2131100231;
    public static int m3_sys_color_dark_on_primary = 2131100232;
    public static int m3_sys_color_dark_on_primary_container = 2131100233;
    public static int m3_sys_color_dark_on_secondary = 2131100234;
    public static int m3_sys_color_dark_on_secondary_container = 2131100235;
    public static int m3_sys_color_dark_on_surface = 2131100236;
    public static int m3_sys_color_dark_on_surface_variant = 2131100237;
    public static int m3_sys_color_dark_on_tertiary = 2131100238;
    public static int m3_sys_color_dark_on_tertiary_container = 2131100239;
    public static int m3_sys_color_dark_outline = 2131100240;
    public static int m3_sys_color_dark_outline_variant = 2131100241;
    public static int m3_sys_color_dark_primary = 2131100242;
    public static int m3_sys_color_dark_primary_container = 2131100243;
    public static int m3_sys_color_dark_secondary = 2131100244;
    public static int m3_sys_color_dark_secondary_container = 2131100245;
    public static int m3_sys_color_dark_surface = 2131100246;
    public static int m3_sys_color_dark_surface_bright = 2131100247;
    public static int m3_sys_color_dark_surface_container = 2131100248;
    public static int m3_sys_color_dark_surface_container_high = 2131100249;
    public static int m3_sys_color_dark_surface_container_highest = 2131100250;
    public static int m3_sys_color_dark_surface_container_low = 2131100251;
    public static int m3_sys_color_dark_surface_container_lowest = 2131100252;
    public static int m3_sys_color_dark_surface_dim = 2131100253;
    public static int m3_sys_color_dark_surface_variant = 2131100254;
    public static int m3_sys_color_dark_tertiary = 2131100255;
    public static int m3_sys_color_dark_tertiary_container = 2131100256;
    /**
     * The dynamic dark and dynamic light runs repeat those 34 roles at 2131100257 to 2131100290
     * and 2131100291 to 2131100324, so a dynamic dark role plus 34 gives its dynamic light
     * partner, for example primary at 2131100276 and 2131100310.
     */
    public static int m3_sys_color_dynamic_dark_background = 2131100257;
    public static int m3_sys_color_dynamic_dark_error = 2131100258;
    public static int m3_sys_color_dynamic_dark_error_container = 2131100259;
    public static int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100260;
    public static int m3_sys_color_dynamic_dark_inverse_primary = 2131100261;
    public static int m3_sys_color_dynamic_dark_inverse_surface = 2131100262;
    public static int m3_sys_color_dynamic_dark_on_background = 2131100263;
    public static int m3_sys_color_dynamic_dark_on_error = 2131100264;
    public static int m3_sys_color_dynamic_dark_on_error_container = 2131100265;
    public static int m3_sys_color_dynamic_dark_on_primary = 2131100266;
    public static int m3_sys_color_dynamic_dark_on_primary_container = 2131100267;
    public static int m3_sys_color_dynamic_dark_on_secondary = 2131100268;
    public static int m3_sys_color_dynamic_dark_on_secondary_container = 2131100269;
    public static int m3_sys_color_dynamic_dark_on_surface = 2131100270;
    public static int m3_sys_color_dynamic_dark_on_surface_variant = 2131100271;
    public static int m3_sys_color_dynamic_dark_on_tertiary = 2131100272;
    public static int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100273;
    public static int m3_sys_color_dynamic_dark_outline = 2131100274;
    public static int m3_sys_color_dynamic_dark_outline_variant = 2131100275;
    public static int m3_sys_color_dynamic_dark_primary = 2131100276;
    public static int m3_sys_color_dynamic_dark_primary_container = 2131100277;
    public static int m3_sys_color_dynamic_dark_secondary = 2131100278;
    public static int m3_sys_color_dynamic_dark_secondary_container = 2131100279;
    public static int m3_sys_color_dynamic_dark_surface = 2131100280;
    public static int m3_sys_color_dynamic_dark_surface_bright = 2131100281;
    public static int m3_sys_color_dynamic_dark_surface_container = 2131100282;
    public static int m3_sys_color_dynamic_dark_surface_container_high = 2131100283;
    public static int m3_sys_color_dynamic_dark_surface_container_highest = 2131100284;
    public static int m3_sys_color_dynamic_dark_surface_container_low = 2131100285;
    public static int m3_sys_color_dynamic_dark_surface_container_lowest = 2131100286;
    public static int m3_sys_color_dynamic_dark_surface_dim = 2131100287;
    public static int m3_sys_color_dynamic_dark_surface_variant = 2131100288;
    public static int m3_sys_color_dynamic_dark_tertiary = 2131100289;
    public static int m3_sys_color_dynamic_dark_tertiary_container = 2131100290;
    public static int m3_sys_color_dynamic_light_background = 2131100291;
    public static int m3_sys_color_dynamic_light_error = 2131100292;
    public static int m3_sys_color_dynamic_light_error_container = 2131100293;
    public static int m3_sys_color_dynamic_light_inverse_on_surface = 2131100294;
    public static int m3_sys_color_dynamic_light_inverse_primary = 2131100295;
    public static int m3_sys_color_dynamic_light_inverse_surface = 2131100296;
    public static int m3_sys_color_dynamic_light_on_background = 2131100297;
    public static int m3_sys_color_dynamic_light_on_error = 2131100298;
    public static int m3_sys_color_dynamic_light_on_error_container = 2131100299;
    public static int m3_sys_color_dynamic_light_on_primary = 2131100300;
    public static int m3_sys_color_dynamic_light_on_primary_container = 2131100301;
    public static int m3_sys_color_dynamic_light_on_secondary = 2131100302;
    public static int m3_sys_color_dynamic_light_on_secondary_container = 2131100303;
    public static int m3_sys_color_dynamic_light_on_surface = 2131100304;
    public static int m3_sys_color_dynamic_light_on_surface_variant = 2131100305;
    public static int m3_sys_color_dynamic_light_on_tertiary = 2131100306;
    public static int m3_sys_color_dynamic_light_on_tertiary_container = 2131100307;
    public static int m3_sys_color_dynamic_light_outline = 2131100308;
    public static int m3_sys_color_dynamic_light_outline_variant = 2131100309;
    public static int m3_sys_color_dynamic_light_primary = 2131100310;
    public static int m3_sys_color_dynamic_light_primary_container = 2131100311;
    public static int m3_sys_color_dynamic_light_secondary = 2131100312;
    public static int m3_sys_color_dynamic_light_secondary_container = 2131100313;
    public static int m3_sys_color_dynamic_light_surface = 2131100314;
    public static int m3_sys_color_dynamic_light_surface_bright = 2131100315;
    public static int m3_sys_color_dynamic_light_surface_container = 2131100316;
    public static int m3_sys_color_dynamic_light_surface_container_high = 2131100317;
    public static int m3_sys_color_dynamic_light_surface_container_highest = 2131100318;
    public static int m3_sys_color_dynamic_light_surface_container_low = 2131100319;
    public static int m3_sys_color_dynamic_light_surface_container_lowest = 2131100320;
    public static int m3_sys_color_dynamic_light_surface_dim = 2131100321;
    public static int m3_sys_color_dynamic_light_surface_variant = 2131100322;
    public static int m3_sys_color_dynamic_light_tertiary = 2131100323;
    public static int m3_sys_color_dynamic_light_tertiary_container = 2131100324;
    /**
     * Six on_ fixed names and then six plain fixed names take 2131100325 to 2131100336; the on_
     * names get the lower numbers because o sorts before p, s and t.
     */
    public static int m3_sys_color_dynamic_on_primary_fixed = 2131100325;
    public static int m3_sys_color_dynamic_on_primary_fixed_variant = 2131100326;
    public static int m3_sys_color_dynamic_on_secondary_fixed = 2131100327;
    public static int m3_sys_color_dynamic_on_secondary_fixed_variant = 2131100328;
    public static int m3_sys_color_dynamic_on_tertiary_fixed = 2131100329;
    public static int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2131100330;
    public static int m3_sys_color_dynamic_primary_fixed = 2131100331;
    public static int m3_sys_color_dynamic_primary_fixed_dim = 2131100332;
    public static int m3_sys_color_dynamic_secondary_fixed = 2131100333;
    public static int m3_sys_color_dynamic_secondary_fixed_dim = 2131100334;
    public static int m3_sys_color_dynamic_tertiary_fixed = 2131100335;
    public static int m3_sys_color_dynamic_tertiary_fixed_dim = 2131100336;
    public static int m3_sys_color_light_background = 2131100337;
    public static int m3_sys_color_light_error = 2131100338;
    public static int m3_sys_color_light_error_container = 2131100339;
    public static int m3_sys_color_light_inverse_on_surface = 2131100340;
    public static int m3_sys_color_light_inverse_primary = 2131100341;
    public static int m3_sys_color_light_inverse_surface = 2131100342;
    public static int m3_sys_color_light_on_background = 2131100343;
    public static int m3_sys_color_light_on_error = 2131100344;
    public static int m3_sys_color_light_on_error_container = 2131100345;
    public static int m3_sys_color_light_on_primary = 2131100346;
    public static int m3_sys_color_light_on_primary_container = 2131100347;
    public static int m3_sys_color_light_on_secondary = 2131100348;
    public static int m3_sys_color_light_on_secondary_container = 2131100349;
    public static int m3_sys_color_light_on_surface = 2131100350;
    public static int m3_sys_color_light_on_surface_variant = 2131100351;
    public static int m3_sys_color_light_on_tertiary = 2131100352;
    public static int m3_sys_color_light_on_tertiary_container = 2131100353;
    public static int m3_sys_color_light_outline = 2131100354;
    public static int m3_sys_color_light_outline_variant = 2131100355;
    public static int m3_sys_color_light_primary = 2131100356;
    public static int m3_sys_color_light_primary_container = 2131100357;
    public static int m3_sys_color_light_secondary = 2131100358;
    public static int m3_sys_color_light_secondary_container = 2131100359;
    public static int m3_sys_color_light_surface = 2131100360;
    public static int m3_sys_color_light_surface_bright = 2131100361;
    public static int m3_sys_color_light_surface_container = 2131100362;
    public static int m3_sys_color_light_surface_container_high = 2131100363;
    public static int m3_sys_color_light_surface_container_highest = 2131100364;
    public static int m3_sys_color_light_surface_container_low = 2131100365;
    public static int m3_sys_color_light_surface_container_lowest = 2131100366;
    public static int m3_sys_color_light_surface_dim = 2131100367;
    public static int m3_sys_color_light_surface_variant = 2131100368;
    public static int m3_sys_color_light_tertiary = 2131100369;
    public static int m3_sys_color_light_tertiary_container = 2131100370;
    /**
     * The non-dynamic fixed names list the same twelve roles in the same order at 2131100371 to
     * 2131100382, so each is 46 above its dynamic partner, for example 2131100325 and 2131100371
     * for the first pair.
     */
    public static int m3_sys_color_on_primary_fixed = 2131100371;
    public static int m3_sys_color_on_primary_fixed_variant = 2131100372;
    public static int m3_sys_color_on_secondary_fixed = 2131100373;
    public static int m3_sys_color_on_secondary_fixed_variant = 2131100374;
    public static int m3_sys_color_on_tertiary_fixed = 2131100375;
    public static int m3_sys_color_on_tertiary_fixed_variant = 2131100376;
    public static int m3_sys_color_primary_fixed = 2131100377;
    public static int m3_sys_color_primary_fixed_dim = 2131100378;
    public static int m3_sys_color_secondary_fixed = 2131100379;
    public static int m3_sys_color_secondary_fixed_dim = 2131100380;
    public static int m3_sys_color_tertiary_fixed = 2131100381;
    public static int m3_sys_color_tertiary_fixed_dim = 2131100382;
    public static int m3_tabs_icon_color = 2131100383;
    public static int m3_tabs_icon_color_secondary = 2131100384;
    public static int m3_tabs_ripple_color = 2131100385;
    public static int m3_tabs_ripple_color_secondary = 2131100386;
    public static int m3_tabs_text_color = 2131100387;
    public static int m3_tabs_text_color_secondary = 2131100388;
    public static int m3_text_button_background_color_selector = 2131100389;
    public static int m3_text_button_foreground_color_selector = 2131100390;
    public static int m3_text_button_ripple_color_selector = 2131100391;
    public static int m3_textfield_filled_background_color = 2131100392;
    public static int m3_textfield_indicator_text_color = 2131100393;
    public static int m3_textfield_input_text_color = 2131100394;
    public static int m3_textfield_label_color = 2131100395;
    public static int m3_textfield_stroke_color = 2131100396;
    public static int m3_timepicker_button_background_color = 2131100397;
    public static int m3_timepicker_button_ripple_color = 2131100398;
    public static int m3_timepicker_button_text_color = 2131100399;
    public static int m3_timepicker_clock_text_color = 2131100400;
    public static int m3_timepicker_display_background_color = 2131100401;
    public static int m3_timepicker_display_ripple_color = 2131100402;
    public static int m3_timepicker_display_text_color = 2131100403;
    public static int m3_timepicker_secondary_text_button_ripple_color = 2131100404;
    public static int m3_timepicker_secondary_text_button_text_color = 2131100405;
    public static int m3_timepicker_time_input_stroke_color = 2131100406;
    public static int m3_tonal_button_ripple_color_selector = 2131100407;
    public static int material_blue_grey_800 = 2131100408;
    public static int material_blue_grey_900 = 2131100409;
    public static int material_blue_grey_950 = 2131100410;
    public static int material_cursor_color = 2131100411;
    public static int material_deep_teal_200 = 2131100412;
    public static int material_deep_teal_500 = 2131100413;
    public static int material_divider_color = 2131100414;
    public static int material_dynamic_color_dark_error = 2131100415;
    public static int material_dynamic_color_dark_error_container = 2131100416;
    public static int material_dynamic_color_dark_on_error = 2131100417;
    public static int material_dynamic_color_dark_on_error_container = 2131100418;
    public static int material_dynamic_color_light_error = 2131100419;
    public static int material_dynamic_color_light_error_container = 2131100420;
    public static int material_dynamic_color_light_on_error = 2131100421;
    public static int material_dynamic_color_light_on_error_container = 2131100422;
    /**
     * Thirteen neutral tones take 2131100423 to 2131100435, ordered as text like the m3_ tone
     * runs, so tone 100 again sits between 10 and 20.
     */
    public static int material_dynamic_neutral0 = 2131100423;
    public static int material_dynamic_neutral10 = 2131100424;
    public static int material_dynamic_neutral100 = 2131100425;
    public static int material_dynamic_neutral20 = 2131100426;
    public static int material_dynamic_neutral30 = 2131100427;
    public static int material_dynamic_neutral40 = 2131100428;
    public static int material_dynamic_neutral50 = 2131100429;
    public static int material_dynamic_neutral60 = 2131100430;
    public static int material_dynamic_neutral70 = 2131100431;
    public static int material_dynamic_neutral80 = 2131100432;
    public static int material_dynamic_neutral90 = 2131100433;
    public static int material_dynamic_neutral95 = 2131100434;
    public static int material_dynamic_neutral99 = 2131100435;
    public static int material_dynamic_neutral_variant0 = 2131100436;
    public static int material_dynamic_neutral_variant10 = 2131100437;
    public static int material_dynamic_neutral_variant100 = 2131100438;
    public static int material_dynamic_neutral_variant20 = 2131100439;
    public static int material_dynamic_neutral_variant30 = 2131100440;
    public static int material_dynamic_neutral_variant40 = 2131100441;
    public static int material_dynamic_neutral_variant50 = 2131100442;
    public static int material_dynamic_neutral_variant60 = 2131100443;
    public static int material_dynamic_neutral_variant70 = 2131100444;
    public static int material_dynamic_neutral_variant80 = 2131100445;
    public static int material_dynamic_neutral_variant90 = 2131100446;
    public static int material_dynamic_neutral_variant95 = 2131100447;
    public static int material_dynamic_neutral_variant99 = 2131100448;
    public static int material_dynamic_primary0 = 2131100449;
    public static int material_dynamic_primary10 = 2131100450;
    public static int material_dynamic_primary100 = 2131100451;
    public static int material_dynamic_primary20 = 2131100452;
    public static int material_dynamic_primary30 = 2131100453;
    public static int material_dynamic_primary40 = 2131100454;
    public static int material_dynamic_primary50 = 2131100455;
    public static int material_dynamic_primary60 = 2131100456;
    public static int material_dynamic_primary70 = 2131100457;
    public static int material_dynamic_primary80 = 2131100458;
    public static int material_dynamic_primary90 = 2131100459;
    public static int material_dynamic_primary95 = 2131100460;
    public static int material_dynamic_primary99 = 2131100461;
    public static int material_dynamic_secondary0 = 2131100462;
    public static int material_dynamic_secondary10 = 2131100463;
    public static int material_dynamic_secondary100 = 2131100464;
    public static int material_dynamic_secondary20 = 2131100465;
    public static int material_dynamic_secondary30 = 2131100466;
    public static int material_dynamic_secondary40 = 2131100467;
    public static int material_dynamic_secondary50 = 2131100468;
    public static int material_dynamic_secondary60 = 2131100469;
    public static int material_dynamic_secondary70 = 2131100470;
    public static int material_dynamic_secondary80 = 2131100471;
    public static int material_dynamic_secondary90 = 2131100472;
    public static int material_dynamic_secondary95 = 2131100473;
    public static int material_dynamic_secondary99 = 2131100474;
    public static int material_dynamic_tertiary0 = 2131100475;
    public static int material_dynamic_tertiary10 = 2131100476;
    public static int material_dynamic_tertiary100 = 2131100477;
    public static int material_dynamic_tertiary20 = 2131100478;
    public static int material_dynamic_tertiary30 = 2131100479;
    public static int material_dynamic_tertiary40 = 2131100480;
    public static int material_dynamic_tertiary50 = 2131100481;
    public static int material_dynamic_tertiary60 = 2131100482;
    public static int material_dynamic_tertiary70 = 2131100483;
    public static int material_dynamic_tertiary80 = 2131100484;
    public static int material_dynamic_tertiary90 = 2131100485;
    public static int material_dynamic_tertiary95 = 2131100486;
    public static int material_dynamic_tertiary99 = 2131100487;
    public static int material_grey_100 = 2131100488;
    public static int material_grey_300 = 2131100489;
    public static int material_grey_50 = 2131100490;
    public static int material_grey_600 = 2131100491;
    public static int material_grey_800 = 2131100492;
    public static int material_grey_850 = 2131100493;
    public static int material_grey_900 = 2131100494;
    public static int material_harmonized_color_error = 2131100495;
    public static int material_harmonized_color_error_container = 2131100496;
    public static int material_harmonized_color_on_error = 2131100497;
    public static int material_harmonized_color_on_error_container = 2131100498;
    public static int material_on_background_disabled = 2131100499;
    public static int material_on_background_emphasis_high_type = 2131100500;
    public static int material_on_background_emphasis_medium = 2131100501;
    public static int material_on_primary_disabled = 2131100502;
    public static int material_on_primary_emphasis_high_type = 2131100503;
    public static int material_on_primary_emphasis_medium = 2131100504;
    public static int material_on_surface_disabled = 2131100505;
    public static int material_on_surface_emphasis_high_type = 2131100506;
    public static int material_on_surface_emphasis_medium = 2131100507;
    public static int material_on_surface_stroke = 2131100508;
    /**
     * The double underscore in this name sorts before the c of the material_personalized_color_
     * names, underscore being 95 and c 99, so it and its _inverse sibling take 2131100509 and
     * 2131100510 ahead of that run.
     */
    public static int material_personalized__highlighted_text = 2131100509;
    public static int material_personalized__highlighted_text_inverse = 2131100510;
    public static int material_personalized_color_background = 2131100511;
    public static int material_personalized_color_control_activated = 2131100512;
    public static int material_personalized_color_control_highlight = 2131100513;
    public static int material_personalized_color_control_normal = 2131100514;
    public static int material_personalized_color_error = 2131100515;
    public static int material_personalized_color_error_container = 2131100516;
    public static int material_personalized_color_on_background = 2131100517;
    public static int material_personalized_color_on_error = 2131100518;
    public static int material_personalized_color_on_error_container = 2131100519;
    public static int material_personalized_color_on_primary = 2131100520;
    public static int material_personalized_color_on_primary_container = 2131100521;
    public static int material_personalized_color_on_secondary = 2131100522;
    public static int material_personalized_color_on_secondary_container = 2131100523;
    public static int material_personalized_color_on_surface = 2131100524;
    public static int material_personalized_color_on_surface_inverse = 2131100525;
    public static int material_personalized_color_on_surface_variant = 2131100526;
    public static int material_personalized_color_on_tertiary = 2131100527;
    public static int material_personalized_color_on_tertiary_container = 2131100528;
    public static int material_personalized_color_outline = 2131100529;
    public static int material_personalized_color_outline_variant = 2131100530;
    public static int material_personalized_color_primary = 2131100531;
    public static int material_personalized_color_primary_container = 2131100532;
    public static int material_personalized_color_primary_inverse = 2131100533;
    public static int material_personalized_color_primary_text = 2131100534;
    public static int material_personalized_color_primary_text_inverse = 2131100535;
    public static int material_personalized_color_secondary = 2131100536;
    public static int material_personalized_color_secondary_container = 2131100537;
    public static int material_personalized_color_secondary_text = 2131100538;
    public static int material_personalized_color_secondary_text_inverse = 2131100539;
    public static int material_personalized_color_surface = 2131100540;
    public static int material_personalized_color_surface_bright = 2131100541;
    public static int material_personalized_color_surface_container = 2131100542;
    public static int material_personalized_color_surface_container_high = 2131100543;
    public static int material_personalized_color_surface_container_highest = 2131100544;
    public static int material_personalized_color_surface_container_low = 2131100545;
    public static int material_personalized_color_surface_container_lowest = 2131100546;
    public static int material_personalized_color_surface_dim = 2131100547;
    public static int material_personalized_color_surface_inverse = 2131100548;
    public static int material_personalized_color_surface_variant = 2131100549;
    public static int material_personalized_color_tertiary = 2131100550;
    public static int material_personalized_color_tertiary_container = 2131100551;
    public static int material_personalized_color_text_hint_foreground_inverse = 2131100552;
    public static int material_personalized_color_text_primary_inverse = 2131100553;
    public static int material_personalized_color_text_primary_inverse_disable_only = 2131100554;
    public static int material_personalized_color_text_secondary_and_tertiary_inverse = 2131100555;
    public static int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2131100556;
    public static int material_personalized_hint_foreground = 2131100557;
    public static int material_personalized_hint_foreground_inverse = 2131100558;
    public static int material_personalized_primary_inverse_text_disable_only = 2131100559;
    public static int material_personalized_primary_text_disable_only = 2131100560;
    public static int material_slider_active_tick_marks_color = 2131100561;
    public static int material_slider_active_track_color = 2131100562;
    public static int material_slider_halo_color = 2131100563;
    public static int material_slider_inactive_tick_marks_color = 2131100564;
    public static int material_slider_inactive_track_color = 2131100565;
    public static int material_slider_thumb_color = 2131100566;
    public static int material_timepicker_button_background = 2131100567;
    public static int material_timepicker_button_stroke = 2131100568;
    public static int material_timepicker_clock_text_color = 2131100569;
    public static int material_timepicker_clockface = 2131100570;
    public static int material_timepicker_modebutton_tint = 2131100571;
    public static int mauve = 2131100572;
    public static int menu_divider_color = 2131100573;
    /**
     * Skips 2131100574, so this field is menu_divider_color + 2.
     */
    public static int moe_debugger_accent_color = 2131100575;
    public static int moe_debugger_background_color = 2131100576;
    public static int moe_debugger_divider_color = 2131100577;
    public static int moe_debugger_primary_text_color = 2131100578;
    /**
     * Thirteen values, 2131100579 to 2131100591, are skipped before this field.
     */
    public static int mtrl_btn_bg_color_selector = 2131100592;
    public static int mtrl_btn_ripple_color = 2131100593;
    public static int mtrl_btn_stroke_color_selector = 2131100594;
    public static int mtrl_btn_text_btn_bg_color_selector = 2131100595;
    public static int mtrl_btn_text_btn_ripple_color = 2131100596;
    public static int mtrl_btn_text_color_disabled = 2131100597;
    public static int mtrl_btn_text_color_selector = 2131100598;
    public static int mtrl_btn_transparent_bg_color = 2131100599;
    public static int mtrl_calendar_item_stroke_color = 2131100600;
    public static int mtrl_calendar_selected_range = 2131100601;
    public static int mtrl_card_view_foreground = 2131100602;
    public static int mtrl_card_view_ripple = 2131100603;
    public static int mtrl_chip_background_color = 2131100604;
    public static int mtrl_chip_close_icon_tint = 2131100605;
    public static int mtrl_chip_surface_color = 2131100606;
    public static int mtrl_chip_text_color = 2131100607;
    public static int mtrl_choice_chip_background_color = 2131100608;
    public static int mtrl_choice_chip_ripple_color = 2131100609;
    public static int mtrl_choice_chip_text_color = 2131100610;
    public static int mtrl_error = 2131100611;
    public static int mtrl_fab_bg_color_selector = 2131100612;
    public static int mtrl_fab_icon_text_color_selector = 2131100613;
    public static int mtrl_fab_ripple_color = 2131100614;
    public static int mtrl_filled_background_color = 2131100615;
    public static int mtrl_filled_icon_tint = 2131100616;
    public static int mtrl_filled_stroke_color = 2131100617;
    public static int mtrl_indicator_text_color = 2131100618;
    public static int mtrl_navigation_bar_colored_item_tint = 2131100619;
    public static int mtrl_navigation_bar_colored_ripple_color = 2131100620;
    public static int mtrl_navigation_bar_item_tint = 2131100621;
    public static int mtrl_navigation_bar_ripple_color = 2131100622;
    public static int mtrl_navigation_item_background_color = 2131100623;
    public static int mtrl_navigation_item_icon_tint = 2131100624;
    public static int mtrl_navigation_item_text_color = 2131100625;
    public static int mtrl_on_primary_text_btn_text_color_selector = 2131100626;
    public static int mtrl_on_surface_ripple_color = 2131100627;
    public static int mtrl_outlined_icon_tint = 2131100628;
    public static int mtrl_outlined_stroke_color = 2131100629;
    public static int mtrl_popupmenu_overlay_color = 2131100630;
    public static int mtrl_scrim_color = 2131100631;
    public static int mtrl_switch_thumb_icon_tint = 2131100632;
    public static int mtrl_switch_thumb_tint = 2131100633;
    public static int mtrl_switch_track_decoration_tint = 2131100634;
    public static int mtrl_switch_track_tint = 2131100635;
    public static int mtrl_tabs_colored_ripple_color = 2131100636;
    public static int mtrl_tabs_icon_color_selector = 2131100637;
    public static int mtrl_tabs_icon_color_selector_colored = 2131100638;
    public static int mtrl_tabs_legacy_text_color_selector = 2131100639;
    public static int mtrl_tabs_ripple_color = 2131100640;
    public static int mtrl_text_btn_text_color_selector = 2131100641;
    public static int mtrl_textinput_default_box_stroke_color = 2131100642;
    public static int mtrl_textinput_disabled_color = 2131100643;
    public static int mtrl_textinput_filled_box_default_background_color = 2131100644;
    public static int mtrl_textinput_focused_box_stroke_color = 2131100645;
    public static int mtrl_textinput_hovered_box_stroke_color = 2131100646;
    /**
     * Eighteen values, 2131100647 to 2131100664, are skipped before neutral_black.
     */
    public static int neutral_black = 2131100665;
    public static int neutral_gray = 2131100666;
    public static int new_chat_icon_option_selected_color = 2131100667;
    public static int new_chat_icon_option_unselected_color = 2131100668;
    public static int notification_action_color_filter = 2131100669;
    public static int notification_icon_bg_color = 2131100670;
    public static int notification_material_background_media_default_color = 2131100671;
    /**
     * Skips 2131100672, so this field is 2131100671 + 2.
     */
    public static int otp_highlighted_text_color = 2131100673;
    public static int otp_text_color = 2131100674;
    /**
     * From here, 60 names sharing one prefix take the unbroken run 2131100675 to 2131100734.
     */
    public static int phoenix_accentColor = 2131100675;
    public static int phoenix_black = 2131100676;
    public static int phoenix_chip_default_text_color = 2131100677;
    public static int phoenix_color_000000 = 2131100678;
    public static int phoenix_color_023C40 = 2131100679;
    public static int phoenix_color_036835 = 2131100680;
    public static int phoenix_color_067E41 = 2131100681;
    public static int phoenix_color_0CE865 = 2131100682;
    public static int phoenix_color_12C25A = 2131100683;
    public static int phoenix_color_1D1D1D = 2131100684;
    public static int phoenix_color_212124 = 2131100685;
    public static int phoenix_color_2C2B2F = 2131100686;
    public static int phoenix_color_4448A0 = 2131100687;
    public static int phoenix_color_4B4FA6 = 2131100688;
    public static int phoenix_color_4C4C50 = 2131100689;
    public static int phoenix_color_5A5D63 = 2131100690;
    public static int phoenix_color_72777E = 2131100691;
    public static int phoenix_color_75767A = 2131100692;
    public static int phoenix_color_8D1414 = 2131100693;
    public static int phoenix_color_B73810 = 2131100694;
    public static int phoenix_color_C5C9D0 = 2131100695;
    public static int phoenix_color_C92D21 = 2131100696;
    public static int phoenix_color_CCCCCC = 2131100697;
    public static int phoenix_color_D97F00 = 2131100698;
    public static int phoenix_color_D9DBE0 = 2131100699;
    public static int phoenix_color_DC3224 = 2131100700;
    public static int phoenix_color_DEDEDE = 2131100701;
    public static int phoenix_color_DFE1E5 = 2131100702;
    public static int phoenix_color_E0E0E0 = 2131100703;
    public static int phoenix_color_E6E7EA = 2131100704;
    public static int phoenix_color_E6F2EC = 2131100705;
    public static int phoenix_color_E8F2EC = 2131100706;
    public static int phoenix_color_EAF1FB = 2131100707;
    public static int phoenix_color_EB2525 = 2131100708;
    public static int phoenix_color_EBEBEB = 2131100709;
    public static int phoenix_color_EDEDF6 = 2131100710;
    public static int phoenix_color_F4F4F4 = 2131100711;
    public static int phoenix_color_F8F8F8 = 2131100712;
    public static int phoenix_color_FADFDF = 2131100713;
    public static int phoenix_color_FAECE8 = 2131100714;
    public static int phoenix_color_FBEBE9 = 2131100715;
    public static int phoenix_color_FFF4E5 = 2131100716;
    /**
     * This lowercase-suffixed name follows every uppercase-suffixed name in its run, since a (97)
     * is above F (70), and takes 2131100717.
     */
    public static int phoenix_color_aaa = 2131100717;
    public static int phoenix_color_purple = 2131100718;
    public static int phoenix_color_purple_20 = 2131100719;
    public static int phoenix_gray_400 = 2131100720;
    public static int phoenix_gray_600 = 2131100721;
    public static int phoenix_grey_70 = 2131100722;
    public static int phoenix_light_blue_400 = 2131100723;
    public static int phoenix_light_blue_600 = 2131100724;
    public static int phoenix_primaryColor = 2131100725;
    public static int phoenix_primaryVariant = 2131100726;
    public static int phoenix_purple_200 = 2131100727;
    public static int phoenix_purple_500 = 2131100728;
    public static int phoenix_purple_700 = 2131100729;
    public static int phoenix_teal_200 = 2131100730;
    public static int phoenix_teal_700 = 2131100731;
    public static int phoenix_text_field_text_color = 2131100732;
    public static int phoenix_transparent = 2131100733;
    public static int phoenix_white = 2131100734;
    public static int pinFieldLibraryAccent = 2131100735;
    public static int pinFieldLibraryTransparent = 2131100736;
    /**
     * Seventeen values, 2131100737 to 2131100753, are skipped. primaryColor precedes
     * primary_dark_material_dark because C (67) is below underscore (95).
     */
    public static int primaryColor = 2131100754;
    public static int primary_dark_material_dark = 2131100755;
    public static int primary_dark_material_light = 2131100756;
    public static int primary_material_dark = 2131100757;
    public static int primary_material_light = 2131100758;
    public static int primary_red = 2131100759;
    public static int primary_text_default_material_dark = 2131100760;
    public static int primary_text_default_material_light = 2131100761;
    public static int primary_text_disabled_material_dark = 2131100762;
    public static int primary_text_disabled_material_light = 2131100763;
    public static int purple = 2131100764;
    /**
     * Fourteen values, 2131100765 to 2131100778, are skipped before redColor.
     */
    public static int redColor = 2131100779;
    /**
     * Skips 2131100780, so this field is redColor + 2.
     */
    public static int ripple_material_dark = 2131100781;
    public static int ripple_material_light = 2131100782;
    public static int search_text_highlight = 2131100783;
    /**
     * Skips 2131100784, so this field is search_text_highlight + 2.
     */
    public static int secondaryAccentColor = 2131100785;
    public static int secondary_text_default_material_dark = 2131100786;
    public static int secondary_text_default_material_light = 2131100787;
    public static int secondary_text_disabled_material_dark = 2131100788;
    public static int secondary_text_disabled_material_light = 2131100789;
    public static int selectedItemColor = 2131100790;
    /**
     * Four values, 2131100791 to 2131100794, are skipped after selectedItemColor.
     */
    public static int switch_thumb_disabled_material_dark = 2131100795;
    public static int switch_thumb_disabled_material_light = 2131100796;
    public static int switch_thumb_material_dark = 2131100797;
    public static int switch_thumb_material_light = 2131100798;
    public static int switch_thumb_normal_material_dark = 2131100799;
    public static int switch_thumb_normal_material_light = 2131100800;
    /**
     * Fourteen values, 2131100801 to 2131100814, are skipped before tooltip_background_dark.
     */
    public static int tooltip_background_dark = 2131100815;
    public static int tooltip_background_light = 2131100816;
    /**
     * Skips 2131100817 and 2131100818. transparent is a different id from transparent_100_pc
     * beside it and from the other names in the class that end in transparent.
     */
    public static int transparent = 2131100819;
    public static int transparent_100_pc = 2131100820;
    /**
     * The widest break in the class: 32 values, 2131100821 to 2131100852, are skipped.
     */
    public static int vector_tint_color = 2131100853;
    public static int vector_tint_theme_color = 2131100854;
    public static int video_message_overlay = 2131100855;
    /**
     * Because white is not final, a switch case label or an annotation element cannot use
     * R$color.white; code that branches on these ids has to compare them with == in if statements.
     */
    public static int white = 2131100856;
    public static int white_alpha_80 = 2131100857;
    public static int white_seventy_percent = 2131100858;
    /**
     * Ten values, 2131100859 to 2131100868, are skipped; the last ten fields then take 2131100869
     * to 2131100878 in a single unbroken run.
     */
    public static int zxing_custom_possible_result_points = 2131100869;
    public static int zxing_custom_result_view = 2131100870;
    public static int zxing_custom_viewfinder_laser = 2131100871;
    public static int zxing_custom_viewfinder_mask = 2131100872;
    public static int zxing_possible_result_points = 2131100873;
    public static int zxing_result_view = 2131100874;
    public static int zxing_status_text = 2131100875;
    public static int zxing_transparent = 2131100876;
    public static int zxing_viewfinder_laser = 2131100877;
    /**
     * Largest value, closing the run. The breaks noted above add up to 233 skipped numbers, and
     * 233 plus 998 fields gives the 1231 numbers from 2131099648 to 2131100878.
     */
    public static int zxing_viewfinder_mask = 2131100878;
}
