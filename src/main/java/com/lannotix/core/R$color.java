/*
 * Holds integer color-resource identifiers as public static int fields, most of them carrying the
 * androidx @ColorRes annotation so lint can check that callers pass them only where a color
 * resource reference is expected. The class declares no methods and keeps no state beyond these
 * fields, so other code just reads a field and hands the number on. Values rise strictly down the
 * file from 2131099648 to 2131100857, so no two fields share a number. None of the fields is
 * final, so any code can reassign one, every later read sees the new number, and none of them
 * counts as a compile-time constant.
 */
package com.lannotix.core;

import androidx.annotation.ColorRes;

/**
 * Declared abstract, so it cannot be created with new, and every member is static, so callers
 * write R$color.name. The $ is an ordinary identifier character here: this is a top-level class
 * named R$color in com.lannotix.core, not a nested class, so Java source must spell it R$color
 * rather than R.color.
 */
public abstract class R$color {
    /**
     * Lowest value in the class and the reference point for the offsets given below. 2131099648 is
     * 0x7F060000 in hex, and the largest value, 2131100857, is 0x7F0604B9, so every field differs
     * from this one only in the low 16 bits, at offsets 0 through 1209. Because this is a plain
     * static rather than a static final constant, the first read of any field triggers class
     * initialization, which runs all these assignments in order.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099648;

    @ColorRes
    public static int abc_background_cache_hint_selector_material_light = 2131099649;

    /**
     * Offset 2. Because these fields are not final, they are not constant expressions. None can
     * appear as a case label in a switch or as an annotation element value, so code that branches
     * on them must compare against the field in an if/else chain.
     */
    @ColorRes
    public static int abc_btn_colored_borderless_text_material = 2131099650;

    /**
     * Offset 3. Every field here holds a distinct number, so an equality test against one field
     * matches exactly one name, as long as no code has reassigned any field.
     */
    @ColorRes
    public static int abc_btn_colored_text_material = 2131099651;

    @ColorRes
    public static int abc_color_highlight_material = 2131099652;

    @ColorRes
    public static int abc_decor_view_status_guard = 2131099653;

    @ColorRes
    public static int abc_decor_view_status_guard_light = 2131099654;

    @ColorRes
    public static int abc_hint_foreground_material_dark = 2131099655;

    @ColorRes
    public static int abc_hint_foreground_material_light = 2131099656;

    @ColorRes
    public static int abc_primary_text_disable_only_material_dark = 2131099657;

    @ColorRes
    public static int abc_primary_text_disable_only_material_light = 2131099658;

    @ColorRes
    public static int abc_primary_text_material_dark = 2131099659;

    @ColorRes
    public static int abc_primary_text_material_light = 2131099660;

    /**
     * Offset 13 (2131099661). The three fields after it, with the suffixes _normal, _pressed and
     * _selected, take offsets 14, 15 and 16, so names that share this stem sit next to each other
     * in both order and value.
     */
    @ColorRes
    public static int abc_search_url_text = 2131099661;

    @ColorRes
    public static int abc_search_url_text_normal = 2131099662;

    @ColorRes
    public static int abc_search_url_text_pressed = 2131099663;

    @ColorRes
    public static int abc_search_url_text_selected = 2131099664;

    @ColorRes
    public static int abc_secondary_text_material_dark = 2131099665;

    @ColorRes
    public static int abc_secondary_text_material_light = 2131099666;

    @ColorRes
    public static int abc_tint_btn_checkable = 2131099667;

    @ColorRes
    public static int abc_tint_default = 2131099668;

    @ColorRes
    public static int abc_tint_edittext = 2131099669;

    @ColorRes
    public static int abc_tint_seek_thumb = 2131099670;

    @ColorRes
    public static int abc_tint_spinner = 2131099671;

    @ColorRes
    public static int abc_tint_switch_track = 2131099672;

    /**
     * Offset 25 (2131099673). accentColor sorts ahead of accent_material_dark because uppercase C
     * comes before underscore in character order. The values follow that order: 25 here, then 26
     * and 27 for the two accent_material fields.
     */
    @ColorRes
    public static int accentColor = 2131099673;

    @ColorRes
    public static int accent_material_dark = 2131099674;

    @ColorRes
    public static int accent_material_light = 2131099675;

    /**
     * Offset 29 (2131099677). The previous field is at 27, so no field in this class holds
     * 2131099676. Values rise strictly but are not contiguous, so stepping from one field to the
     * next by adding 1 does not reach the next name.
     */
    @ColorRes
    public static int actionItemColor = 2131099677;

    @ColorRes
    public static int actionbar_bg = 2131099678;

    @ColorRes
    public static int androidx_core_ripple_material_light = 2131099679;

    @ColorRes
    public static int androidx_core_secondary_text_default_material_light = 2131099680;

    @ColorRes
    public static int background_floating_material_dark = 2131099681;

    @ColorRes
    public static int background_floating_material_light = 2131099682;

    @ColorRes
    public static int background_material_dark = 2131099683;

    @ColorRes
    public static int background_material_light = 2131099684;

    /**
     * Offset 37 (2131099685). This is the last of an unbroken run that began at offset 0; the next
     * field jumps to offset 52.
     */
    @ColorRes
    public static int black = 2131099685;

    /**
     * Offset 52 (2131099700). black, just above, is at 37, so the fourteen values 2131099686
     * through 2131099699 belong to no field in this class.
     */
    @ColorRes
    public static int bright_foreground_disabled_material_dark = 2131099700;

    @ColorRes
    public static int bright_foreground_disabled_material_light = 2131099701;

    @ColorRes
    public static int bright_foreground_inverse_material_dark = 2131099702;

    @ColorRes
    public static int bright_foreground_inverse_material_light = 2131099703;

    @ColorRes
    public static int bright_foreground_material_dark = 2131099704;

    @ColorRes
    public static int bright_foreground_material_light = 2131099705;

    /**
     * Offset 58 (2131099706). This and the three fields after it share one stem and take the
     * consecutive values 2131099706 to 2131099709.
     */
    @ColorRes
    public static int browser_actions_bg_grey = 2131099706;

    @ColorRes
    public static int browser_actions_divider_color = 2131099707;

    @ColorRes
    public static int browser_actions_text_color = 2131099708;

    @ColorRes
    public static int browser_actions_title_color = 2131099709;

    @ColorRes
    public static int btn_txt_color_disable = 2131099710;

    @ColorRes
    public static int bubble_bg_color = 2131099711;

    @ColorRes
    public static int button_material_dark = 2131099712;

    @ColorRes
    public static int button_material_light = 2131099713;

    /**
     * Offset 66 (2131099714). This and the next field differ only in the word after the shared
     * stem and hold 2131099714 and 2131099715.
     */
    @ColorRes
    public static int call_notification_answer_color = 2131099714;

    @ColorRes
    public static int call_notification_decline_color = 2131099715;

    /**
     * Offset 68. This field opens a run of four that share one stem, holding 2131099716 through
     * 2131099719 (offsets 68 to 71).
     */
    @ColorRes
    public static int cardview_dark_background = 2131099716;

    @ColorRes
    public static int cardview_light_background = 2131099717;

    @ColorRes
    public static int cardview_shadow_end_color = 2131099718;

    @ColorRes
    public static int cardview_shadow_start_color = 2131099719;

    /**
     * Offset 81 (2131099729). The run above ended at 71, so the nine values 2131099720 to
     * 2131099728 are held by no field here.
     */
    @ColorRes
    public static int colorDarkGray = 2131099729;

    /**
     * Offset 84 (2131099732). colorDarkGray, at 81, sorts before the color_ names because D comes
     * before underscore, and 2131099730 and 2131099731 are held by no field.
     */
    @ColorRes
    public static int color_000000 = 2131099732;

    /**
     * Offset 88 (2131099736). After offset 84 the values 2131099733 to 2131099735 are skipped, so
     * this run of color_ names is not contiguous from its first member.
     */
    @ColorRes
    public static int color_023C40 = 2131099736;

    @ColorRes
    public static int color_036835 = 2131099737;

    @ColorRes
    public static int color_067E41 = 2131099738;

    @ColorRes
    public static int color_0CE865 = 2131099739;

    /**
     * Offset 93 (2131099741). The field above holds 2131099739, leaving 2131099740 without a field
     * in this class.
     */
    @ColorRes
    public static int color_0D4A25 = 2131099741;

    @ColorRes
    public static int color_0F4B54 = 2131099742;

    @ColorRes
    public static int color_157B3E = 2131099743;

    /**
     * Offset 97 (2131099745). The previous field is at 95 (2131099743), so 2131099744 is not held
     * here.
     */
    @ColorRes
    public static int color_1D1D1D = 2131099745;

    /**
     * Offset 98 (2131099746). The next name is this one plus a suffix; a longer name sorts
     * directly after its prefix, so it takes the next value, 2131099747.
     */
    @ColorRes
    public static int color_212124 = 2131099746;

    /**
     * Offset 99 (2131099747). This is exactly one above the field whose name it extends; the two
     * stay distinct numbers, so a check against one never matches the other.
     */
    @ColorRes
    public static int color_212124A6 = 2131099747;

    @ColorRes
    public static int color_2765BD = 2131099748;

    @ColorRes
    public static int color_2C2B2F = 2131099749;

    /**
     * Offset 103 (2131099751). The previous field is at 101, so 2131099750 has no field in this
     * class.
     */
    @ColorRes
    public static int color_2F73D2 = 2131099751;

    /**
     * Offset 105 (2131099753). The field above holds 2131099751, so 2131099752 is skipped.
     */
    @ColorRes
    public static int color_3A3D7D = 2131099753;

    @ColorRes
    public static int color_4448A0 = 2131099754;

    @ColorRes
    public static int color_4B4FA6 = 2131099755;

    @ColorRes
    public static int color_4C4C50 = 2131099756;

    @ColorRes
    public static int color_5A5D63 = 2131099757;

    /**
     * Offset 111 (2131099759). The field above is at 109 (2131099757), leaving 2131099758 without
     * a field.
     */
    @ColorRes
    public static int color_6E6D71 = 2131099759;

    @ColorRes
    public static int color_72777E = 2131099760;

    @ColorRes
    public static int color_75767A = 2131099761;

    @ColorRes
    public static int color_8D1414 = 2131099762;

    @ColorRes
    public static int color_99FFFFFF = 2131099763;

    @ColorRes
    public static int color_ADADAD = 2131099764;

    @ColorRes
    public static int color_C5C9D0 = 2131099765;

    @ColorRes
    public static int color_D0D0D2 = 2131099766;

    @ColorRes
    public static int color_D97F00 = 2131099767;

    @ColorRes
    public static int color_D9DBE0 = 2131099768;

    @ColorRes
    public static int color_DC3224 = 2131099769;

    /**
     * Offset 123 (2131099771). The field above holds 2131099769, so 2131099770 belongs to no field
     * here.
     */
    @ColorRes
    public static int color_E64C4C50 = 2131099771;

    @ColorRes
    public static int color_E6F2EC = 2131099772;

    /**
     * Offset 128 (2131099776). After 124 (2131099772), the three values 2131099773 to 2131099775
     * are skipped.
     */
    @ColorRes
    public static int color_EAF1FB = 2131099776;

    @ColorRes
    public static int color_EDEDF6 = 2131099777;

    /**
     * Offset 133 (2131099781). After 129 (2131099777), the values 2131099778 to 2131099780 are
     * held by no field.
     */
    @ColorRes
    public static int color_F8F8F8 = 2131099781;

    /**
     * Offset 136 (2131099784). The field above is at 133, so 2131099782 and 2131099783 are
     * skipped.
     */
    @ColorRes
    public static int color_FBEBE9 = 2131099784;

    /**
     * Offset 138 (2131099786). This is the last of the names written as color_ followed by
     * hex-like characters; 2131099785 has no field.
     */
    @ColorRes
    public static int color_FF5722 = 2131099786;

    /**
     * Offset 146 (2131099794). After 138, the seven values 2131099787 to 2131099793 belong to no
     * field in this class.
     */
    @ColorRes
    public static int color_purple = 2131099794;

    /**
     * Offset 147. The longer name comes right after its prefix color_purple, taking 2131099795,
     * one above it.
     */
    @ColorRes
    public static int color_purple_twenty_percent_opacity = 2131099795;

    /**
     * Offset 153 (2131099801). After 147, the five values 2131099796 to 2131099800 are skipped.
     * This field opens a run of twelve with a shared prefix, holding 2131099801 to 2131099812.
     */
    @ColorRes
    public static int com_facebook_blue = 2131099801;

    @ColorRes
    public static int com_facebook_button_background_color = 2131099802;

    @ColorRes
    public static int com_facebook_button_background_color_disabled = 2131099803;

    @ColorRes
    public static int com_facebook_button_background_color_pressed = 2131099804;

    @ColorRes
    public static int com_facebook_button_text_color = 2131099805;

    @ColorRes
    public static int com_facebook_device_auth_text = 2131099806;

    @ColorRes
    public static int com_facebook_likeboxcountview_border_color = 2131099807;

    @ColorRes
    public static int com_facebook_likeboxcountview_text_color = 2131099808;

    @ColorRes
    public static int com_facebook_likeview_text_color = 2131099809;

    @ColorRes
    public static int com_facebook_primary_button_disabled_text_color = 2131099810;

    @ColorRes
    public static int com_facebook_primary_button_pressed_text_color = 2131099811;

    /**
     * Offset 164 (2131099812). This is the last of the twelve-field run that started at offset
     * 153; the next field continues at 165 without a gap.
     */
    @ColorRes
    public static int com_facebook_primary_button_text_color = 2131099812;

    /**
     * Offset 165 (2131099813). This sits alone between two prefixed runs and is contiguous with
     * both neighbours.
     */
    @ColorRes
    public static int com_smart_login_code = 2131099813;

    /**
     * Offset 166 (2131099814). It opens a run of eleven fields sharing one stem that ends at
     * 2131099824 (offset 176). Within it, each variant with a longer name follows its shorter
     * parent.
     */
    @ColorRes
    public static int common_google_signin_btn_text_dark = 2131099814;

    @ColorRes
    public static int common_google_signin_btn_text_dark_default = 2131099815;

    @ColorRes
    public static int common_google_signin_btn_text_dark_disabled = 2131099816;

    @ColorRes
    public static int common_google_signin_btn_text_dark_focused = 2131099817;

    @ColorRes
    public static int common_google_signin_btn_text_dark_pressed = 2131099818;

    @ColorRes
    public static int common_google_signin_btn_text_light = 2131099819;

    @ColorRes
    public static int common_google_signin_btn_text_light_default = 2131099820;

    @ColorRes
    public static int common_google_signin_btn_text_light_disabled = 2131099821;

    @ColorRes
    public static int common_google_signin_btn_text_light_focused = 2131099822;

    @ColorRes
    public static int common_google_signin_btn_text_light_pressed = 2131099823;

    /**
     * Offset 176 (2131099824). This is the last of the eleven-field run; the next field jumps to
     * offset 198.
     */
    @ColorRes
    public static int common_google_signin_btn_tint = 2131099824;

    /**
     * Offset 198 (2131099846). After 176, the twenty-one values 2131099825 through 2131099845 are
     * held by no field in this class.
     */
    @ColorRes
    public static int dark_sky_blue = 2131099846;

    /**
     * Offset 201 (2131099849). The field above is at 198, so 2131099847 and 2131099848 are
     * skipped.
     */
    @ColorRes
    public static int design_bottom_navigation_shadow_color = 2131099849;

    @ColorRes
    public static int design_box_stroke_color = 2131099850;

    /**
     * Offset 203 (2131099851). It opens a run of thirteen fields, from 2131099851 to 2131099863,
     * whose names all extend one stem.
     */
    @ColorRes
    public static int design_dark_default_color_background = 2131099851;

    @ColorRes
    public static int design_dark_default_color_error = 2131099852;

    @ColorRes
    public static int design_dark_default_color_on_background = 2131099853;

    @ColorRes
    public static int design_dark_default_color_on_error = 2131099854;

    @ColorRes
    public static int design_dark_default_color_on_primary = 2131099855;

    @ColorRes
    public static int design_dark_default_color_on_secondary = 2131099856;

    @ColorRes
    public static int design_dark_default_color_on_surface = 2131099857;

    @ColorRes
    public static int design_dark_default_color_primary = 2131099858;

    @ColorRes
    public static int design_dark_default_color_primary_dark = 2131099859;

    @ColorRes
    public static int design_dark_default_color_primary_variant = 2131099860;

    @ColorRes
    public static int design_dark_default_color_secondary = 2131099861;

    @ColorRes
    public static int design_dark_default_color_secondary_variant = 2131099862;

    @ColorRes
    public static int design_dark_default_color_surface = 2131099863;

    /**
     * Offset 216 (2131099864). This is exactly 13 above the first field of the previous run, and
     * both runs list the same thirteen suffixes in the same order. Each field here therefore
     * equals its counterpart above plus 13; for example, the surface entries are 2131099863 and
     * 2131099863 + 13 = 2131099876. This relation holds only for the listed numbers; code reads
     * each field by name.
     */
    @ColorRes
    public static int design_default_color_background = 2131099864;

    @ColorRes
    public static int design_default_color_error = 2131099865;

    @ColorRes
    public static int design_default_color_on_background = 2131099866;

    @ColorRes
    public static int design_default_color_on_error = 2131099867;

    @ColorRes
    public static int design_default_color_on_primary = 2131099868;

    @ColorRes
    public static int design_default_color_on_secondary = 2131099869;

    @ColorRes
    public static int design_default_color_on_surface = 2131099870;

    @ColorRes
    public static int design_default_color_primary = 2131099871;

    @ColorRes
    public static int design_default_color_primary_dark = 2131099872;

    @ColorRes
    public static int design_default_color_primary_variant = 2131099873;

    @ColorRes
    public static int design_default_color_secondary = 2131099874;

    @ColorRes
    public static int design_default_color_secondary_variant = 2131099875;

    @ColorRes
    public static int design_default_color_surface = 2131099876;

    @ColorRes
    public static int design_error = 2131099877;

    @ColorRes
    public static int design_fab_shadow_end_color = 2131099878;

    @ColorRes
    public static int design_fab_shadow_mid_color = 2131099879;

    @ColorRes
    public static int design_fab_shadow_start_color = 2131099880;

    @ColorRes
    public static int design_fab_stroke_end_inner_color = 2131099881;

    @ColorRes
    public static int design_fab_stroke_end_outer_color = 2131099882;

    @ColorRes
    public static int design_fab_stroke_top_inner_color = 2131099883;

    @ColorRes
    public static int design_fab_stroke_top_outer_color = 2131099884;

    @ColorRes
    public static int design_icon_tint = 2131099885;

    @ColorRes
    public static int design_snackbar_background_color = 2131099886;

    /**
     * Offset 240 (2131099888). The field above holds 2131099886, so 2131099887 is not held by any
     * field here.
     */
    @ColorRes
    public static int dialog_button_text_color = 2131099888;

    @ColorRes
    public static int dim_foreground_disabled_material_dark = 2131099889;

    @ColorRes
    public static int dim_foreground_disabled_material_light = 2131099890;

    @ColorRes
    public static int dim_foreground_material_dark = 2131099891;

    @ColorRes
    public static int dim_foreground_material_light = 2131099892;

    /**
     * Offset 245 (2131099893). The next two names end in 10 and 7, and take 2131099894 and
     * 2131099895. Suffixes order by character, so 1, 10, 7, and not by numeric size.
     */
    @ColorRes
    public static int emui_color_gray_1 = 2131099893;

    @ColorRes
    public static int emui_color_gray_10 = 2131099894;

    @ColorRes
    public static int emui_color_gray_7 = 2131099895;

    @ColorRes
    public static int error_color_material_dark = 2131099896;

    @ColorRes
    public static int error_color_material_light = 2131099897;

    /**
     * Offset 251 (2131099899). The previous field is at 249, so 2131099898 has no field. This
     * opens a run of seven ending at 2131099905.
     */
    @ColorRes
    public static int exo_black_opacity_60 = 2131099899;

    @ColorRes
    public static int exo_black_opacity_70 = 2131099900;

    @ColorRes
    public static int exo_bottom_bar_background = 2131099901;

    @ColorRes
    public static int exo_edit_mode_background_color = 2131099902;

    @ColorRes
    public static int exo_styled_error_message_background = 2131099903;

    @ColorRes
    public static int exo_white = 2131099904;

    @ColorRes
    public static int exo_white_opacity_70 = 2131099905;

    /**
     * Offset 263 (2131099911). After 257 (2131099905), the five values 2131099906 to 2131099910
     * belong to no field here.
     */
    @ColorRes
    public static int foreground_material_dark = 2131099911;

    @ColorRes
    public static int foreground_material_light = 2131099912;

    @ColorRes
    public static int form_text_field_text_color = 2131099913;

    /**
     * Offset 278 (2131099926). After 265 (2131099913), the twelve values 2131099914 to 2131099925
     * are skipped.
     */
    @ColorRes
    public static int gray = 2131099926;

    /**
     * Offset 279. grayColor sorts before gray_border because uppercase C precedes underscore,
     * giving 2131099927 and then 2131099928.
     */
    @ColorRes
    public static int grayColor = 2131099927;

    @ColorRes
    public static int gray_border = 2131099928;

    /**
     * Offset 292 (2131099940). After 280, the eleven values 2131099929 to 2131099939 are held by
     * no field.
     */
    @ColorRes
    public static int grey_400 = 2131099940;

    /**
     * Offset 294 (2131099942). The field above is at 292, so 2131099941 is skipped. Word suffixes
     * here sort after the digit suffix above because digits precede letters.
     */
    @ColorRes
    public static int grey_eighty_five = 2131099942;

    /**
     * Offset 296 (2131099944). 2131099943 is not used by any field in this class.
     */
    @ColorRes
    public static int grey_seventy_percent = 2131099944;

    @ColorRes
    public static int grey_sixty_percent = 2131099945;

    @ColorRes
    public static int grey_sub_title = 2131099946;

    /**
     * Offset 300 (2131099948). The field above holds 2131099946, so 2131099947 has no field.
     */
    @ColorRes
    public static int highlighted_text_material_dark = 2131099948;

    @ColorRes
    public static int highlighted_text_material_light = 2131099949;

    /**
     * Offset 306 (2131099954). After 301, the four values 2131099950 to 2131099953 are skipped.
     */
    @ColorRes
    public static int interactive_link = 2131099954;

    /**
     * Offset 310 (2131099958). The values 2131099955 to 2131099957 are held by no field here.
     */
    @ColorRes
    public static int light_grey = 2131099958;

    /**
     * Offset 312 (2131099960). The field above is at 310, so 2131099959 is skipped.
     */
    @ColorRes
    public static int light_red = 2131099960;

    /**
     * Offset 323 (2131099971). After 312, the ten values 2131099961 through 2131099970 belong to
     * no field.
     */
    @ColorRes
    public static int loading_bg = 2131099971;

    /**
     * Offset 325 (2131099973). 2131099972 is skipped. This opens the long m3_ block, which runs
     * with only a few breaks up to offset 759.
     */
    @ColorRes
    public static int m3_appbar_overlay_color = 2131099973;

    @ColorRes
    public static int m3_assist_chip_icon_tint_color = 2131099974;

    @ColorRes
    public static int m3_assist_chip_stroke_color = 2131099975;

    @ColorRes
    public static int m3_bottom_sheet_drag_handle_color = 2131099976;

    @ColorRes
    public static int m3_button_background_color_selector = 2131099977;

    @ColorRes
    public static int m3_button_foreground_color_selector = 2131099978;

    @ColorRes
    public static int m3_button_outline_color_selector = 2131099979;

    @ColorRes
    public static int m3_button_ripple_color = 2131099980;

    @ColorRes
    public static int m3_button_ripple_color_selector = 2131099981;

    @ColorRes
    public static int m3_calendar_item_disabled_text = 2131099982;

    @ColorRes
    public static int m3_calendar_item_stroke_color = 2131099983;

    @ColorRes
    public static int m3_card_foreground_color = 2131099984;

    @ColorRes
    public static int m3_card_ripple_color = 2131099985;

    @ColorRes
    public static int m3_card_stroke_color = 2131099986;

    @ColorRes
    public static int m3_checkbox_button_icon_tint = 2131099987;

    @ColorRes
    public static int m3_checkbox_button_tint = 2131099988;

    @ColorRes
    public static int m3_chip_assist_text_color = 2131099989;

    @ColorRes
    public static int m3_chip_background_color = 2131099990;

    @ColorRes
    public static int m3_chip_ripple_color = 2131099991;

    @ColorRes
    public static int m3_chip_stroke_color = 2131099992;

    @ColorRes
    public static int m3_chip_text_color = 2131099993;

    @ColorRes
    public static int m3_dark_default_color_primary_text = 2131099994;

    @ColorRes
    public static int m3_dark_default_color_secondary_text = 2131099995;

    @ColorRes
    public static int m3_dark_highlighted_text = 2131099996;

    @ColorRes
    public static int m3_dark_hint_foreground = 2131099997;

    @ColorRes
    public static int m3_dark_primary_text_disable_only = 2131099998;

    @ColorRes
    public static int m3_default_color_primary_text = 2131099999;

    /**
     * Offset 352 (2131100000). The decimal form rolls from 2131099999 to 2131100000 here, but the
     * offset only steps from 351 to 352, so the run stays unbroken. Offsets for later fields equal
     * 352 plus the last three decimal digits.
     */
    @ColorRes
    public static int m3_default_color_secondary_text = 2131100000;

    @ColorRes
    public static int m3_dynamic_dark_default_color_primary_text = 2131100001;

    @ColorRes
    public static int m3_dynamic_dark_default_color_secondary_text = 2131100002;

    @ColorRes
    public static int m3_dynamic_dark_highlighted_text = 2131100003;

    @ColorRes
    public static int m3_dynamic_dark_hint_foreground = 2131100004;

    @ColorRes
    public static int m3_dynamic_dark_primary_text_disable_only = 2131100005;

    @ColorRes
    public static int m3_dynamic_default_color_primary_text = 2131100006;

    @ColorRes
    public static int m3_dynamic_default_color_secondary_text = 2131100007;

    @ColorRes
    public static int m3_dynamic_highlighted_text = 2131100008;

    @ColorRes
    public static int m3_dynamic_hint_foreground = 2131100009;

    @ColorRes
    public static int m3_dynamic_primary_text_disable_only = 2131100010;

    @ColorRes
    public static int m3_efab_ripple_color_selector = 2131100011;

    @ColorRes
    public static int m3_elevated_chip_background_color = 2131100012;

    @ColorRes
    public static int m3_fab_efab_background_color_selector = 2131100013;

    @ColorRes
    public static int m3_fab_efab_foreground_color_selector = 2131100014;

    @ColorRes
    public static int m3_fab_ripple_color_selector = 2131100015;

    @ColorRes
    public static int m3_filled_icon_button_container_color_selector = 2131100016;

    @ColorRes
    public static int m3_highlighted_text = 2131100017;

    @ColorRes
    public static int m3_hint_foreground = 2131100018;

    @ColorRes
    public static int m3_icon_button_icon_color_selector = 2131100019;

    @ColorRes
    public static int m3_navigation_bar_item_with_indicator_icon_tint = 2131100020;

    @ColorRes
    public static int m3_navigation_bar_item_with_indicator_label_tint = 2131100021;

    @ColorRes
    public static int m3_navigation_bar_ripple_color_selector = 2131100022;

    @ColorRes
    public static int m3_navigation_item_background_color = 2131100023;

    @ColorRes
    public static int m3_navigation_item_icon_tint = 2131100024;

    @ColorRes
    public static int m3_navigation_item_ripple_color = 2131100025;

    @ColorRes
    public static int m3_navigation_item_text_color = 2131100026;

    @ColorRes
    public static int m3_navigation_rail_item_with_indicator_icon_tint = 2131100027;

    @ColorRes
    public static int m3_navigation_rail_item_with_indicator_label_tint = 2131100028;

    @ColorRes
    public static int m3_navigation_rail_ripple_color_selector = 2131100029;

    @ColorRes
    public static int m3_popupmenu_overlay_color = 2131100030;

    @ColorRes
    public static int m3_primary_text_disable_only = 2131100031;

    @ColorRes
    public static int m3_radiobutton_button_tint = 2131100032;

    @ColorRes
    public static int m3_radiobutton_ripple_tint = 2131100033;

    /**
     * Offset 386 (2131100034). This is the first m3_ref_palette_ name; black sorts before
     * dynamic_, so it precedes the dynamic runs, while white sorts after tertiary and closes the
     * block at 2131100211.
     */
    @ColorRes
    public static int m3_ref_palette_black = 2131100034;

    /**
     * Offset 387 (2131100035). It opens a run of twenty-four fields, 2131100035 to 2131100058.
     * Their suffixes sort by character, so 0, 10, 100, 12, 17, and so on.
     */
    @ColorRes
    public static int m3_ref_palette_dynamic_neutral0 = 2131100035;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral10 = 2131100036;

    /**
     * Offset 389 (2131100037). The suffix 100 sits between 10 (2131100036) and 12 (2131100038),
     * because the names compare character by character; a numeric sort of the suffixes would not
     * give these values.
     */
    @ColorRes
    public static int m3_ref_palette_dynamic_neutral100 = 2131100037;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral12 = 2131100038;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral17 = 2131100039;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral20 = 2131100040;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral22 = 2131100041;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral24 = 2131100042;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral30 = 2131100043;

    /**
     * Offset 396 (2131100044). The single-digit suffix 4 falls after 30 and before 40 in character
     * order, so its value lies between theirs.
     */
    @ColorRes
    public static int m3_ref_palette_dynamic_neutral4 = 2131100044;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral40 = 2131100045;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral50 = 2131100046;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral6 = 2131100047;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral60 = 2131100048;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral70 = 2131100049;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral80 = 2131100050;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral87 = 2131100051;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral90 = 2131100052;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral92 = 2131100053;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral94 = 2131100054;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral95 = 2131100055;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral96 = 2131100056;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral98 = 2131100057;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral99 = 2131100058;

    /**
     * Offset 411 (2131100059). This run lists the same twenty-four suffixes as the run that began
     * at 2131100035, so each field here equals its counterpart there plus 24; for example, the 99
     * entries are 2131100058 and 2131100082.
     */
    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant0 = 2131100059;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant10 = 2131100060;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant100 = 2131100061;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant12 = 2131100062;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant17 = 2131100063;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant20 = 2131100064;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant22 = 2131100065;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant24 = 2131100066;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant30 = 2131100067;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant4 = 2131100068;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant40 = 2131100069;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant50 = 2131100070;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant6 = 2131100071;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant60 = 2131100072;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant70 = 2131100073;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant80 = 2131100074;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant87 = 2131100075;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant90 = 2131100076;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant92 = 2131100077;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant94 = 2131100078;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant95 = 2131100079;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant96 = 2131100080;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant98 = 2131100081;

    @ColorRes
    public static int m3_ref_palette_dynamic_neutral_variant99 = 2131100082;

    /**
     * Offset 435 (2131100083). It opens a run of thirteen suffixes, 0, 10, 100, 20, 30, 40, 50,
     * 60, 70, 80, 90, 95, 99, ending at 2131100095.
     */
    @ColorRes
    public static int m3_ref_palette_dynamic_primary0 = 2131100083;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary10 = 2131100084;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary100 = 2131100085;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary20 = 2131100086;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary30 = 2131100087;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary40 = 2131100088;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary50 = 2131100089;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary60 = 2131100090;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary70 = 2131100091;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary80 = 2131100092;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary90 = 2131100093;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary95 = 2131100094;

    @ColorRes
    public static int m3_ref_palette_dynamic_primary99 = 2131100095;

    /**
     * Offset 448 (2131100096). The same thirteen suffixes repeat, so each field is its counterpart
     * in the previous run plus 13: the 99 entries are 2131100095 and 2131100108.
     */
    @ColorRes
    public static int m3_ref_palette_dynamic_secondary0 = 2131100096;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary10 = 2131100097;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary100 = 2131100098;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary20 = 2131100099;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary30 = 2131100100;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary40 = 2131100101;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary50 = 2131100102;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary60 = 2131100103;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary70 = 2131100104;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary80 = 2131100105;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary90 = 2131100106;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary95 = 2131100107;

    @ColorRes
    public static int m3_ref_palette_dynamic_secondary99 = 2131100108;

    /**
     * Offset 461 (2131100109). This is another thirteen-field run with the same suffixes, ending
     * at 2131100121, which is 13 above the previous run's last value.
     */
    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary0 = 2131100109;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary10 = 2131100110;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary100 = 2131100111;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary20 = 2131100112;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary30 = 2131100113;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary40 = 2131100114;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary50 = 2131100115;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary60 = 2131100116;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary70 = 2131100117;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary80 = 2131100118;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary90 = 2131100119;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary95 = 2131100120;

    @ColorRes
    public static int m3_ref_palette_dynamic_tertiary99 = 2131100121;

    /**
     * Offset 474 (2131100122). The thirteen-suffix pattern continues from 2131100122 to 2131100134
     * without any gap after the dynamic runs.
     */
    @ColorRes
    public static int m3_ref_palette_error0 = 2131100122;

    @ColorRes
    public static int m3_ref_palette_error10 = 2131100123;

    @ColorRes
    public static int m3_ref_palette_error100 = 2131100124;

    @ColorRes
    public static int m3_ref_palette_error20 = 2131100125;

    @ColorRes
    public static int m3_ref_palette_error30 = 2131100126;

    @ColorRes
    public static int m3_ref_palette_error40 = 2131100127;

    @ColorRes
    public static int m3_ref_palette_error50 = 2131100128;

    @ColorRes
    public static int m3_ref_palette_error60 = 2131100129;

    @ColorRes
    public static int m3_ref_palette_error70 = 2131100130;

    @ColorRes
    public static int m3_ref_palette_error80 = 2131100131;

    @ColorRes
    public static int m3_ref_palette_error90 = 2131100132;

    @ColorRes
    public static int m3_ref_palette_error95 = 2131100133;

    @ColorRes
    public static int m3_ref_palette_error99 = 2131100134;

    /**
     * Offset 487 (2131100135). This run has the twenty-four suffixes seen in the dynamic run at
     * 2131100035, so each field is that counterpart plus 100; for example, suffix 0 gives
     * 2131100035 + 100 = 2131100135.
     */
    @ColorRes
    public static int m3_ref_palette_neutral0 = 2131100135;

    @ColorRes
    public static int m3_ref_palette_neutral10 = 2131100136;

    @ColorRes
    public static int m3_ref_palette_neutral100 = 2131100137;

    @ColorRes
    public static int m3_ref_palette_neutral12 = 2131100138;

    @ColorRes
    public static int m3_ref_palette_neutral17 = 2131100139;

    @ColorRes
    public static int m3_ref_palette_neutral20 = 2131100140;

    @ColorRes
    public static int m3_ref_palette_neutral22 = 2131100141;

    @ColorRes
    public static int m3_ref_palette_neutral24 = 2131100142;

    @ColorRes
    public static int m3_ref_palette_neutral30 = 2131100143;

    @ColorRes
    public static int m3_ref_palette_neutral4 = 2131100144;

    @ColorRes
    public static int m3_ref_palette_neutral40 = 2131100145;

    @ColorRes
    public static int m3_ref_palette_neutral50 = 2131100146;

    @ColorRes
    public static int m3_ref_palette_neutral6 = 2131100147;

    @ColorRes
    public static int m3_ref_palette_neutral60 = 2131100148;

    @ColorRes
    public static int m3_ref_palette_neutral70 = 2131100149;

    @ColorRes
    public static int m3_ref_palette_neutral80 = 2131100150;

    @ColorRes
    public static int m3_ref_palette_neutral87 = 2131100151;

    @ColorRes
    public static int m3_ref_palette_neutral90 = 2131100152;

    @ColorRes
    public static int m3_ref_palette_neutral92 = 2131100153;

    @ColorRes
    public static int m3_ref_palette_neutral94 = 2131100154;

    @ColorRes
    public static int m3_ref_palette_neutral95 = 2131100155;

    @ColorRes
    public static int m3_ref_palette_neutral96 = 2131100156;

    @ColorRes
    public static int m3_ref_palette_neutral98 = 2131100157;

    @ColorRes
    public static int m3_ref_palette_neutral99 = 2131100158;

    /**
     * Offset 511 (2131100159). Unlike the twenty-four-field dynamic counterpart, this run has only
     * the thirteen suffixes 0, 10, 100, 20 through 99, ending at 2131100171. A fixed offset from
     * the dynamic run therefore does not hold here.
     */
    @ColorRes
    public static int m3_ref_palette_neutral_variant0 = 2131100159;

    @ColorRes
    public static int m3_ref_palette_neutral_variant10 = 2131100160;

    @ColorRes
    public static int m3_ref_palette_neutral_variant100 = 2131100161;

    @ColorRes
    public static int m3_ref_palette_neutral_variant20 = 2131100162;

    @ColorRes
    public static int m3_ref_palette_neutral_variant30 = 2131100163;

    @ColorRes
    public static int m3_ref_palette_neutral_variant40 = 2131100164;

    @ColorRes
    public static int m3_ref_palette_neutral_variant50 = 2131100165;

    @ColorRes
    public static int m3_ref_palette_neutral_variant60 = 2131100166;

    @ColorRes
    public static int m3_ref_palette_neutral_variant70 = 2131100167;

    @ColorRes
    public static int m3_ref_palette_neutral_variant80 = 2131100168;

    @ColorRes
    public static int m3_ref_palette_neutral_variant90 = 2131100169;

    @ColorRes
    public static int m3_ref_palette_neutral_variant95 = 2131100170;

    @ColorRes
    public static int m3_ref_palette_neutral_variant99 = 2131100171;

    /**
     * Offset 524 (2131100172). Three thirteen-field runs follow back to back: 2131100172 to 184,
     * 185 to 197, and 198 to 210.
     */
    @ColorRes
    public static int m3_ref_palette_primary0 = 2131100172;

    @ColorRes
    public static int m3_ref_palette_primary10 = 2131100173;

    @ColorRes
    public static int m3_ref_palette_primary100 = 2131100174;

    @ColorRes
    public static int m3_ref_palette_primary20 = 2131100175;

    @ColorRes
    public static int m3_ref_palette_primary30 = 2131100176;

    @ColorRes
    public static int m3_ref_palette_primary40 = 2131100177;

    @ColorRes
    public static int m3_ref_palette_primary50 = 2131100178;

    @ColorRes
    public static int m3_ref_palette_primary60 = 2131100179;

    @ColorRes
    public static int m3_ref_palette_primary70 = 2131100180;

    @ColorRes
    public static int m3_ref_palette_primary80 = 2131100181;

    @ColorRes
    public static int m3_ref_palette_primary90 = 2131100182;

    @ColorRes
    public static int m3_ref_palette_primary95 = 2131100183;

    @ColorRes
    public static int m3_ref_palette_primary99 = 2131100184;

    @ColorRes
    public static int m3_ref_palette_secondary0 = 2131100185;

    @ColorRes
    public static int m3_ref_palette_secondary10 = 2131100186;

    @ColorRes
    public static int m3_ref_palette_secondary100 = 2131100187;

    @ColorRes
    public static int m3_ref_palette_secondary20 = 2131100188;

    @ColorRes
    public static int m3_ref_palette_secondary30 = 2131100189;

    @ColorRes
    public static int m3_ref_palette_secondary40 = 2131100190;

    @ColorRes
    public static int m3_ref_palette_secondary50 = 2131100191;

    @ColorRes
    public static int m3_ref_palette_secondary60 = 2131100192;

    @ColorRes
    public static int m3_ref_palette_secondary70 = 2131100193;

    @ColorRes
    public static int m3_ref_palette_secondary80 = 2131100194;

    @ColorRes
    public static int m3_ref_palette_secondary90 = 2131100195;

    @ColorRes
    public static int m3_ref_palette_secondary95 = 2131100196;

    @ColorRes
    public static int m3_ref_palette_secondary99 = 2131100197;

    @ColorRes
    public static int m3_ref_palette_tertiary0 = 2131100198;

    @ColorRes
    public static int m3_ref_palette_tertiary10 = 2131100199;

    @ColorRes
    public static int m3_ref_palette_tertiary100 = 2131100200;

    @ColorRes
    public static int m3_ref_palette_tertiary20 = 2131100201;

    @ColorRes
    public static int m3_ref_palette_tertiary30 = 2131100202;

    @ColorRes
    public static int m3_ref_palette_tertiary40 = 2131100203;

    @ColorRes
    public static int m3_ref_palette_tertiary50 = 2131100204;

    @ColorRes
    public static int m3_ref_palette_tertiary60 = 2131100205;

    @ColorRes
    public static int m3_ref_palette_tertiary70 = 2131100206;

    @ColorRes
    public static int m3_ref_palette_tertiary80 = 2131100207;

    @ColorRes
    public static int m3_ref_palette_tertiary90 = 2131100208;

    @ColorRes
    public static int m3_ref_palette_tertiary95 = 2131100209;

    @ColorRes
    public static int m3_ref_palette_tertiary99 = 2131100210;

    /**
     * Offset 563 (2131100211). This is the last of the m3_ref_palette_ names, directly after the
     * last thirteen-field run at 2131100210.
     */
    @ColorRes
    public static int m3_ref_palette_white = 2131100211;

    @ColorRes
    public static int m3_selection_control_ripple_color_selector = 2131100212;

    @ColorRes
    public static int m3_simple_item_ripple_color = 2131100213;

    /**
     * Offset 566 (2131100214). The next field starts at 569, so 2131100215 and 2131100216 are held
     * by no field here.
     */
    @ColorRes
    public static int m3_slider_active_track_color = 2131100214;

    /**
     * Offset 569 (2131100217). It lies three above the previous field, which skips two values.
     */
    @ColorRes
    public static int m3_slider_inactive_track_color = 2131100217;

    /**
     * Offset 571 (2131100219). 2131100218 has no field in this class.
     */
    @ColorRes
    public static int m3_slider_thumb_color = 2131100219;

    /**
     * Offset 573 (2131100221). 2131100220 is skipped, and the next field follows contiguously at
     * 2131100222.
     */
    @ColorRes
    public static int m3_switch_thumb_tint = 2131100221;

    @ColorRes
    public static int m3_switch_track_tint = 2131100222;

    /**
     * Offset 575 (2131100223). It opens a run of thirty-four fields ending at 2131100256, one for
     * each suffix from background to tertiary_container in character order.
     */
    @ColorRes
    public static int m3_sys_color_dark_background = 2131100223;

    @ColorRes
    public static int m3_sys_color_dark_error = 2131100224;

    @ColorRes
    public static int m3_sys_color_dark_error_container = 2131100225;

    @ColorRes
    public static int m3_sys_color_dark_inverse_on_surface = 2131100226;

    @ColorRes
    public static int m3_sys_color_dark_inverse_primary = 2131100227;

    @ColorRes
    public static int m3_sys_color_dark_inverse_surface = 2131100228;

    @ColorRes
    public static int m3_sys_color_dark_on_background = 2131100229;

    @ColorRes
    public static int m3_sys_color_dark_on_error = 2131100230;

    @ColorRes
    public static int m3_sys_color_dark_on_error_container = 2131100231;

    @ColorRes
    public static int m3_sys_color_dark_on_primary = 2131100232;

    @ColorRes
    public static int m3_sys_color_dark_on_primary_container = 2131100233;

    @ColorRes
    public static int m3_sys_color_dark_on_secondary = 2131100234;

    @ColorRes
    public static int m3_sys_color_dark_on_secondary_container = 2131100235;

    @ColorRes
    public static int m3_sys_color_dark_on_surface = 2131100236;

    @ColorRes
    public static int m3_sys_color_dark_on_surface_variant = 2131100237;

    @ColorRes
    public static int m3_sys_color_dark_on_tertiary = 2131100238;

    @ColorRes
    public static int m3_sys_color_dark_on_tertiary_container = 2131100239;

    @ColorRes
    public static int m3_sys_color_dark_outline = 2131100240;

    @ColorRes
    public static int m3_sys_color_dark_outline_variant = 2131100241;

    @ColorRes
    public static int m3_sys_color_dark_primary = 2131100242;

    @ColorRes
    public static int m3_sys_color_dark_primary_container = 2131100243;

    @ColorRes
    public static int m3_sys_color_dark_secondary = 2131100244;

    @ColorRes
    public static int m3_sys_color_dark_secondary_container = 2131100245;

    @ColorRes
    public static int m3_sys_color_dark_surface = 2131100246;

    @ColorRes
    public static int m3_sys_color_dark_surface_bright = 2131100247;

    @ColorRes
    public static int m3_sys_color_dark_surface_container = 2131100248;

    @ColorRes
    public static int m3_sys_color_dark_surface_container_high = 2131100249;

    @ColorRes
    public static int m3_sys_color_dark_surface_container_highest = 2131100250;

    @ColorRes
    public static int m3_sys_color_dark_surface_container_low = 2131100251;

    @ColorRes
    public static int m3_sys_color_dark_surface_container_lowest = 2131100252;

    @ColorRes
    public static int m3_sys_color_dark_surface_dim = 2131100253;

    @ColorRes
    public static int m3_sys_color_dark_surface_variant = 2131100254;

    @ColorRes
    public static int m3_sys_color_dark_tertiary = 2131100255;

    @ColorRes
    public static int m3_sys_color_dark_tertiary_container = 2131100256;

    /**
     * Offset 609 (2131100257). The same thirty-four suffixes repeat in the same order, so each
     * field is its counterpart in the previous run plus 34: the tertiary_container entries are
     * 2131100256 and 2131100290.
     */
    @ColorRes
    public static int m3_sys_color_dynamic_dark_background = 2131100257;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_error = 2131100258;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_error_container = 2131100259;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100260;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_inverse_primary = 2131100261;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_inverse_surface = 2131100262;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_on_background = 2131100263;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_on_error = 2131100264;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_on_error_container = 2131100265;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_on_primary = 2131100266;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_on_primary_container = 2131100267;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_on_secondary = 2131100268;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_on_secondary_container = 2131100269;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_on_surface = 2131100270;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_on_surface_variant = 2131100271;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_on_tertiary = 2131100272;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100273;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_outline = 2131100274;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_outline_variant = 2131100275;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_primary = 2131100276;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_primary_container = 2131100277;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_secondary = 2131100278;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_secondary_container = 2131100279;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_surface = 2131100280;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_surface_bright = 2131100281;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_surface_container = 2131100282;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_surface_container_high = 2131100283;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_surface_container_highest = 2131100284;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_surface_container_low = 2131100285;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_surface_container_lowest = 2131100286;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_surface_dim = 2131100287;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_surface_variant = 2131100288;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_tertiary = 2131100289;

    @ColorRes
    public static int m3_sys_color_dynamic_dark_tertiary_container = 2131100290;

    /**
     * Offset 643 (2131100291). This is again thirty-four fields with the same suffixes, from
     * 2131100291 to 2131100324, each 34 above its counterpart in the run just before.
     */
    @ColorRes
    public static int m3_sys_color_dynamic_light_background = 2131100291;

    @ColorRes
    public static int m3_sys_color_dynamic_light_error = 2131100292;

    @ColorRes
    public static int m3_sys_color_dynamic_light_error_container = 2131100293;

    @ColorRes
    public static int m3_sys_color_dynamic_light_inverse_on_surface = 2131100294;

    @ColorRes
    public static int m3_sys_color_dynamic_light_inverse_primary = 2131100295;

    @ColorRes
    public static int m3_sys_color_dynamic_light_inverse_surface = 2131100296;

    @ColorRes
    public static int m3_sys_color_dynamic_light_on_background = 2131100297;

    @ColorRes
    public static int m3_sys_color_dynamic_light_on_error = 2131100298;

    @ColorRes
    public static int m3_sys_color_dynamic_light_on_error_container = 2131100299;

    @ColorRes
    public static int m3_sys_color_dynamic_light_on_primary = 2131100300;

    @ColorRes
    public static int m3_sys_color_dynamic_light_on_primary_container = 2131100301;

    @ColorRes
    public static int m3_sys_color_dynamic_light_on_secondary = 2131100302;

    @ColorRes
    public static int m3_sys_color_dynamic_light_on_secondary_container = 2131100303;

    @ColorRes
    public static int m3_sys_color_dynamic_light_on_surface = 2131100304;

    @ColorRes
    public static int m3_sys_color_dynamic_light_on_surface_variant = 2131100305;

    @ColorRes
    public static int m3_sys_color_dynamic_light_on_tertiary = 2131100306;

    @ColorRes
    public static int m3_sys_color_dynamic_light_on_tertiary_container = 2131100307;

    @ColorRes
    public static int m3_sys_color_dynamic_light_outline = 2131100308;

    @ColorRes
    public static int m3_sys_color_dynamic_light_outline_variant = 2131100309;

    @ColorRes
    public static int m3_sys_color_dynamic_light_primary = 2131100310;

    @ColorRes
    public static int m3_sys_color_dynamic_light_primary_container = 2131100311;

    @ColorRes
    public static int m3_sys_color_dynamic_light_secondary = 2131100312;

    @ColorRes
    public static int m3_sys_color_dynamic_light_secondary_container = 2131100313;

    @ColorRes
    public static int m3_sys_color_dynamic_light_surface = 2131100314;

    @ColorRes
    public static int m3_sys_color_dynamic_light_surface_bright = 2131100315;

    @ColorRes
    public static int m3_sys_color_dynamic_light_surface_container = 2131100316;

    @ColorRes
    public static int m3_sys_color_dynamic_light_surface_container_high = 2131100317;

    @ColorRes
    public static int m3_sys_color_dynamic_light_surface_container_highest = 2131100318;

    @ColorRes
    public static int m3_sys_color_dynamic_light_surface_container_low = 2131100319;

    @ColorRes
    public static int m3_sys_color_dynamic_light_surface_container_lowest = 2131100320;

    @ColorRes
    public static int m3_sys_color_dynamic_light_surface_dim = 2131100321;

    @ColorRes
    public static int m3_sys_color_dynamic_light_surface_variant = 2131100322;

    @ColorRes
    public static int m3_sys_color_dynamic_light_tertiary = 2131100323;

    @ColorRes
    public static int m3_sys_color_dynamic_light_tertiary_container = 2131100324;

    /**
     * Offset 677 (2131100325). Twelve fields follow from 2131100325 to 2131100336. Because they
     * sort between the two dynamic runs and the plain light run, that light run starts 46 above
     * the dynamic light run, not 34.
     */
    @ColorRes
    public static int m3_sys_color_dynamic_on_primary_fixed = 2131100325;

    @ColorRes
    public static int m3_sys_color_dynamic_on_primary_fixed_variant = 2131100326;

    @ColorRes
    public static int m3_sys_color_dynamic_on_secondary_fixed = 2131100327;

    @ColorRes
    public static int m3_sys_color_dynamic_on_secondary_fixed_variant = 2131100328;

    @ColorRes
    public static int m3_sys_color_dynamic_on_tertiary_fixed = 2131100329;

    @ColorRes
    public static int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2131100330;

    @ColorRes
    public static int m3_sys_color_dynamic_primary_fixed = 2131100331;

    @ColorRes
    public static int m3_sys_color_dynamic_primary_fixed_dim = 2131100332;

    @ColorRes
    public static int m3_sys_color_dynamic_secondary_fixed = 2131100333;

    @ColorRes
    public static int m3_sys_color_dynamic_secondary_fixed_dim = 2131100334;

    @ColorRes
    public static int m3_sys_color_dynamic_tertiary_fixed = 2131100335;

    @ColorRes
    public static int m3_sys_color_dynamic_tertiary_fixed_dim = 2131100336;

    /**
     * Offset 689 (2131100337). Each field in this thirty-four-field run equals its counterpart in
     * the run at 2131100291 plus 46; for example, the background entries are 2131100291 + 46 =
     * 2131100337.
     */
    @ColorRes
    public static int m3_sys_color_light_background = 2131100337;

    @ColorRes
    public static int m3_sys_color_light_error = 2131100338;

    @ColorRes
    public static int m3_sys_color_light_error_container = 2131100339;

    @ColorRes
    public static int m3_sys_color_light_inverse_on_surface = 2131100340;

    @ColorRes
    public static int m3_sys_color_light_inverse_primary = 2131100341;

    @ColorRes
    public static int m3_sys_color_light_inverse_surface = 2131100342;

    @ColorRes
    public static int m3_sys_color_light_on_background = 2131100343;

    @ColorRes
    public static int m3_sys_color_light_on_error = 2131100344;

    @ColorRes
    public static int m3_sys_color_light_on_error_container = 2131100345;

    @ColorRes
    public static int m3_sys_color_light_on_primary = 2131100346;

    @ColorRes
    public static int m3_sys_color_light_on_primary_container = 2131100347;

    @ColorRes
    public static int m3_sys_color_light_on_secondary = 2131100348;

    @ColorRes
    public static int m3_sys_color_light_on_secondary_container = 2131100349;

    @ColorRes
    public static int m3_sys_color_light_on_surface = 2131100350;

    @ColorRes
    public static int m3_sys_color_light_on_surface_variant = 2131100351;

    @ColorRes
    public static int m3_sys_color_light_on_tertiary = 2131100352;

    @ColorRes
    public static int m3_sys_color_light_on_tertiary_container = 2131100353;

    @ColorRes
    public static int m3_sys_color_light_outline = 2131100354;

    @ColorRes
    public static int m3_sys_color_light_outline_variant = 2131100355;

    @ColorRes
    public static int m3_sys_color_light_primary = 2131100356;

    @ColorRes
    public static int m3_sys_color_light_primary_container = 2131100357;

    @ColorRes
    public static int m3_sys_color_light_secondary = 2131100358;

    @ColorRes
    public static int m3_sys_color_light_secondary_container = 2131100359;

    @ColorRes
    public static int m3_sys_color_light_surface = 2131100360;

    @ColorRes
    public static int m3_sys_color_light_surface_bright = 2131100361;

    @ColorRes
    public static int m3_sys_color_light_surface_container = 2131100362;

    @ColorRes
    public static int m3_sys_color_light_surface_container_high = 2131100363;

    @ColorRes
    public static int m3_sys_color_light_surface_container_highest = 2131100364;

    @ColorRes
    public static int m3_sys_color_light_surface_container_low = 2131100365;

    @ColorRes
    public static int m3_sys_color_light_surface_container_lowest = 2131100366;

    @ColorRes
    public static int m3_sys_color_light_surface_dim = 2131100367;

    @ColorRes
    public static int m3_sys_color_light_surface_variant = 2131100368;

    @ColorRes
    public static int m3_sys_color_light_tertiary = 2131100369;

    @ColorRes
    public static int m3_sys_color_light_tertiary_container = 2131100370;

    /**
     * Offset 723 (2131100371). These twelve fields, ending at 2131100382, have the same suffixes
     * as the run at 2131100325, so each is that counterpart plus 46.
     */
    @ColorRes
    public static int m3_sys_color_on_primary_fixed = 2131100371;

    @ColorRes
    public static int m3_sys_color_on_primary_fixed_variant = 2131100372;

    @ColorRes
    public static int m3_sys_color_on_secondary_fixed = 2131100373;

    @ColorRes
    public static int m3_sys_color_on_secondary_fixed_variant = 2131100374;

    @ColorRes
    public static int m3_sys_color_on_tertiary_fixed = 2131100375;

    @ColorRes
    public static int m3_sys_color_on_tertiary_fixed_variant = 2131100376;

    @ColorRes
    public static int m3_sys_color_primary_fixed = 2131100377;

    @ColorRes
    public static int m3_sys_color_primary_fixed_dim = 2131100378;

    @ColorRes
    public static int m3_sys_color_secondary_fixed = 2131100379;

    @ColorRes
    public static int m3_sys_color_secondary_fixed_dim = 2131100380;

    @ColorRes
    public static int m3_sys_color_tertiary_fixed = 2131100381;

    @ColorRes
    public static int m3_sys_color_tertiary_fixed_dim = 2131100382;

    /**
     * Offset 735 (2131100383). It opens a run of six fields through 2131100388, in which each
     * _secondary name follows its shorter parent by one.
     */
    @ColorRes
    public static int m3_tabs_icon_color = 2131100383;

    @ColorRes
    public static int m3_tabs_icon_color_secondary = 2131100384;

    @ColorRes
    public static int m3_tabs_ripple_color = 2131100385;

    @ColorRes
    public static int m3_tabs_ripple_color_secondary = 2131100386;

    @ColorRes
    public static int m3_tabs_text_color = 2131100387;

    @ColorRes
    public static int m3_tabs_text_color_secondary = 2131100388;

    @ColorRes
    public static int m3_text_button_background_color_selector = 2131100389;

    @ColorRes
    public static int m3_text_button_foreground_color_selector = 2131100390;

    @ColorRes
    public static int m3_text_button_ripple_color_selector = 2131100391;

    @ColorRes
    public static int m3_textfield_filled_background_color = 2131100392;

    @ColorRes
    public static int m3_textfield_indicator_text_color = 2131100393;

    @ColorRes
    public static int m3_textfield_input_text_color = 2131100394;

    @ColorRes
    public static int m3_textfield_label_color = 2131100395;

    @ColorRes
    public static int m3_textfield_stroke_color = 2131100396;

    @ColorRes
    public static int m3_timepicker_button_background_color = 2131100397;

    @ColorRes
    public static int m3_timepicker_button_ripple_color = 2131100398;

    @ColorRes
    public static int m3_timepicker_button_text_color = 2131100399;

    @ColorRes
    public static int m3_timepicker_clock_text_color = 2131100400;

    @ColorRes
    public static int m3_timepicker_display_background_color = 2131100401;

    @ColorRes
    public static int m3_timepicker_display_ripple_color = 2131100402;

    @ColorRes
    public static int m3_timepicker_display_text_color = 2131100403;

    @ColorRes
    public static int m3_timepicker_secondary_text_button_ripple_color = 2131100404;

    @ColorRes
    public static int m3_timepicker_secondary_text_button_text_color = 2131100405;

    @ColorRes
    public static int m3_timepicker_time_input_stroke_color = 2131100406;

    @ColorRes
    public static int m3_tonal_button_ripple_color_selector = 2131100407;

    /**
     * Offset 760 (2131100408). This is the first material_ name, contiguous with the last m3_
     * field at 2131100407. The material_ names continue without a gap up to 2131100571.
     */
    @ColorRes
    public static int material_blue_grey_800 = 2131100408;

    @ColorRes
    public static int material_blue_grey_900 = 2131100409;

    @ColorRes
    public static int material_blue_grey_950 = 2131100410;

    @ColorRes
    public static int material_cursor_color = 2131100411;

    @ColorRes
    public static int material_deep_teal_200 = 2131100412;

    @ColorRes
    public static int material_deep_teal_500 = 2131100413;

    @ColorRes
    public static int material_divider_color = 2131100414;

    /**
     * Offset 767 (2131100415). Eight fields follow to 2131100422; the four dark-named ones come
     * first because d sorts before l.
     */
    @ColorRes
    public static int material_dynamic_color_dark_error = 2131100415;

    @ColorRes
    public static int material_dynamic_color_dark_error_container = 2131100416;

    @ColorRes
    public static int material_dynamic_color_dark_on_error = 2131100417;

    @ColorRes
    public static int material_dynamic_color_dark_on_error_container = 2131100418;

    @ColorRes
    public static int material_dynamic_color_light_error = 2131100419;

    @ColorRes
    public static int material_dynamic_color_light_error_container = 2131100420;

    @ColorRes
    public static int material_dynamic_color_light_on_error = 2131100421;

    @ColorRes
    public static int material_dynamic_color_light_on_error_container = 2131100422;

    /**
     * Offset 775 (2131100423). This run has thirteen suffixes, 0 through 99, ending at 2131100435,
     * unlike the twenty-four-suffix m3_ run at 2131100035.
     */
    @ColorRes
    public static int material_dynamic_neutral0 = 2131100423;

    @ColorRes
    public static int material_dynamic_neutral10 = 2131100424;

    @ColorRes
    public static int material_dynamic_neutral100 = 2131100425;

    @ColorRes
    public static int material_dynamic_neutral20 = 2131100426;

    @ColorRes
    public static int material_dynamic_neutral30 = 2131100427;

    @ColorRes
    public static int material_dynamic_neutral40 = 2131100428;

    @ColorRes
    public static int material_dynamic_neutral50 = 2131100429;

    @ColorRes
    public static int material_dynamic_neutral60 = 2131100430;

    @ColorRes
    public static int material_dynamic_neutral70 = 2131100431;

    @ColorRes
    public static int material_dynamic_neutral80 = 2131100432;

    @ColorRes
    public static int material_dynamic_neutral90 = 2131100433;

    @ColorRes
    public static int material_dynamic_neutral95 = 2131100434;

    @ColorRes
    public static int material_dynamic_neutral99 = 2131100435;

    /**
     * Offset 788 (2131100436). Each field here is its counterpart in the previous run plus 13: the
     * 99 entries are 2131100435 and 2131100448.
     */
    @ColorRes
    public static int material_dynamic_neutral_variant0 = 2131100436;

    @ColorRes
    public static int material_dynamic_neutral_variant10 = 2131100437;

    @ColorRes
    public static int material_dynamic_neutral_variant100 = 2131100438;

    @ColorRes
    public static int material_dynamic_neutral_variant20 = 2131100439;

    @ColorRes
    public static int material_dynamic_neutral_variant30 = 2131100440;

    @ColorRes
    public static int material_dynamic_neutral_variant40 = 2131100441;

    @ColorRes
    public static int material_dynamic_neutral_variant50 = 2131100442;

    @ColorRes
    public static int material_dynamic_neutral_variant60 = 2131100443;

    @ColorRes
    public static int material_dynamic_neutral_variant70 = 2131100444;

    @ColorRes
    public static int material_dynamic_neutral_variant80 = 2131100445;

    @ColorRes
    public static int material_dynamic_neutral_variant90 = 2131100446;

    @ColorRes
    public static int material_dynamic_neutral_variant95 = 2131100447;

    @ColorRes
    public static int material_dynamic_neutral_variant99 = 2131100448;

    /**
     * Offset 801 (2131100449). Three more thirteen-field runs follow back to back, ending at
     * 2131100461, 2131100474 and 2131100487.
     */
    @ColorRes
    public static int material_dynamic_primary0 = 2131100449;

    @ColorRes
    public static int material_dynamic_primary10 = 2131100450;

    @ColorRes
    public static int material_dynamic_primary100 = 2131100451;

    @ColorRes
    public static int material_dynamic_primary20 = 2131100452;

    @ColorRes
    public static int material_dynamic_primary30 = 2131100453;

    @ColorRes
    public static int material_dynamic_primary40 = 2131100454;

    @ColorRes
    public static int material_dynamic_primary50 = 2131100455;

    @ColorRes
    public static int material_dynamic_primary60 = 2131100456;

    @ColorRes
    public static int material_dynamic_primary70 = 2131100457;

    @ColorRes
    public static int material_dynamic_primary80 = 2131100458;

    @ColorRes
    public static int material_dynamic_primary90 = 2131100459;

    @ColorRes
    public static int material_dynamic_primary95 = 2131100460;

    @ColorRes
    public static int material_dynamic_primary99 = 2131100461;

    @ColorRes
    public static int material_dynamic_secondary0 = 2131100462;

    @ColorRes
    public static int material_dynamic_secondary10 = 2131100463;

    @ColorRes
    public static int material_dynamic_secondary100 = 2131100464;

    @ColorRes
    public static int material_dynamic_secondary20 = 2131100465;

    @ColorRes
    public static int material_dynamic_secondary30 = 2131100466;

    @ColorRes
    public static int material_dynamic_secondary40 = 2131100467;

    @ColorRes
    public static int material_dynamic_secondary50 = 2131100468;

    @ColorRes
    public static int material_dynamic_secondary60 = 2131100469;

    @ColorRes
    public static int material_dynamic_secondary70 = 2131100470;

    @ColorRes
    public static int material_dynamic_secondary80 = 2131100471;

    @ColorRes
    public static int material_dynamic_secondary90 = 2131100472;

    @ColorRes
    public static int material_dynamic_secondary95 = 2131100473;

    @ColorRes
    public static int material_dynamic_secondary99 = 2131100474;

    @ColorRes
    public static int material_dynamic_tertiary0 = 2131100475;

    @ColorRes
    public static int material_dynamic_tertiary10 = 2131100476;

    @ColorRes
    public static int material_dynamic_tertiary100 = 2131100477;

    @ColorRes
    public static int material_dynamic_tertiary20 = 2131100478;

    @ColorRes
    public static int material_dynamic_tertiary30 = 2131100479;

    @ColorRes
    public static int material_dynamic_tertiary40 = 2131100480;

    @ColorRes
    public static int material_dynamic_tertiary50 = 2131100481;

    @ColorRes
    public static int material_dynamic_tertiary60 = 2131100482;

    @ColorRes
    public static int material_dynamic_tertiary70 = 2131100483;

    @ColorRes
    public static int material_dynamic_tertiary80 = 2131100484;

    @ColorRes
    public static int material_dynamic_tertiary90 = 2131100485;

    @ColorRes
    public static int material_dynamic_tertiary95 = 2131100486;

    @ColorRes
    public static int material_dynamic_tertiary99 = 2131100487;

    /**
     * Offset 840 (2131100488). The suffixes 100, 300, 50 and 600 take 488, 489, 490 and 491, so 50
     * follows 300 because the names are compared character by character.
     */
    @ColorRes
    public static int material_grey_100 = 2131100488;

    @ColorRes
    public static int material_grey_300 = 2131100489;

    @ColorRes
    public static int material_grey_50 = 2131100490;

    @ColorRes
    public static int material_grey_600 = 2131100491;

    @ColorRes
    public static int material_grey_800 = 2131100492;

    @ColorRes
    public static int material_grey_850 = 2131100493;

    @ColorRes
    public static int material_grey_900 = 2131100494;

    /**
     * Offset 847 (2131100495). This is a run of four fields ending at 2131100498, whose suffixes
     * match the four in the run at 2131100415.
     */
    @ColorRes
    public static int material_harmonized_color_error = 2131100495;

    @ColorRes
    public static int material_harmonized_color_error_container = 2131100496;

    @ColorRes
    public static int material_harmonized_color_on_error = 2131100497;

    @ColorRes
    public static int material_harmonized_color_on_error_container = 2131100498;

    @ColorRes
    public static int material_on_background_disabled = 2131100499;

    @ColorRes
    public static int material_on_background_emphasis_high_type = 2131100500;

    @ColorRes
    public static int material_on_background_emphasis_medium = 2131100501;

    @ColorRes
    public static int material_on_primary_disabled = 2131100502;

    @ColorRes
    public static int material_on_primary_emphasis_high_type = 2131100503;

    @ColorRes
    public static int material_on_primary_emphasis_medium = 2131100504;

    @ColorRes
    public static int material_on_surface_disabled = 2131100505;

    @ColorRes
    public static int material_on_surface_emphasis_high_type = 2131100506;

    @ColorRes
    public static int material_on_surface_emphasis_medium = 2131100507;

    @ColorRes
    public static int material_on_surface_stroke = 2131100508;

    /**
     * Offset 861 (2131100509). The double underscore makes this name sort before the _color_
     * names, because underscore comes before c; the next name that extends it takes 2131100510.
     */
    @ColorRes
    public static int material_personalized__highlighted_text = 2131100509;

    @ColorRes
    public static int material_personalized__highlighted_text_inverse = 2131100510;

    @ColorRes
    public static int material_personalized_color_background = 2131100511;

    @ColorRes
    public static int material_personalized_color_control_activated = 2131100512;

    @ColorRes
    public static int material_personalized_color_control_highlight = 2131100513;

    @ColorRes
    public static int material_personalized_color_control_normal = 2131100514;

    @ColorRes
    public static int material_personalized_color_error = 2131100515;

    @ColorRes
    public static int material_personalized_color_error_container = 2131100516;

    @ColorRes
    public static int material_personalized_color_on_background = 2131100517;

    @ColorRes
    public static int material_personalized_color_on_error = 2131100518;

    @ColorRes
    public static int material_personalized_color_on_error_container = 2131100519;

    @ColorRes
    public static int material_personalized_color_on_primary = 2131100520;

    @ColorRes
    public static int material_personalized_color_on_primary_container = 2131100521;

    @ColorRes
    public static int material_personalized_color_on_secondary = 2131100522;

    @ColorRes
    public static int material_personalized_color_on_secondary_container = 2131100523;

    @ColorRes
    public static int material_personalized_color_on_surface = 2131100524;

    @ColorRes
    public static int material_personalized_color_on_surface_inverse = 2131100525;

    @ColorRes
    public static int material_personalized_color_on_surface_variant = 2131100526;

    @ColorRes
    public static int material_personalized_color_on_tertiary = 2131100527;

    @ColorRes
    public static int material_personalized_color_on_tertiary_container = 2131100528;

    @ColorRes
    public static int material_personalized_color_outline = 2131100529;

    @ColorRes
    public static int material_personalized_color_outline_variant = 2131100530;

    @ColorRes
    public static int material_personalized_color_primary = 2131100531;

    @ColorRes
    public static int material_personalized_color_primary_container = 2131100532;

    @ColorRes
    public static int material_personalized_color_primary_inverse = 2131100533;

    @ColorRes
    public static int material_personalized_color_primary_text = 2131100534;

    @ColorRes
    public static int material_personalized_color_primary_text_inverse = 2131100535;

    @ColorRes
    public static int material_personalized_color_secondary = 2131100536;

    @ColorRes
    public static int material_personalized_color_secondary_container = 2131100537;

    @ColorRes
    public static int material_personalized_color_secondary_text = 2131100538;

    @ColorRes
    public static int material_personalized_color_secondary_text_inverse = 2131100539;

    @ColorRes
    public static int material_personalized_color_surface = 2131100540;

    @ColorRes
    public static int material_personalized_color_surface_bright = 2131100541;

    @ColorRes
    public static int material_personalized_color_surface_container = 2131100542;

    @ColorRes
    public static int material_personalized_color_surface_container_high = 2131100543;

    @ColorRes
    public static int material_personalized_color_surface_container_highest = 2131100544;

    @ColorRes
    public static int material_personalized_color_surface_container_low = 2131100545;

    @ColorRes
    public static int material_personalized_color_surface_container_lowest = 2131100546;

    @ColorRes
    public static int material_personalized_color_surface_dim = 2131100547;

    @ColorRes
    public static int material_personalized_color_surface_inverse = 2131100548;

    @ColorRes
    public static int material_personalized_color_surface_variant = 2131100549;

    @ColorRes
    public static int material_personalized_color_tertiary = 2131100550;

    @ColorRes
    public static int material_personalized_color_tertiary_container = 2131100551;

    @ColorRes
    public static int material_personalized_color_text_hint_foreground_inverse = 2131100552;

    @ColorRes
    public static int material_personalized_color_text_primary_inverse = 2131100553;

    @ColorRes
    public static int material_personalized_color_text_primary_inverse_disable_only = 2131100554;

    @ColorRes
    public static int material_personalized_color_text_secondary_and_tertiary_inverse = 2131100555;

    @ColorRes
    public static int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2131100556;

    @ColorRes
    public static int material_personalized_hint_foreground = 2131100557;

    @ColorRes
    public static int material_personalized_hint_foreground_inverse = 2131100558;

    @ColorRes
    public static int material_personalized_primary_inverse_text_disable_only = 2131100559;

    @ColorRes
    public static int material_personalized_primary_text_disable_only = 2131100560;

    /**
     * Offset 913 (2131100561). Six fields that share one stem follow through 2131100566, ordered
     * by the words after that stem.
     */
    @ColorRes
    public static int material_slider_active_tick_marks_color = 2131100561;

    @ColorRes
    public static int material_slider_active_track_color = 2131100562;

    @ColorRes
    public static int material_slider_halo_color = 2131100563;

    @ColorRes
    public static int material_slider_inactive_tick_marks_color = 2131100564;

    @ColorRes
    public static int material_slider_inactive_track_color = 2131100565;

    @ColorRes
    public static int material_slider_thumb_color = 2131100566;

    @ColorRes
    public static int material_timepicker_button_background = 2131100567;

    @ColorRes
    public static int material_timepicker_button_stroke = 2131100568;

    @ColorRes
    public static int material_timepicker_clock_text_color = 2131100569;

    @ColorRes
    public static int material_timepicker_clockface = 2131100570;

    @ColorRes
    public static int material_timepicker_modebutton_tint = 2131100571;

    /**
     * Offset 925 (2131100573). The previous field is at 923, so 2131100572 is held by no field.
     */
    @ColorRes
    public static int menu_divider_color = 2131100573;

    /**
     * Offset 927 (2131100575). 2131100574 is skipped. This opens a run of four fields with one
     * prefix, ending at 2131100578.
     */
    @ColorRes
    public static int moe_debugger_accent_color = 2131100575;

    @ColorRes
    public static int moe_debugger_background_color = 2131100576;

    @ColorRes
    public static int moe_debugger_divider_color = 2131100577;

    @ColorRes
    public static int moe_debugger_primary_text_color = 2131100578;

    /**
     * Offset 944 (2131100592). After 930, the thirteen values 2131100579 to 2131100591 belong to
     * no field in this class.
     */
    @ColorRes
    public static int mtrl_btn_bg_color_selector = 2131100592;

    @ColorRes
    public static int mtrl_btn_ripple_color = 2131100593;

    @ColorRes
    public static int mtrl_btn_stroke_color_selector = 2131100594;

    @ColorRes
    public static int mtrl_btn_text_btn_bg_color_selector = 2131100595;

    @ColorRes
    public static int mtrl_btn_text_btn_ripple_color = 2131100596;

    @ColorRes
    public static int mtrl_btn_text_color_disabled = 2131100597;

    @ColorRes
    public static int mtrl_btn_text_color_selector = 2131100598;

    @ColorRes
    public static int mtrl_btn_transparent_bg_color = 2131100599;

    @ColorRes
    public static int mtrl_calendar_item_stroke_color = 2131100600;

    @ColorRes
    public static int mtrl_calendar_selected_range = 2131100601;

    @ColorRes
    public static int mtrl_card_view_foreground = 2131100602;

    @ColorRes
    public static int mtrl_card_view_ripple = 2131100603;

    @ColorRes
    public static int mtrl_chip_background_color = 2131100604;

    @ColorRes
    public static int mtrl_chip_close_icon_tint = 2131100605;

    @ColorRes
    public static int mtrl_chip_surface_color = 2131100606;

    @ColorRes
    public static int mtrl_chip_text_color = 2131100607;

    @ColorRes
    public static int mtrl_choice_chip_background_color = 2131100608;

    @ColorRes
    public static int mtrl_choice_chip_ripple_color = 2131100609;

    @ColorRes
    public static int mtrl_choice_chip_text_color = 2131100610;

    /**
     * Offset 963 (2131100611). This lies inside an unbroken run that continues to 2131100646
     * (offset 998).
     */
    @ColorRes
    public static int mtrl_error = 2131100611;

    @ColorRes
    public static int mtrl_fab_bg_color_selector = 2131100612;

    @ColorRes
    public static int mtrl_fab_icon_text_color_selector = 2131100613;

    @ColorRes
    public static int mtrl_fab_ripple_color = 2131100614;

    @ColorRes
    public static int mtrl_filled_background_color = 2131100615;

    @ColorRes
    public static int mtrl_filled_icon_tint = 2131100616;

    @ColorRes
    public static int mtrl_filled_stroke_color = 2131100617;

    @ColorRes
    public static int mtrl_indicator_text_color = 2131100618;

    @ColorRes
    public static int mtrl_navigation_bar_colored_item_tint = 2131100619;

    @ColorRes
    public static int mtrl_navigation_bar_colored_ripple_color = 2131100620;

    @ColorRes
    public static int mtrl_navigation_bar_item_tint = 2131100621;

    @ColorRes
    public static int mtrl_navigation_bar_ripple_color = 2131100622;

    @ColorRes
    public static int mtrl_navigation_item_background_color = 2131100623;

    @ColorRes
    public static int mtrl_navigation_item_icon_tint = 2131100624;

    @ColorRes
    public static int mtrl_navigation_item_text_color = 2131100625;

    @ColorRes
    public static int mtrl_on_primary_text_btn_text_color_selector = 2131100626;

    @ColorRes
    public static int mtrl_on_surface_ripple_color = 2131100627;

    @ColorRes
    public static int mtrl_outlined_icon_tint = 2131100628;

    @ColorRes
    public static int mtrl_outlined_stroke_color = 2131100629;

    @ColorRes
    public static int mtrl_popupmenu_overlay_color = 2131100630;

    @ColorRes
    public static int mtrl_scrim_color = 2131100631;

    @ColorRes
    public static int mtrl_switch_thumb_icon_tint = 2131100632;

    @ColorRes
    public static int mtrl_switch_thumb_tint = 2131100633;

    @ColorRes
    public static int mtrl_switch_track_decoration_tint = 2131100634;

    @ColorRes
    public static int mtrl_switch_track_tint = 2131100635;

    @ColorRes
    public static int mtrl_tabs_colored_ripple_color = 2131100636;

    @ColorRes
    public static int mtrl_tabs_icon_color_selector = 2131100637;

    @ColorRes
    public static int mtrl_tabs_icon_color_selector_colored = 2131100638;

    @ColorRes
    public static int mtrl_tabs_legacy_text_color_selector = 2131100639;

    @ColorRes
    public static int mtrl_tabs_ripple_color = 2131100640;

    @ColorRes
    public static int mtrl_text_btn_text_color_selector = 2131100641;

    @ColorRes
    public static int mtrl_textinput_default_box_stroke_color = 2131100642;

    @ColorRes
    public static int mtrl_textinput_disabled_color = 2131100643;

    @ColorRes
    public static int mtrl_textinput_filled_box_default_background_color = 2131100644;

    @ColorRes
    public static int mtrl_textinput_focused_box_stroke_color = 2131100645;

    @ColorRes
    public static int mtrl_textinput_hovered_box_stroke_color = 2131100646;

    /**
     * Offset 1021 (2131100669). After 998, the twenty-two values 2131100647 through 2131100668 are
     * held by no field here.
     */
    @ColorRes
    public static int notification_action_color_filter = 2131100669;

    @ColorRes
    public static int notification_icon_bg_color = 2131100670;

    @ColorRes
    public static int notification_material_background_media_default_color = 2131100671;

    /**
     * Offset 1027 (2131100675). The last field above is at 1023, so 2131100672 to 2131100674 are
     * skipped. This opens a prefixed run that ends at 2131100734.
     */
    @ColorRes
    public static int phoenix_accentColor = 2131100675;

    @ColorRes
    public static int phoenix_black = 2131100676;

    @ColorRes
    public static int phoenix_chip_default_text_color = 2131100677;

    /**
     * Offset 1030 (2131100678). Several suffixes in this run repeat ones from the earlier color_
     * names but carry their own values; for example, the 000000 entries are 2131099732 and
     * 2131100678, so the two never compare equal.
     */
    @ColorRes
    public static int phoenix_color_000000 = 2131100678;

    @ColorRes
    public static int phoenix_color_023C40 = 2131100679;

    @ColorRes
    public static int phoenix_color_036835 = 2131100680;

    @ColorRes
    public static int phoenix_color_067E41 = 2131100681;

    @ColorRes
    public static int phoenix_color_0CE865 = 2131100682;

    @ColorRes
    public static int phoenix_color_12C25A = 2131100683;

    @ColorRes
    public static int phoenix_color_1D1D1D = 2131100684;

    @ColorRes
    public static int phoenix_color_212124 = 2131100685;

    @ColorRes
    public static int phoenix_color_2C2B2F = 2131100686;

    @ColorRes
    public static int phoenix_color_4448A0 = 2131100687;

    @ColorRes
    public static int phoenix_color_4B4FA6 = 2131100688;

    @ColorRes
    public static int phoenix_color_4C4C50 = 2131100689;

    @ColorRes
    public static int phoenix_color_5A5D63 = 2131100690;

    @ColorRes
    public static int phoenix_color_72777E = 2131100691;

    @ColorRes
    public static int phoenix_color_75767A = 2131100692;

    @ColorRes
    public static int phoenix_color_8D1414 = 2131100693;

    @ColorRes
    public static int phoenix_color_B73810 = 2131100694;

    @ColorRes
    public static int phoenix_color_C5C9D0 = 2131100695;

    @ColorRes
    public static int phoenix_color_C92D21 = 2131100696;

    @ColorRes
    public static int phoenix_color_CCCCCC = 2131100697;

    @ColorRes
    public static int phoenix_color_D97F00 = 2131100698;

    @ColorRes
    public static int phoenix_color_D9DBE0 = 2131100699;

    @ColorRes
    public static int phoenix_color_DC3224 = 2131100700;

    @ColorRes
    public static int phoenix_color_DEDEDE = 2131100701;

    @ColorRes
    public static int phoenix_color_DFE1E5 = 2131100702;

    @ColorRes
    public static int phoenix_color_E0E0E0 = 2131100703;

    @ColorRes
    public static int phoenix_color_E6E7EA = 2131100704;

    @ColorRes
    public static int phoenix_color_E6F2EC = 2131100705;

    @ColorRes
    public static int phoenix_color_E8F2EC = 2131100706;

    @ColorRes
    public static int phoenix_color_EAF1FB = 2131100707;

    @ColorRes
    public static int phoenix_color_EB2525 = 2131100708;

    @ColorRes
    public static int phoenix_color_EBEBEB = 2131100709;

    @ColorRes
    public static int phoenix_color_EDEDF6 = 2131100710;

    @ColorRes
    public static int phoenix_color_F4F4F4 = 2131100711;

    @ColorRes
    public static int phoenix_color_F8F8F8 = 2131100712;

    @ColorRes
    public static int phoenix_color_FADFDF = 2131100713;

    @ColorRes
    public static int phoenix_color_FAECE8 = 2131100714;

    @ColorRes
    public static int phoenix_color_FBEBE9 = 2131100715;

    @ColorRes
    public static int phoenix_color_FFF4E5 = 2131100716;

    /**
     * Offset 1069 (2131100717). Lowercase letters sort after every uppercase letter and digit, so
     * this name follows the FFF4E5 entry at 2131100716.
     */
    @ColorRes
    public static int phoenix_color_aaa = 2131100717;

    @ColorRes
    public static int phoenix_color_purple = 2131100718;

    @ColorRes
    public static int phoenix_color_purple_20 = 2131100719;

    @ColorRes
    public static int phoenix_gray_400 = 2131100720;

    @ColorRes
    public static int phoenix_gray_600 = 2131100721;

    @ColorRes
    public static int phoenix_grey_70 = 2131100722;

    @ColorRes
    public static int phoenix_light_blue_400 = 2131100723;

    @ColorRes
    public static int phoenix_light_blue_600 = 2131100724;

    @ColorRes
    public static int phoenix_primaryColor = 2131100725;

    @ColorRes
    public static int phoenix_primaryVariant = 2131100726;

    @ColorRes
    public static int phoenix_purple_200 = 2131100727;

    @ColorRes
    public static int phoenix_purple_500 = 2131100728;

    @ColorRes
    public static int phoenix_purple_700 = 2131100729;

    @ColorRes
    public static int phoenix_teal_200 = 2131100730;

    @ColorRes
    public static int phoenix_teal_700 = 2131100731;

    @ColorRes
    public static int phoenix_text_field_text_color = 2131100732;

    @ColorRes
    public static int phoenix_transparent = 2131100733;

    @ColorRes
    public static int phoenix_white = 2131100734;

    /**
     * Offset 1106 (2131100754). After 1086, the nineteen values 2131100735 to 2131100753 belong to
     * no field here.
     */
    @ColorRes
    public static int primaryColor = 2131100754;

    @ColorRes
    public static int primary_dark_material_dark = 2131100755;

    @ColorRes
    public static int primary_dark_material_light = 2131100756;

    @ColorRes
    public static int primary_material_dark = 2131100757;

    @ColorRes
    public static int primary_material_light = 2131100758;

    /**
     * Offset 1112 (2131100760). The field above holds 2131100758, so 2131100759 is skipped.
     */
    @ColorRes
    public static int primary_text_default_material_dark = 2131100760;

    @ColorRes
    public static int primary_text_default_material_light = 2131100761;

    @ColorRes
    public static int primary_text_disabled_material_dark = 2131100762;

    @ColorRes
    public static int primary_text_disabled_material_light = 2131100763;

    /**
     * Offset 1131 (2131100779). After 1115, the fifteen values 2131100764 to 2131100778 are held
     * by no field.
     */
    @ColorRes
    public static int redColor = 2131100779;

    /**
     * Offset 1133 (2131100781). 2131100780 is skipped, and this field and the next differ only in
     * their final word.
     */
    @ColorRes
    public static int ripple_material_dark = 2131100781;

    @ColorRes
    public static int ripple_material_light = 2131100782;

    /**
     * Offset 1137 (2131100785). The field above holds 2131100782, so 2131100783 and 2131100784
     * have no field.
     */
    @ColorRes
    public static int secondaryAccentColor = 2131100785;

    @ColorRes
    public static int secondary_text_default_material_dark = 2131100786;

    @ColorRes
    public static int secondary_text_default_material_light = 2131100787;

    @ColorRes
    public static int secondary_text_disabled_material_dark = 2131100788;

    @ColorRes
    public static int secondary_text_disabled_material_light = 2131100789;

    /**
     * Offset 1147 (2131100795). After 1141, the five values 2131100790 to 2131100794 are skipped.
     * Six fields with one stem follow through 2131100800.
     */
    @ColorRes
    public static int switch_thumb_disabled_material_dark = 2131100795;

    @ColorRes
    public static int switch_thumb_disabled_material_light = 2131100796;

    @ColorRes
    public static int switch_thumb_material_dark = 2131100797;

    @ColorRes
    public static int switch_thumb_material_light = 2131100798;

    @ColorRes
    public static int switch_thumb_normal_material_dark = 2131100799;

    @ColorRes
    public static int switch_thumb_normal_material_light = 2131100800;

    /**
     * Offset 1167 (2131100815). After 1152, the fourteen values 2131100801 to 2131100814 belong to
     * no field in this class.
     */
    @ColorRes
    public static int tooltip_background_dark = 2131100815;

    @ColorRes
    public static int tooltip_background_light = 2131100816;

    /**
     * Offset 1171 (2131100819). The field above holds 2131100816, so 2131100817 and 2131100818 are
     * skipped.
     */
    @ColorRes
    public static int transparent = 2131100819;

    /**
     * Offset 1172 (2131100820). The name extends transparent and so takes the very next value.
     */
    @ColorRes
    public static int transparent_100_pc = 2131100820;

    /**
     * Offset 1205 (2131100853). After 1172, the thirty-two values 2131100821 through 2131100852
     * are held by no field here, the widest break in the class.
     */
    @ColorRes
    public static int vector_tint_color = 2131100853;

    @ColorRes
    public static int vector_tint_theme_color = 2131100854;

    /**
     * Offset 1208 (2131100856). The field above holds 2131100854, so 2131100855 is skipped.
     */
    @ColorRes
    public static int white = 2131100856;

    /**
     * Offset 1209 (2131100857, 0x7F0604B9), the largest value in the class. Since every value
     * rises down the file, this last field closes the range that began at 2131099648.
     */
    @ColorRes
    public static int white_alpha_80 = 2131100857;
}
