/*
 * Maps several hundred colour-related names to fixed int values, one public static field per name,
 * with no methods and no other state. Every value shares the upper half 0x7f06 and differs only in
 * the lower half. The lower halves rise from 0x0000 at the top to 0x04ba at the bottom, in
 * declaration order. Callers read a field by name and pass the int on. Because the fields are not
 * final, javac does not inline them into callers. Each read fetches whatever the field holds when
 * that code runs.
 */
package com.lannotix.postbooking;

/**
 * Abstract with only static members, so the type itself is never needed as an instance and all
 * access goes through the class name. Fields are plain static ints rather than static final. Their
 * values are therefore not compile-time constants and cannot serve as case labels in a switch.
 * Code that branches on them must use if/else comparisons against the fields instead.
 */
public abstract class R$color {
    /**
     * The abc_ entries take the lowest values, starting at 0x7f060000, which is 2131099648 in
     * decimal. Each later abc_ field adds one, ending at abc_tint_switch_track with 0x7f060018.
     * That is 25 consecutive values with no gaps. The decimal form is what appears when these ints
     * are printed with Integer.toString.
     */
    public static int abc_background_cache_hint_selector_material_dark = 0x7f060000;

    public static int abc_background_cache_hint_selector_material_light = 0x7f060001;

    public static int abc_btn_colored_borderless_text_material = 0x7f060002;

    public static int abc_btn_colored_text_material = 0x7f060003;

    public static int abc_color_highlight_material = 0x7f060004;

    public static int abc_decor_view_status_guard = 0x7f060005;

    public static int abc_decor_view_status_guard_light = 0x7f060006;

    public static int abc_hint_foreground_material_dark = 0x7f060007;

    public static int abc_hint_foreground_material_light = 0x7f060008;

    public static int abc_primary_text_disable_only_material_dark = 0x7f060009;

    public static int abc_primary_text_disable_only_material_light = 0x7f06000a;

    public static int abc_primary_text_material_dark = 0x7f06000b;

    public static int abc_primary_text_material_light = 0x7f06000c;

    public static int abc_search_url_text = 0x7f06000d;

    public static int abc_search_url_text_normal = 0x7f06000e;

    public static int abc_search_url_text_pressed = 0x7f06000f;

    public static int abc_search_url_text_selected = 0x7f060010;

    public static int abc_secondary_text_material_dark = 0x7f060011;

    public static int abc_secondary_text_material_light = 0x7f060012;

    public static int abc_tint_btn_checkable = 0x7f060013;

    public static int abc_tint_default = 0x7f060014;

    public static int abc_tint_edittext = 0x7f060015;

    public static int abc_tint_seek_thumb = 0x7f060016;

    public static int abc_tint_spinner = 0x7f060017;

    public static int abc_tint_switch_track = 0x7f060018;

    /**
     * accentColor (0x7f060019) and phoenix_accentColor (0x7f060403, further down) are separate
     * fields with different values. Swapping one name for the other changes which int reaches the
     * caller, even though the names look alike.
     */
    public static int accentColor = 0x7f060019;

    public static int accent_material_dark = 0x7f06001a;

    public static int accent_material_light = 0x7f06001b;

    /**
     * The sequence jumps here from 0x7f06001b to 0x7f06001d; no field holds 0x7f06001c. Code must
     * never derive one field's value by adding or subtracting one from a neighbour. Look each
     * value up by its own name.
     */
    public static int actionItemColor = 0x7f06001d;

    public static int actionbar_bg = 0x7f06001e;

    /**
     * Only the light variant exists among the androidx_core_ names here. There is no _dark
     * counterpart to pair with, unlike most of the _dark/_light pairs around it.
     */
    public static int androidx_core_ripple_material_light = 0x7f06001f;

    public static int androidx_core_secondary_text_default_material_light = 0x7f060020;

    /**
     * The _dark and _light variants of one base name sit on adjacent values, dark first. For
     * example, background_material_dark is 0x7f060023 and background_material_light is 0x7f060024.
     * They are still distinct ints, so choosing between them at runtime means reading one field or
     * the other.
     */
    public static int background_floating_material_dark = 0x7f060021;

    public static int background_floating_material_light = 0x7f060022;

    public static int background_material_dark = 0x7f060023;

    public static int background_material_light = 0x7f060024;

    public static int black = 0x7f060025;

    /**
     * Between black (0x7f060025) and blueColor (0x7f060031) the values skip eleven numbers, 0x26
     * through 0x30. Again the table cannot be walked by incrementing.
     */
    public static int blueColor = 0x7f060031;

    /**
     * The bright_foreground fields come in three dark/light pairs on six consecutive values,
     * 0x7f060034 through 0x7f060039.
     */
    public static int bright_foreground_disabled_material_dark = 0x7f060034;

    public static int bright_foreground_disabled_material_light = 0x7f060035;

    public static int bright_foreground_inverse_material_dark = 0x7f060036;

    public static int bright_foreground_inverse_material_light = 0x7f060037;

    public static int bright_foreground_material_dark = 0x7f060038;

    public static int bright_foreground_material_light = 0x7f060039;

    /**
     * The four browser_actions_ fields run consecutively from 0x7f06003a to 0x7f06003d. The next
     * field, btn_txt_color_disable, continues directly at 0x7f06003e.
     */
    public static int browser_actions_bg_grey = 0x7f06003a;

    public static int browser_actions_divider_color = 0x7f06003b;

    public static int browser_actions_text_color = 0x7f06003c;

    public static int browser_actions_title_color = 0x7f06003d;

    public static int btn_txt_color_disable = 0x7f06003e;

    public static int bubble_bg_color = 0x7f06003f;

    public static int button_material_dark = 0x7f060040;

    public static int button_material_light = 0x7f060041;

    /**
     * The call_notification_ answer and decline fields differ by exactly one, 0x7f060042 and
     * 0x7f060043. Mixing them up silently swaps the two values passed on.
     */
    public static int call_notification_answer_color = 0x7f060042;

    public static int call_notification_decline_color = 0x7f060043;

    public static int cardview_dark_background = 0x7f060044;

    public static int cardview_light_background = 0x7f060045;

    public static int cardview_shadow_end_color = 0x7f060046;

    public static int cardview_shadow_start_color = 0x7f060047;

    /**
     * The values jump from 0x7f060047 (cardview_shadow_start_color) to 0x7f06004e. No field here
     * holds 0x48 through 0x4d in the lower half.
     */
    public static int checkout_button_background_tint = 0x7f06004e;

    public static int checkout_button_icon_tint = 0x7f06004f;

    public static int colorDarkGray = 0x7f060051;

    /**
     * The color_ fields below carry hex-looking suffixes. Their names say nothing checkable about
     * the ints they hold, which are ordinary values in the shared 0x7f06 range. For example,
     * color_000000 holds 0x7f060054, not zero. Never read a suffix as the field's value.
     */
    public static int color_000000 = 0x7f060054;

    /**
     * Several color_ names reappear further down with a phoenix_ prefix, such as color_023C40
     * (0x7f060058) and phoenix_color_023C40 (0x7f060407). The paired fields hold different ints
     * and are not interchangeable.
     */
    public static int color_023C40 = 0x7f060058;

    public static int color_036835 = 0x7f060059;

    public static int color_067E41 = 0x7f06005a;

    public static int color_0CE865 = 0x7f06005b;

    public static int color_0D4A25 = 0x7f06005d;

    public static int color_0F4B54 = 0x7f06005e;

    public static int color_157B3E = 0x7f06005f;

    public static int color_1D1D1D = 0x7f060061;

    /**
     * color_212124 (0x7f060062) and color_212124A6 (0x7f060063) share a prefix but are two
     * separate fields with adjacent values. A lookup by name that trims or pads the suffix would
     * land on the wrong one.
     */
    public static int color_212124 = 0x7f060062;

    public static int color_212124A6 = 0x7f060063;

    public static int color_2765BD = 0x7f060064;

    public static int color_2C2B2F = 0x7f060065;

    public static int color_2F73D2 = 0x7f060067;

    public static int color_3A3D7D = 0x7f060069;

    public static int color_4448A0 = 0x7f06006a;

    public static int color_4B4FA6 = 0x7f06006b;

    public static int color_4C4C50 = 0x7f06006c;

    public static int color_5A5D63 = 0x7f06006d;

    public static int color_6E6D71 = 0x7f06006f;

    public static int color_72777E = 0x7f060070;

    public static int color_75767A = 0x7f060071;

    public static int color_8D1414 = 0x7f060072;

    public static int color_99FFFFFF = 0x7f060073;

    public static int color_ADADAD = 0x7f060074;

    public static int color_C5C9D0 = 0x7f060075;

    public static int color_D0D0D2 = 0x7f060076;

    public static int color_D97F00 = 0x7f060077;

    public static int color_D9DBE0 = 0x7f060078;

    public static int color_DC3224 = 0x7f060079;

    /**
     * The only color_ names with an eight-character suffix are color_212124A6, color_99FFFFFF and
     * color_E64C4C50. Like the others, they are plain sequential values; here color_E64C4C50 holds
     * 0x7f06007b.
     */
    public static int color_E64C4C50 = 0x7f06007b;

    public static int color_E6F2EC = 0x7f06007c;

    public static int color_E9EAED = 0x7f06007f;

    public static int color_EAF1FB = 0x7f060080;

    public static int color_EDEDF6 = 0x7f060081;

    public static int color_F2F3F6 = 0x7f060082;

    public static int color_F8F8F8 = 0x7f060085;

    public static int color_FAFAFB = 0x7f060087;

    public static int color_FBEBE9 = 0x7f060088;

    public static int color_FF5722 = 0x7f06008a;

    /**
     * color_purple and color_purple_twenty_percent_opacity take 0x7f060092 and 0x7f060093. The
     * phoenix_ pair phoenix_color_purple and phoenix_color_purple_20 further down use other
     * values.
     */
    public static int color_purple = 0x7f060092;

    public static int color_purple_twenty_percent_opacity = 0x7f060093;

    /**
     * Twelve com_facebook_ fields run on consecutive values, 0x7f060099 through 0x7f0600a4. They
     * are followed directly by com_smart_login_code at 0x7f0600a5.
     */
    public static int com_facebook_blue = 0x7f060099;

    public static int com_facebook_button_background_color = 0x7f06009a;

    public static int com_facebook_button_background_color_disabled = 0x7f06009b;

    public static int com_facebook_button_background_color_pressed = 0x7f06009c;

    public static int com_facebook_button_text_color = 0x7f06009d;

    public static int com_facebook_device_auth_text = 0x7f06009e;

    public static int com_facebook_likeboxcountview_border_color = 0x7f06009f;

    public static int com_facebook_likeboxcountview_text_color = 0x7f0600a0;

    public static int com_facebook_likeview_text_color = 0x7f0600a1;

    public static int com_facebook_primary_button_disabled_text_color = 0x7f0600a2;

    public static int com_facebook_primary_button_pressed_text_color = 0x7f0600a3;

    public static int com_facebook_primary_button_text_color = 0x7f0600a4;

    public static int com_smart_login_code = 0x7f0600a5;

    /**
     * The common_google_signin_btn_ fields form two groups of five, dark then light. Each group is
     * a base name followed by _default, _disabled, _focused and _pressed. A single _tint field at
     * 0x7f0600b0 closes the set.
     */
    public static int common_google_signin_btn_text_dark = 0x7f0600a6;

    public static int common_google_signin_btn_text_dark_default = 0x7f0600a7;

    public static int common_google_signin_btn_text_dark_disabled = 0x7f0600a8;

    public static int common_google_signin_btn_text_dark_focused = 0x7f0600a9;

    public static int common_google_signin_btn_text_dark_pressed = 0x7f0600aa;

    public static int common_google_signin_btn_text_light = 0x7f0600ab;

    public static int common_google_signin_btn_text_light_default = 0x7f0600ac;

    public static int common_google_signin_btn_text_light_disabled = 0x7f0600ad;

    public static int common_google_signin_btn_text_light_focused = 0x7f0600ae;

    public static int common_google_signin_btn_text_light_pressed = 0x7f0600af;

    public static int common_google_signin_btn_tint = 0x7f0600b0;

    /**
     * The sequence skips from 0x7f0600b0 to 0x7f0600c6 here, a gap of 21 values.
     */
    public static int dark_sky_blue = 0x7f0600c6;

    public static int design_bottom_navigation_shadow_color = 0x7f0600c9;

    public static int design_box_stroke_color = 0x7f0600ca;

    /**
     * The design_dark_default_color_ fields (0x7f0600cb to 0x7f0600d7) mirror the
     * design_default_color_ fields (0x7f0600d8 to 0x7f0600e4) name for name. Both groups hold
     * thirteen fields, so each dark value is exactly 13 below its counterpart. For example,
     * primary is 0x7f0600d2 against 0x7f0600df. Do not rely on that offset; read the named field.
     */
    public static int design_dark_default_color_background = 0x7f0600cb;

    public static int design_dark_default_color_error = 0x7f0600cc;

    public static int design_dark_default_color_on_background = 0x7f0600cd;

    public static int design_dark_default_color_on_error = 0x7f0600ce;

    public static int design_dark_default_color_on_primary = 0x7f0600cf;

    public static int design_dark_default_color_on_secondary = 0x7f0600d0;

    public static int design_dark_default_color_on_surface = 0x7f0600d1;

    public static int design_dark_default_color_primary = 0x7f0600d2;

    public static int design_dark_default_color_primary_dark = 0x7f0600d3;

    public static int design_dark_default_color_primary_variant = 0x7f0600d4;

    public static int design_dark_default_color_secondary = 0x7f0600d5;

    public static int design_dark_default_color_secondary_variant = 0x7f0600d6;

    public static int design_dark_default_color_surface = 0x7f0600d7;

    public static int design_default_color_background = 0x7f0600d8;

    public static int design_default_color_error = 0x7f0600d9;

    public static int design_default_color_on_background = 0x7f0600da;

    public static int design_default_color_on_error = 0x7f0600db;

    public static int design_default_color_on_primary = 0x7f0600dc;

    public static int design_default_color_on_secondary = 0x7f0600dd;

    public static int design_default_color_on_surface = 0x7f0600de;

    public static int design_default_color_primary = 0x7f0600df;

    public static int design_default_color_primary_dark = 0x7f0600e0;

    public static int design_default_color_primary_variant = 0x7f0600e1;

    public static int design_default_color_secondary = 0x7f0600e2;

    public static int design_default_color_secondary_variant = 0x7f0600e3;

    public static int design_default_color_surface = 0x7f0600e4;

    public static int design_error = 0x7f0600e5;

    /**
     * The design_fab_ shadow and stroke fields occupy seven consecutive values, 0x7f0600e6 through
     * 0x7f0600ec.
     */
    public static int design_fab_shadow_end_color = 0x7f0600e6;

    public static int design_fab_shadow_mid_color = 0x7f0600e7;

    public static int design_fab_shadow_start_color = 0x7f0600e8;

    public static int design_fab_stroke_end_inner_color = 0x7f0600e9;

    public static int design_fab_stroke_end_outer_color = 0x7f0600ea;

    public static int design_fab_stroke_top_inner_color = 0x7f0600eb;

    public static int design_fab_stroke_top_outer_color = 0x7f0600ec;

    public static int design_icon_tint = 0x7f0600ed;

    public static int design_snackbar_background_color = 0x7f0600ee;

    public static int dialog_button_text_color = 0x7f0600f0;

    public static int dim_foreground_disabled_material_dark = 0x7f0600f1;

    public static int dim_foreground_disabled_material_light = 0x7f0600f2;

    public static int dim_foreground_material_dark = 0x7f0600f3;

    public static int dim_foreground_material_light = 0x7f0600f4;

    /**
     * Only three emui_color_gray_ fields exist, suffixed 1, 10 and 7. They are ordered as text
     * rather than by number, so 10 (0x7f0600f6) sits between 1 and 7.
     */
    public static int emui_color_gray_1 = 0x7f0600f5;

    public static int emui_color_gray_10 = 0x7f0600f6;

    public static int emui_color_gray_7 = 0x7f0600f7;

    public static int error_color_material_dark = 0x7f0600f8;

    public static int error_color_material_light = 0x7f0600f9;

    public static int error_message_bg = 0x7f0600fa;

    /**
     * The seven exo_ fields run consecutively from 0x7f0600fb to 0x7f060101. After them the values
     * skip to 0x7f060107 for foreground_material_dark.
     */
    public static int exo_black_opacity_60 = 0x7f0600fb;

    public static int exo_black_opacity_70 = 0x7f0600fc;

    public static int exo_bottom_bar_background = 0x7f0600fd;

    public static int exo_edit_mode_background_color = 0x7f0600fe;

    public static int exo_styled_error_message_background = 0x7f0600ff;

    public static int exo_white = 0x7f060100;

    public static int exo_white_opacity_70 = 0x7f060101;

    public static int foreground_material_dark = 0x7f060107;

    public static int foreground_material_light = 0x7f060108;

    public static int form_text_field_text_color = 0x7f060109;

    /**
     * gray, grayColor, gray_border, grey_400 and the other grey_ fields are all separate entries
     * with distinct values. Spelling matters when looking one up by name, since gray_ and grey_
     * never alias each other.
     */
    public static int gray = 0x7f060116;

    public static int grayColor = 0x7f060117;

    public static int gray_border = 0x7f060118;

    public static int grey_400 = 0x7f060124;

    public static int grey_eighty_five = 0x7f060126;

    public static int grey_eighty_six = 0x7f060127;

    public static int grey_seventy_percent = 0x7f060128;

    public static int grey_sixty_percent = 0x7f060129;

    public static int grey_sub_title = 0x7f06012a;

    public static int highlighted_text_material_dark = 0x7f06012c;

    public static int highlighted_text_material_light = 0x7f06012d;

    /**
     * inactivePinFieldColor (0x7f060131) and the pinFieldLibrary fields near the end of the list
     * (0x7f06043f, 0x7f060440) hold unrelated values.
     */
    public static int inactivePinFieldColor = 0x7f060131;

    public static int interactive_link = 0x7f060132;

    public static int light_grey = 0x7f060136;

    public static int light_red = 0x7f060138;

    public static int loading_bg = 0x7f060143;

    /**
     * The m3_ block is the largest run in the class, starting at 0x7f060145 and ending with
     * m3_tonal_button_ripple_color_selector at 0x7f0602f7. Within it the values are consecutive
     * except in the slider entries.
     */
    public static int m3_appbar_overlay_color = 0x7f060145;

    public static int m3_assist_chip_icon_tint_color = 0x7f060146;

    public static int m3_assist_chip_stroke_color = 0x7f060147;

    public static int m3_bottom_sheet_drag_handle_color = 0x7f060148;

    public static int m3_button_background_color_selector = 0x7f060149;

    public static int m3_button_foreground_color_selector = 0x7f06014a;

    public static int m3_button_outline_color_selector = 0x7f06014b;

    public static int m3_button_ripple_color = 0x7f06014c;

    public static int m3_button_ripple_color_selector = 0x7f06014d;

    public static int m3_calendar_item_disabled_text = 0x7f06014e;

    public static int m3_calendar_item_stroke_color = 0x7f06014f;

    public static int m3_card_foreground_color = 0x7f060150;

    public static int m3_card_ripple_color = 0x7f060151;

    public static int m3_card_stroke_color = 0x7f060152;

    public static int m3_checkbox_button_icon_tint = 0x7f060153;

    public static int m3_checkbox_button_tint = 0x7f060154;

    public static int m3_chip_assist_text_color = 0x7f060155;

    public static int m3_chip_background_color = 0x7f060156;

    public static int m3_chip_ripple_color = 0x7f060157;

    public static int m3_chip_stroke_color = 0x7f060158;

    public static int m3_chip_text_color = 0x7f060159;

    public static int m3_dark_default_color_primary_text = 0x7f06015a;

    public static int m3_dark_default_color_secondary_text = 0x7f06015b;

    public static int m3_dark_highlighted_text = 0x7f06015c;

    public static int m3_dark_hint_foreground = 0x7f06015d;

    public static int m3_dark_primary_text_disable_only = 0x7f06015e;

    public static int m3_default_color_primary_text = 0x7f06015f;

    public static int m3_default_color_secondary_text = 0x7f060160;

    public static int m3_dynamic_dark_default_color_primary_text = 0x7f060161;

    public static int m3_dynamic_dark_default_color_secondary_text = 0x7f060162;

    public static int m3_dynamic_dark_highlighted_text = 0x7f060163;

    public static int m3_dynamic_dark_hint_foreground = 0x7f060164;

    public static int m3_dynamic_dark_primary_text_disable_only = 0x7f060165;

    public static int m3_dynamic_default_color_primary_text = 0x7f060166;

    public static int m3_dynamic_default_color_secondary_text = 0x7f060167;

    public static int m3_dynamic_highlighted_text = 0x7f060168;

    public static int m3_dynamic_hint_foreground = 0x7f060169;

    public static int m3_dynamic_primary_text_disable_only = 0x7f06016a;

    public static int m3_efab_ripple_color_selector = 0x7f06016b;

    public static int m3_elevated_chip_background_color = 0x7f06016c;

    public static int m3_fab_efab_background_color_selector = 0x7f06016d;

    public static int m3_fab_efab_foreground_color_selector = 0x7f06016e;

    public static int m3_fab_ripple_color_selector = 0x7f06016f;

    public static int m3_filled_icon_button_container_color_selector = 0x7f060170;

    public static int m3_highlighted_text = 0x7f060171;

    public static int m3_hint_foreground = 0x7f060172;

    public static int m3_icon_button_icon_color_selector = 0x7f060173;

    public static int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f060174;

    public static int m3_navigation_bar_item_with_indicator_label_tint = 0x7f060175;

    public static int m3_navigation_bar_ripple_color_selector = 0x7f060176;

    public static int m3_navigation_item_background_color = 0x7f060177;

    public static int m3_navigation_item_icon_tint = 0x7f060178;

    public static int m3_navigation_item_ripple_color = 0x7f060179;

    public static int m3_navigation_item_text_color = 0x7f06017a;

    public static int m3_navigation_rail_item_with_indicator_icon_tint = 0x7f06017b;

    public static int m3_navigation_rail_item_with_indicator_label_tint = 0x7f06017c;

    public static int m3_navigation_rail_ripple_color_selector = 0x7f06017d;

    public static int m3_popupmenu_overlay_color = 0x7f06017e;

    public static int m3_primary_text_disable_only = 0x7f06017f;

    public static int m3_radiobutton_button_tint = 0x7f060180;

    public static int m3_radiobutton_ripple_tint = 0x7f060181;

    /**
     * The palette fields are ordered by their suffix as text, not as a number. So
     * m3_ref_palette_dynamic_neutral100 (0x7f060185) comes before neutral12 (0x7f060186), and
     * neutral4 (0x7f06018c) follows neutral30 (0x7f06018b). A larger suffix does not mean a larger
     * value.
     */
    public static int m3_ref_palette_black = 0x7f060182;

    public static int m3_ref_palette_dynamic_neutral0 = 0x7f060183;

    public static int m3_ref_palette_dynamic_neutral10 = 0x7f060184;

    public static int m3_ref_palette_dynamic_neutral100 = 0x7f060185;

    public static int m3_ref_palette_dynamic_neutral12 = 0x7f060186;

    public static int m3_ref_palette_dynamic_neutral17 = 0x7f060187;

    public static int m3_ref_palette_dynamic_neutral20 = 0x7f060188;

    public static int m3_ref_palette_dynamic_neutral22 = 0x7f060189;

    public static int m3_ref_palette_dynamic_neutral24 = 0x7f06018a;

    public static int m3_ref_palette_dynamic_neutral30 = 0x7f06018b;

    public static int m3_ref_palette_dynamic_neutral4 = 0x7f06018c;

    public static int m3_ref_palette_dynamic_neutral40 = 0x7f06018d;

    public static int m3_ref_palette_dynamic_neutral50 = 0x7f06018e;

    public static int m3_ref_palette_dynamic_neutral6 = 0x7f06018f;

    public static int m3_ref_palette_dynamic_neutral60 = 0x7f060190;

    public static int m3_ref_palette_dynamic_neutral70 = 0x7f060191;

    public static int m3_ref_palette_dynamic_neutral80 = 0x7f060192;

    public static int m3_ref_palette_dynamic_neutral87 = 0x7f060193;

    public static int m3_ref_palette_dynamic_neutral90 = 0x7f060194;

    public static int m3_ref_palette_dynamic_neutral92 = 0x7f060195;

    public static int m3_ref_palette_dynamic_neutral94 = 0x7f060196;

    public static int m3_ref_palette_dynamic_neutral95 = 0x7f060197;

    public static int m3_ref_palette_dynamic_neutral96 = 0x7f060198;

    public static int m3_ref_palette_dynamic_neutral98 = 0x7f060199;

    public static int m3_ref_palette_dynamic_neutral99 = 0x7f06019a;

    /**
     * The neutral_variant suffixes repeat the neutral list exactly, 25 entries starting at
     * 0x7f06019b. So each variant field sits 24 above the plain neutral field of the same suffix.
     * For example, neutral_variant10 is 0x7f06019c against neutral10 at 0x7f060184.
     */
    public static int m3_ref_palette_dynamic_neutral_variant0 = 0x7f06019b;

    public static int m3_ref_palette_dynamic_neutral_variant10 = 0x7f06019c;

    public static int m3_ref_palette_dynamic_neutral_variant100 = 0x7f06019d;

    public static int m3_ref_palette_dynamic_neutral_variant12 = 0x7f06019e;

    public static int m3_ref_palette_dynamic_neutral_variant17 = 0x7f06019f;

    public static int m3_ref_palette_dynamic_neutral_variant20 = 0x7f0601a0;

    public static int m3_ref_palette_dynamic_neutral_variant22 = 0x7f0601a1;

    public static int m3_ref_palette_dynamic_neutral_variant24 = 0x7f0601a2;

    public static int m3_ref_palette_dynamic_neutral_variant30 = 0x7f0601a3;

    public static int m3_ref_palette_dynamic_neutral_variant4 = 0x7f0601a4;

    public static int m3_ref_palette_dynamic_neutral_variant40 = 0x7f0601a5;

    public static int m3_ref_palette_dynamic_neutral_variant50 = 0x7f0601a6;

    public static int m3_ref_palette_dynamic_neutral_variant6 = 0x7f0601a7;

    public static int m3_ref_palette_dynamic_neutral_variant60 = 0x7f0601a8;

    public static int m3_ref_palette_dynamic_neutral_variant70 = 0x7f0601a9;

    public static int m3_ref_palette_dynamic_neutral_variant80 = 0x7f0601aa;

    public static int m3_ref_palette_dynamic_neutral_variant87 = 0x7f0601ab;

    public static int m3_ref_palette_dynamic_neutral_variant90 = 0x7f0601ac;

    public static int m3_ref_palette_dynamic_neutral_variant92 = 0x7f0601ad;

    public static int m3_ref_palette_dynamic_neutral_variant94 = 0x7f0601ae;

    public static int m3_ref_palette_dynamic_neutral_variant95 = 0x7f0601af;

    public static int m3_ref_palette_dynamic_neutral_variant96 = 0x7f0601b0;

    public static int m3_ref_palette_dynamic_neutral_variant98 = 0x7f0601b1;

    public static int m3_ref_palette_dynamic_neutral_variant99 = 0x7f0601b2;

    /**
     * The dynamic primary, secondary and tertiary palettes each have thirteen suffixes, 0 through
     * 99. That is fewer than the neutral sets, with no 4, 6, 12, 17, 22, 24, 87, 92, 94, 96 or 98.
     * So these fields do not line up with the neutral fields suffix for suffix.
     */
    public static int m3_ref_palette_dynamic_primary0 = 0x7f0601b3;

    public static int m3_ref_palette_dynamic_primary10 = 0x7f0601b4;

    public static int m3_ref_palette_dynamic_primary100 = 0x7f0601b5;

    public static int m3_ref_palette_dynamic_primary20 = 0x7f0601b6;

    public static int m3_ref_palette_dynamic_primary30 = 0x7f0601b7;

    public static int m3_ref_palette_dynamic_primary40 = 0x7f0601b8;

    public static int m3_ref_palette_dynamic_primary50 = 0x7f0601b9;

    public static int m3_ref_palette_dynamic_primary60 = 0x7f0601ba;

    public static int m3_ref_palette_dynamic_primary70 = 0x7f0601bb;

    public static int m3_ref_palette_dynamic_primary80 = 0x7f0601bc;

    public static int m3_ref_palette_dynamic_primary90 = 0x7f0601bd;

    public static int m3_ref_palette_dynamic_primary95 = 0x7f0601be;

    public static int m3_ref_palette_dynamic_primary99 = 0x7f0601bf;

    public static int m3_ref_palette_dynamic_secondary0 = 0x7f0601c0;

    public static int m3_ref_palette_dynamic_secondary10 = 0x7f0601c1;

    public static int m3_ref_palette_dynamic_secondary100 = 0x7f0601c2;

    public static int m3_ref_palette_dynamic_secondary20 = 0x7f0601c3;

    public static int m3_ref_palette_dynamic_secondary30 = 0x7f0601c4;

    public static int m3_ref_palette_dynamic_secondary40 = 0x7f0601c5;

    public static int m3_ref_palette_dynamic_secondary50 = 0x7f0601c6;

    public static int m3_ref_palette_dynamic_secondary60 = 0x7f0601c7;

    public static int m3_ref_palette_dynamic_secondary70 = 0x7f0601c8;

    public static int m3_ref_palette_dynamic_secondary80 = 0x7f0601c9;

    public static int m3_ref_palette_dynamic_secondary90 = 0x7f0601ca;

    public static int m3_ref_palette_dynamic_secondary95 = 0x7f0601cb;

    public static int m3_ref_palette_dynamic_secondary99 = 0x7f0601cc;

    public static int m3_ref_palette_dynamic_tertiary0 = 0x7f0601cd;

    public static int m3_ref_palette_dynamic_tertiary10 = 0x7f0601ce;

    public static int m3_ref_palette_dynamic_tertiary100 = 0x7f0601cf;

    public static int m3_ref_palette_dynamic_tertiary20 = 0x7f0601d0;

    public static int m3_ref_palette_dynamic_tertiary30 = 0x7f0601d1;

    public static int m3_ref_palette_dynamic_tertiary40 = 0x7f0601d2;

    public static int m3_ref_palette_dynamic_tertiary50 = 0x7f0601d3;

    public static int m3_ref_palette_dynamic_tertiary60 = 0x7f0601d4;

    public static int m3_ref_palette_dynamic_tertiary70 = 0x7f0601d5;

    public static int m3_ref_palette_dynamic_tertiary80 = 0x7f0601d6;

    public static int m3_ref_palette_dynamic_tertiary90 = 0x7f0601d7;

    public static int m3_ref_palette_dynamic_tertiary95 = 0x7f0601d8;

    public static int m3_ref_palette_dynamic_tertiary99 = 0x7f0601d9;

    /**
     * The error, primary, secondary and tertiary reference palettes that follow (without dynamic_)
     * use the same thirteen suffixes each. They also keep the text ordering in which 100 comes
     * right after 10.
     */
    public static int m3_ref_palette_error0 = 0x7f0601da;

    public static int m3_ref_palette_error10 = 0x7f0601db;

    public static int m3_ref_palette_error100 = 0x7f0601dc;

    public static int m3_ref_palette_error20 = 0x7f0601dd;

    public static int m3_ref_palette_error30 = 0x7f0601de;

    public static int m3_ref_palette_error40 = 0x7f0601df;

    public static int m3_ref_palette_error50 = 0x7f0601e0;

    public static int m3_ref_palette_error60 = 0x7f0601e1;

    public static int m3_ref_palette_error70 = 0x7f0601e2;

    public static int m3_ref_palette_error80 = 0x7f0601e3;

    public static int m3_ref_palette_error90 = 0x7f0601e4;

    public static int m3_ref_palette_error95 = 0x7f0601e5;

    public static int m3_ref_palette_error99 = 0x7f0601e6;

    /**
     * The non-dynamic neutral palette has the full 25 suffixes again. The non-dynamic
     * neutral_variant palette below it has only thirteen, so the two neutral sets differ in size
     * here, unlike their dynamic counterparts.
     */
    public static int m3_ref_palette_neutral0 = 0x7f0601e7;

    public static int m3_ref_palette_neutral10 = 0x7f0601e8;

    public static int m3_ref_palette_neutral100 = 0x7f0601e9;

    public static int m3_ref_palette_neutral12 = 0x7f0601ea;

    public static int m3_ref_palette_neutral17 = 0x7f0601eb;

    public static int m3_ref_palette_neutral20 = 0x7f0601ec;

    public static int m3_ref_palette_neutral22 = 0x7f0601ed;

    public static int m3_ref_palette_neutral24 = 0x7f0601ee;

    public static int m3_ref_palette_neutral30 = 0x7f0601ef;

    public static int m3_ref_palette_neutral4 = 0x7f0601f0;

    public static int m3_ref_palette_neutral40 = 0x7f0601f1;

    public static int m3_ref_palette_neutral50 = 0x7f0601f2;

    public static int m3_ref_palette_neutral6 = 0x7f0601f3;

    public static int m3_ref_palette_neutral60 = 0x7f0601f4;

    public static int m3_ref_palette_neutral70 = 0x7f0601f5;

    public static int m3_ref_palette_neutral80 = 0x7f0601f6;

    public static int m3_ref_palette_neutral87 = 0x7f0601f7;

    public static int m3_ref_palette_neutral90 = 0x7f0601f8;

    public static int m3_ref_palette_neutral92 = 0x7f0601f9;

    public static int m3_ref_palette_neutral94 = 0x7f0601fa;

    public static int m3_ref_palette_neutral95 = 0x7f0601fb;

    public static int m3_ref_palette_neutral96 = 0x7f0601fc;

    public static int m3_ref_palette_neutral98 = 0x7f0601fd;

    public static int m3_ref_palette_neutral99 = 0x7f0601fe;

    public static int m3_ref_palette_neutral_variant0 = 0x7f0601ff;

    public static int m3_ref_palette_neutral_variant10 = 0x7f060200;

    public static int m3_ref_palette_neutral_variant100 = 0x7f060201;

    public static int m3_ref_palette_neutral_variant20 = 0x7f060202;

    public static int m3_ref_palette_neutral_variant30 = 0x7f060203;

    public static int m3_ref_palette_neutral_variant40 = 0x7f060204;

    public static int m3_ref_palette_neutral_variant50 = 0x7f060205;

    public static int m3_ref_palette_neutral_variant60 = 0x7f060206;

    public static int m3_ref_palette_neutral_variant70 = 0x7f060207;

    public static int m3_ref_palette_neutral_variant80 = 0x7f060208;

    public static int m3_ref_palette_neutral_variant90 = 0x7f060209;

    public static int m3_ref_palette_neutral_variant95 = 0x7f06020a;

    public static int m3_ref_palette_neutral_variant99 = 0x7f06020b;

    public static int m3_ref_palette_primary0 = 0x7f06020c;

    public static int m3_ref_palette_primary10 = 0x7f06020d;

    public static int m3_ref_palette_primary100 = 0x7f06020e;

    public static int m3_ref_palette_primary20 = 0x7f06020f;

    public static int m3_ref_palette_primary30 = 0x7f060210;

    public static int m3_ref_palette_primary40 = 0x7f060211;

    public static int m3_ref_palette_primary50 = 0x7f060212;

    public static int m3_ref_palette_primary60 = 0x7f060213;

    public static int m3_ref_palette_primary70 = 0x7f060214;

    public static int m3_ref_palette_primary80 = 0x7f060215;

    public static int m3_ref_palette_primary90 = 0x7f060216;

    public static int m3_ref_palette_primary95 = 0x7f060217;

    public static int m3_ref_palette_primary99 = 0x7f060218;

    public static int m3_ref_palette_secondary0 = 0x7f060219;

    public static int m3_ref_palette_secondary10 = 0x7f06021a;

    public static int m3_ref_palette_secondary100 = 0x7f06021b;

    public static int m3_ref_palette_secondary20 = 0x7f06021c;

    public static int m3_ref_palette_secondary30 = 0x7f06021d;

    public static int m3_ref_palette_secondary40 = 0x7f06021e;

    public static int m3_ref_palette_secondary50 = 0x7f06021f;

    public static int m3_ref_palette_secondary60 = 0x7f060220;

    public static int m3_ref_palette_secondary70 = 0x7f060221;

    public static int m3_ref_palette_secondary80 = 0x7f060222;

    public static int m3_ref_palette_secondary90 = 0x7f060223;

    public static int m3_ref_palette_secondary95 = 0x7f060224;

    public static int m3_ref_palette_secondary99 = 0x7f060225;

    public static int m3_ref_palette_tertiary0 = 0x7f060226;

    public static int m3_ref_palette_tertiary10 = 0x7f060227;

    public static int m3_ref_palette_tertiary100 = 0x7f060228;

    public static int m3_ref_palette_tertiary20 = 0x7f060229;

    public static int m3_ref_palette_tertiary30 = 0x7f06022a;

    public static int m3_ref_palette_tertiary40 = 0x7f06022b;

    public static int m3_ref_palette_tertiary50 = 0x7f06022c;

    public static int m3_ref_palette_tertiary60 = 0x7f06022d;

    public static int m3_ref_palette_tertiary70 = 0x7f06022e;

    public static int m3_ref_palette_tertiary80 = 0x7f06022f;

    public static int m3_ref_palette_tertiary90 = 0x7f060230;

    public static int m3_ref_palette_tertiary95 = 0x7f060231;

    public static int m3_ref_palette_tertiary99 = 0x7f060232;

    /**
     * m3_ref_palette_white (0x7f060233) closes the reference palettes, separate from
     * m3_ref_palette_black at 0x7f060182, which opens them.
     */
    public static int m3_ref_palette_white = 0x7f060233;

    public static int m3_selection_control_ripple_color_selector = 0x7f060234;

    public static int m3_simple_item_ripple_color = 0x7f060235;

    /**
     * The slider entries skip values. active_track_color is 0x7f060236, inactive_track_color
     * 0x7f060239 and thumb_color 0x7f06023b. No field holds 0x237, 0x238 or 0x23a.
     */
    public static int m3_slider_active_track_color = 0x7f060236;

    public static int m3_slider_inactive_track_color = 0x7f060239;

    public static int m3_slider_thumb_color = 0x7f06023b;

    public static int m3_switch_thumb_tint = 0x7f06023d;

    public static int m3_switch_track_tint = 0x7f06023e;

    /**
     * The m3_sys_color_ fields come in four groups: dark, dynamic_dark, dynamic_light and light.
     * Each group holds the same 34 role names in the same order, from background to
     * tertiary_container. So a role's field in one group sits 34 values from the same role in the
     * next group. For example, dark_primary is 0x7f060252 and dynamic_dark_primary is 0x7f060274.
     */
    public static int m3_sys_color_dark_background = 0x7f06023f;

    public static int m3_sys_color_dark_error = 0x7f060240;

    public static int m3_sys_color_dark_error_container = 0x7f060241;

    public static int m3_sys_color_dark_inverse_on_surface = 0x7f060242;

    public static int m3_sys_color_dark_inverse_primary = 0x7f060243;

    public static int m3_sys_color_dark_inverse_surface = 0x7f060244;

    public static int m3_sys_color_dark_on_background = 0x7f060245;

    public static int m3_sys_color_dark_on_error = 0x7f060246;

    public static int m3_sys_color_dark_on_error_container = 0x7f060247;

    public static int m3_sys_color_dark_on_primary = 0x7f060248;

    public static int m3_sys_color_dark_on_primary_container = 0x7f060249;

    public static int m3_sys_color_dark_on_secondary = 0x7f06024a;

    public static int m3_sys_color_dark_on_secondary_container = 0x7f06024b;

    public static int m3_sys_color_dark_on_surface = 0x7f06024c;

    public static int m3_sys_color_dark_on_surface_variant = 0x7f06024d;

    public static int m3_sys_color_dark_on_tertiary = 0x7f06024e;

    public static int m3_sys_color_dark_on_tertiary_container = 0x7f06024f;

    public static int m3_sys_color_dark_outline = 0x7f060250;

    public static int m3_sys_color_dark_outline_variant = 0x7f060251;

    public static int m3_sys_color_dark_primary = 0x7f060252;

    public static int m3_sys_color_dark_primary_container = 0x7f060253;

    public static int m3_sys_color_dark_secondary = 0x7f060254;

    public static int m3_sys_color_dark_secondary_container = 0x7f060255;

    public static int m3_sys_color_dark_surface = 0x7f060256;

    public static int m3_sys_color_dark_surface_bright = 0x7f060257;

    public static int m3_sys_color_dark_surface_container = 0x7f060258;

    public static int m3_sys_color_dark_surface_container_high = 0x7f060259;

    public static int m3_sys_color_dark_surface_container_highest = 0x7f06025a;

    public static int m3_sys_color_dark_surface_container_low = 0x7f06025b;

    public static int m3_sys_color_dark_surface_container_lowest = 0x7f06025c;

    public static int m3_sys_color_dark_surface_dim = 0x7f06025d;

    public static int m3_sys_color_dark_surface_variant = 0x7f06025e;

    public static int m3_sys_color_dark_tertiary = 0x7f06025f;

    public static int m3_sys_color_dark_tertiary_container = 0x7f060260;

    public static int m3_sys_color_dynamic_dark_background = 0x7f060261;

    public static int m3_sys_color_dynamic_dark_error = 0x7f060262;

    public static int m3_sys_color_dynamic_dark_error_container = 0x7f060263;

    public static int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f060264;

    public static int m3_sys_color_dynamic_dark_inverse_primary = 0x7f060265;

    public static int m3_sys_color_dynamic_dark_inverse_surface = 0x7f060266;

    public static int m3_sys_color_dynamic_dark_on_background = 0x7f060267;

    public static int m3_sys_color_dynamic_dark_on_error = 0x7f060268;

    public static int m3_sys_color_dynamic_dark_on_error_container = 0x7f060269;

    public static int m3_sys_color_dynamic_dark_on_primary = 0x7f06026a;

    public static int m3_sys_color_dynamic_dark_on_primary_container = 0x7f06026b;

    public static int m3_sys_color_dynamic_dark_on_secondary = 0x7f06026c;

    public static int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f06026d;

    public static int m3_sys_color_dynamic_dark_on_surface = 0x7f06026e;

    public static int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f06026f;

    public static int m3_sys_color_dynamic_dark_on_tertiary = 0x7f060270;

    public static int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f060271;

    public static int m3_sys_color_dynamic_dark_outline = 0x7f060272;

    public static int m3_sys_color_dynamic_dark_outline_variant = 0x7f060273;

    public static int m3_sys_color_dynamic_dark_primary = 0x7f060274;

    public static int m3_sys_color_dynamic_dark_primary_container = 0x7f060275;

    public static int m3_sys_color_dynamic_dark_secondary = 0x7f060276;

    public static int m3_sys_color_dynamic_dark_secondary_container = 0x7f060277;

    public static int m3_sys_color_dynamic_dark_surface = 0x7f060278;

    public static int m3_sys_color_dynamic_dark_surface_bright = 0x7f060279;

    public static int m3_sys_color_dynamic_dark_surface_container = 0x7f06027a;

    public static int m3_sys_color_dynamic_dark_surface_container_high = 0x7f06027b;

    public static int m3_sys_color_dynamic_dark_surface_container_highest = 0x7f06027c;

    public static int m3_sys_color_dynamic_dark_surface_container_low = 0x7f06027d;

    public static int m3_sys_color_dynamic_dark_surface_container_lowest = 0x7f06027e;

    public static int m3_sys_color_dynamic_dark_surface_dim = 0x7f06027f;

    public static int m3_sys_color_dynamic_dark_surface_variant = 0x7f060280;

    public static int m3_sys_color_dynamic_dark_tertiary = 0x7f060281;

    public static int m3_sys_color_dynamic_dark_tertiary_container = 0x7f060282;

    public static int m3_sys_color_dynamic_light_background = 0x7f060283;

    public static int m3_sys_color_dynamic_light_error = 0x7f060284;

    public static int m3_sys_color_dynamic_light_error_container = 0x7f060285;

    public static int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f060286;

    public static int m3_sys_color_dynamic_light_inverse_primary = 0x7f060287;

    public static int m3_sys_color_dynamic_light_inverse_surface = 0x7f060288;

    public static int m3_sys_color_dynamic_light_on_background = 0x7f060289;

    public static int m3_sys_color_dynamic_light_on_error = 0x7f06028a;

    public static int m3_sys_color_dynamic_light_on_error_container = 0x7f06028b;

    public static int m3_sys_color_dynamic_light_on_primary = 0x7f06028c;

    public static int m3_sys_color_dynamic_light_on_primary_container = 0x7f06028d;

    public static int m3_sys_color_dynamic_light_on_secondary = 0x7f06028e;

    public static int m3_sys_color_dynamic_light_on_secondary_container = 0x7f06028f;

    public static int m3_sys_color_dynamic_light_on_surface = 0x7f060290;

    public static int m3_sys_color_dynamic_light_on_surface_variant = 0x7f060291;

    public static int m3_sys_color_dynamic_light_on_tertiary = 0x7f060292;

    public static int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f060293;

    public static int m3_sys_color_dynamic_light_outline = 0x7f060294;

    public static int m3_sys_color_dynamic_light_outline_variant = 0x7f060295;

    public static int m3_sys_color_dynamic_light_primary = 0x7f060296;

    public static int m3_sys_color_dynamic_light_primary_container = 0x7f060297;

    public static int m3_sys_color_dynamic_light_secondary = 0x7f060298;

    public static int m3_sys_color_dynamic_light_secondary_container = 0x7f060299;

    public static int m3_sys_color_dynamic_light_surface = 0x7f06029a;

    public static int m3_sys_color_dynamic_light_surface_bright = 0x7f06029b;

    public static int m3_sys_color_dynamic_light_surface_container = 0x7f06029c;

    public static int m3_sys_color_dynamic_light_surface_container_high = 0x7f06029d;

    public static int m3_sys_color_dynamic_light_surface_container_highest = 0x7f06029e;

    public static int m3_sys_color_dynamic_light_surface_container_low = 0x7f06029f;

    public static int m3_sys_color_dynamic_light_surface_container_lowest = 0x7f0602a0;

    public static int m3_sys_color_dynamic_light_surface_dim = 0x7f0602a1;

    public static int m3_sys_color_dynamic_light_surface_variant = 0x7f0602a2;

    public static int m3_sys_color_dynamic_light_tertiary = 0x7f0602a3;

    public static int m3_sys_color_dynamic_light_tertiary_container = 0x7f0602a4;

    /**
     * The twelve dynamic fixed-role fields (0x7f0602a5 to 0x7f0602b0) sit between the
     * dynamic_light and light groups. The twelve non-dynamic fixed-role fields (0x7f0602d3 to
     * 0x7f0602de) come after the light group.
     */
    public static int m3_sys_color_dynamic_on_primary_fixed = 0x7f0602a5;

    public static int m3_sys_color_dynamic_on_primary_fixed_variant = 0x7f0602a6;

    public static int m3_sys_color_dynamic_on_secondary_fixed = 0x7f0602a7;

    public static int m3_sys_color_dynamic_on_secondary_fixed_variant = 0x7f0602a8;

    public static int m3_sys_color_dynamic_on_tertiary_fixed = 0x7f0602a9;

    public static int m3_sys_color_dynamic_on_tertiary_fixed_variant = 0x7f0602aa;

    public static int m3_sys_color_dynamic_primary_fixed = 0x7f0602ab;

    public static int m3_sys_color_dynamic_primary_fixed_dim = 0x7f0602ac;

    public static int m3_sys_color_dynamic_secondary_fixed = 0x7f0602ad;

    public static int m3_sys_color_dynamic_secondary_fixed_dim = 0x7f0602ae;

    public static int m3_sys_color_dynamic_tertiary_fixed = 0x7f0602af;

    public static int m3_sys_color_dynamic_tertiary_fixed_dim = 0x7f0602b0;

    public static int m3_sys_color_light_background = 0x7f0602b1;

    public static int m3_sys_color_light_error = 0x7f0602b2;

    public static int m3_sys_color_light_error_container = 0x7f0602b3;

    public static int m3_sys_color_light_inverse_on_surface = 0x7f0602b4;

    public static int m3_sys_color_light_inverse_primary = 0x7f0602b5;

    public static int m3_sys_color_light_inverse_surface = 0x7f0602b6;

    public static int m3_sys_color_light_on_background = 0x7f0602b7;

    public static int m3_sys_color_light_on_error = 0x7f0602b8;

    public static int m3_sys_color_light_on_error_container = 0x7f0602b9;

    public static int m3_sys_color_light_on_primary = 0x7f0602ba;

    public static int m3_sys_color_light_on_primary_container = 0x7f0602bb;

    public static int m3_sys_color_light_on_secondary = 0x7f0602bc;

    public static int m3_sys_color_light_on_secondary_container = 0x7f0602bd;

    public static int m3_sys_color_light_on_surface = 0x7f0602be;

    public static int m3_sys_color_light_on_surface_variant = 0x7f0602bf;

    public static int m3_sys_color_light_on_tertiary = 0x7f0602c0;

    public static int m3_sys_color_light_on_tertiary_container = 0x7f0602c1;

    public static int m3_sys_color_light_outline = 0x7f0602c2;

    public static int m3_sys_color_light_outline_variant = 0x7f0602c3;

    public static int m3_sys_color_light_primary = 0x7f0602c4;

    public static int m3_sys_color_light_primary_container = 0x7f0602c5;

    public static int m3_sys_color_light_secondary = 0x7f0602c6;

    public static int m3_sys_color_light_secondary_container = 0x7f0602c7;

    public static int m3_sys_color_light_surface = 0x7f0602c8;

    public static int m3_sys_color_light_surface_bright = 0x7f0602c9;

    public static int m3_sys_color_light_surface_container = 0x7f0602ca;

    public static int m3_sys_color_light_surface_container_high = 0x7f0602cb;

    public static int m3_sys_color_light_surface_container_highest = 0x7f0602cc;

    public static int m3_sys_color_light_surface_container_low = 0x7f0602cd;

    public static int m3_sys_color_light_surface_container_lowest = 0x7f0602ce;

    public static int m3_sys_color_light_surface_dim = 0x7f0602cf;

    public static int m3_sys_color_light_surface_variant = 0x7f0602d0;

    public static int m3_sys_color_light_tertiary = 0x7f0602d1;

    public static int m3_sys_color_light_tertiary_container = 0x7f0602d2;

    public static int m3_sys_color_on_primary_fixed = 0x7f0602d3;

    public static int m3_sys_color_on_primary_fixed_variant = 0x7f0602d4;

    public static int m3_sys_color_on_secondary_fixed = 0x7f0602d5;

    public static int m3_sys_color_on_secondary_fixed_variant = 0x7f0602d6;

    public static int m3_sys_color_on_tertiary_fixed = 0x7f0602d7;

    public static int m3_sys_color_on_tertiary_fixed_variant = 0x7f0602d8;

    public static int m3_sys_color_primary_fixed = 0x7f0602d9;

    public static int m3_sys_color_primary_fixed_dim = 0x7f0602da;

    public static int m3_sys_color_secondary_fixed = 0x7f0602db;

    public static int m3_sys_color_secondary_fixed_dim = 0x7f0602dc;

    public static int m3_sys_color_tertiary_fixed = 0x7f0602dd;

    public static int m3_sys_color_tertiary_fixed_dim = 0x7f0602de;

    /**
     * The tabs, text button, textfield and timepicker m3_ fields are consecutive from 0x7f0602df
     * up to the end of the m3_ block.
     */
    public static int m3_tabs_icon_color = 0x7f0602df;

    public static int m3_tabs_icon_color_secondary = 0x7f0602e0;

    public static int m3_tabs_ripple_color = 0x7f0602e1;

    public static int m3_tabs_ripple_color_secondary = 0x7f0602e2;

    public static int m3_tabs_text_color = 0x7f0602e3;

    public static int m3_tabs_text_color_secondary = 0x7f0602e4;

    public static int m3_text_button_background_color_selector = 0x7f0602e5;

    public static int m3_text_button_foreground_color_selector = 0x7f0602e6;

    public static int m3_text_button_ripple_color_selector = 0x7f0602e7;

    public static int m3_textfield_filled_background_color = 0x7f0602e8;

    public static int m3_textfield_indicator_text_color = 0x7f0602e9;

    public static int m3_textfield_input_text_color = 0x7f0602ea;

    public static int m3_textfield_label_color = 0x7f0602eb;

    public static int m3_textfield_stroke_color = 0x7f0602ec;

    public static int m3_timepicker_button_background_color = 0x7f0602ed;

    public static int m3_timepicker_button_ripple_color = 0x7f0602ee;

    public static int m3_timepicker_button_text_color = 0x7f0602ef;

    public static int m3_timepicker_clock_text_color = 0x7f0602f0;

    public static int m3_timepicker_display_background_color = 0x7f0602f1;

    public static int m3_timepicker_display_ripple_color = 0x7f0602f2;

    public static int m3_timepicker_display_text_color = 0x7f0602f3;

    public static int m3_timepicker_secondary_text_button_ripple_color = 0x7f0602f4;

    public static int m3_timepicker_secondary_text_button_text_color = 0x7f0602f5;

    public static int m3_timepicker_time_input_stroke_color = 0x7f0602f6;

    public static int m3_tonal_button_ripple_color_selector = 0x7f0602f7;

    /**
     * The material_ block begins at 0x7f0602f8. Its fields continue without gaps through
     * material_timepicker_modebutton_tint at 0x7f06039b.
     */
    public static int material_blue_grey_800 = 0x7f0602f8;

    public static int material_blue_grey_900 = 0x7f0602f9;

    public static int material_blue_grey_950 = 0x7f0602fa;

    public static int material_cursor_color = 0x7f0602fb;

    public static int material_deep_teal_200 = 0x7f0602fc;

    public static int material_deep_teal_500 = 0x7f0602fd;

    public static int material_divider_color = 0x7f0602fe;

    public static int material_dynamic_color_dark_error = 0x7f0602ff;

    public static int material_dynamic_color_dark_error_container = 0x7f060300;

    public static int material_dynamic_color_dark_on_error = 0x7f060301;

    public static int material_dynamic_color_dark_on_error_container = 0x7f060302;

    public static int material_dynamic_color_light_error = 0x7f060303;

    public static int material_dynamic_color_light_error_container = 0x7f060304;

    public static int material_dynamic_color_light_on_error = 0x7f060305;

    public static int material_dynamic_color_light_on_error_container = 0x7f060306;

    /**
     * The material_dynamic_ palettes follow the same thirteen-suffix text ordering as the m3
     * palettes: 0, 10, 100, 20, and so on up to 99. Each tonal family advances by thirteen values;
     * for example, neutral0 is 0x7f060307 and neutral_variant0 is 0x7f060314.
     */
    public static int material_dynamic_neutral0 = 0x7f060307;

    public static int material_dynamic_neutral10 = 0x7f060308;

    public static int material_dynamic_neutral100 = 0x7f060309;

    public static int material_dynamic_neutral20 = 0x7f06030a;

    public static int material_dynamic_neutral30 = 0x7f06030b;

    public static int material_dynamic_neutral40 = 0x7f06030c;

    public static int material_dynamic_neutral50 = 0x7f06030d;

    public static int material_dynamic_neutral60 = 0x7f06030e;

    public static int material_dynamic_neutral70 = 0x7f06030f;

    public static int material_dynamic_neutral80 = 0x7f060310;

    public static int material_dynamic_neutral90 = 0x7f060311;

    public static int material_dynamic_neutral95 = 0x7f060312;

    public static int material_dynamic_neutral99 = 0x7f060313;

    public static int material_dynamic_neutral_variant0 = 0x7f060314;

    public static int material_dynamic_neutral_variant10 = 0x7f060315;

    public static int material_dynamic_neutral_variant100 = 0x7f060316;

    public static int material_dynamic_neutral_variant20 = 0x7f060317;

    public static int material_dynamic_neutral_variant30 = 0x7f060318;

    public static int material_dynamic_neutral_variant40 = 0x7f060319;

    public static int material_dynamic_neutral_variant50 = 0x7f06031a;

    public static int material_dynamic_neutral_variant60 = 0x7f06031b;

    public static int material_dynamic_neutral_variant70 = 0x7f06031c;

    public static int material_dynamic_neutral_variant80 = 0x7f06031d;

    public static int material_dynamic_neutral_variant90 = 0x7f06031e;

    public static int material_dynamic_neutral_variant95 = 0x7f06031f;

    public static int material_dynamic_neutral_variant99 = 0x7f060320;

    public static int material_dynamic_primary0 = 0x7f060321;

    public static int material_dynamic_primary10 = 0x7f060322;

    public static int material_dynamic_primary100 = 0x7f060323;

    public static int material_dynamic_primary20 = 0x7f060324;

    public static int material_dynamic_primary30 = 0x7f060325;

    public static int material_dynamic_primary40 = 0x7f060326;

    public static int material_dynamic_primary50 = 0x7f060327;

    public static int material_dynamic_primary60 = 0x7f060328;

    public static int material_dynamic_primary70 = 0x7f060329;

    public static int material_dynamic_primary80 = 0x7f06032a;

    public static int material_dynamic_primary90 = 0x7f06032b;

    public static int material_dynamic_primary95 = 0x7f06032c;

    public static int material_dynamic_primary99 = 0x7f06032d;

    public static int material_dynamic_secondary0 = 0x7f06032e;

    public static int material_dynamic_secondary10 = 0x7f06032f;

    public static int material_dynamic_secondary100 = 0x7f060330;

    public static int material_dynamic_secondary20 = 0x7f060331;

    public static int material_dynamic_secondary30 = 0x7f060332;

    public static int material_dynamic_secondary40 = 0x7f060333;

    public static int material_dynamic_secondary50 = 0x7f060334;

    public static int material_dynamic_secondary60 = 0x7f060335;

    public static int material_dynamic_secondary70 = 0x7f060336;

    public static int material_dynamic_secondary80 = 0x7f060337;

    public static int material_dynamic_secondary90 = 0x7f060338;

    public static int material_dynamic_secondary95 = 0x7f060339;

    public static int material_dynamic_secondary99 = 0x7f06033a;

    public static int material_dynamic_tertiary0 = 0x7f06033b;

    public static int material_dynamic_tertiary10 = 0x7f06033c;

    public static int material_dynamic_tertiary100 = 0x7f06033d;

    public static int material_dynamic_tertiary20 = 0x7f06033e;

    public static int material_dynamic_tertiary30 = 0x7f06033f;

    public static int material_dynamic_tertiary40 = 0x7f060340;

    public static int material_dynamic_tertiary50 = 0x7f060341;

    public static int material_dynamic_tertiary60 = 0x7f060342;

    public static int material_dynamic_tertiary70 = 0x7f060343;

    public static int material_dynamic_tertiary80 = 0x7f060344;

    public static int material_dynamic_tertiary90 = 0x7f060345;

    public static int material_dynamic_tertiary95 = 0x7f060346;

    public static int material_dynamic_tertiary99 = 0x7f060347;

    public static int material_grey_100 = 0x7f060348;

    public static int material_grey_300 = 0x7f060349;

    public static int material_grey_50 = 0x7f06034a;

    public static int material_grey_600 = 0x7f06034b;

    public static int material_grey_800 = 0x7f06034c;

    public static int material_grey_850 = 0x7f06034d;

    public static int material_grey_900 = 0x7f06034e;

    /**
     * The four harmonized error fields are consecutive, 0x7f06034f to 0x7f060352. Note that the
     * material_dynamic_color_ error fields above them hold different values.
     */
    public static int material_harmonized_color_error = 0x7f06034f;

    public static int material_harmonized_color_error_container = 0x7f060350;

    public static int material_harmonized_color_on_error = 0x7f060351;

    public static int material_harmonized_color_on_error_container = 0x7f060352;

    public static int material_on_background_disabled = 0x7f060353;

    public static int material_on_background_emphasis_high_type = 0x7f060354;

    public static int material_on_background_emphasis_medium = 0x7f060355;

    public static int material_on_primary_disabled = 0x7f060356;

    public static int material_on_primary_emphasis_high_type = 0x7f060357;

    public static int material_on_primary_emphasis_medium = 0x7f060358;

    public static int material_on_surface_disabled = 0x7f060359;

    public static int material_on_surface_emphasis_high_type = 0x7f06035a;

    public static int material_on_surface_emphasis_medium = 0x7f06035b;

    public static int material_on_surface_stroke = 0x7f06035c;

    /**
     * Two material_personalized_ names contain a doubled underscore,
     * material_personalized__highlighted_text and its _inverse. They must be referenced exactly as
     * written, since the single-underscore spelling is not a field here.
     */
    public static int material_personalized__highlighted_text = 0x7f06035d;

    public static int material_personalized__highlighted_text_inverse = 0x7f06035e;

    /**
     * The material_personalized_color_ fields run consecutively from 0x7f06035f to 0x7f06038c.
     */
    public static int material_personalized_color_background = 0x7f06035f;

    public static int material_personalized_color_control_activated = 0x7f060360;

    public static int material_personalized_color_control_highlight = 0x7f060361;

    public static int material_personalized_color_control_normal = 0x7f060362;

    public static int material_personalized_color_error = 0x7f060363;

    public static int material_personalized_color_error_container = 0x7f060364;

    public static int material_personalized_color_on_background = 0x7f060365;

    public static int material_personalized_color_on_error = 0x7f060366;

    public static int material_personalized_color_on_error_container = 0x7f060367;

    public static int material_personalized_color_on_primary = 0x7f060368;

    public static int material_personalized_color_on_primary_container = 0x7f060369;

    public static int material_personalized_color_on_secondary = 0x7f06036a;

    public static int material_personalized_color_on_secondary_container = 0x7f06036b;

    public static int material_personalized_color_on_surface = 0x7f06036c;

    public static int material_personalized_color_on_surface_inverse = 0x7f06036d;

    public static int material_personalized_color_on_surface_variant = 0x7f06036e;

    public static int material_personalized_color_on_tertiary = 0x7f06036f;

    public static int material_personalized_color_on_tertiary_container = 0x7f060370;

    public static int material_personalized_color_outline = 0x7f060371;

    public static int material_personalized_color_outline_variant = 0x7f060372;

    public static int material_personalized_color_primary = 0x7f060373;

    public static int material_personalized_color_primary_container = 0x7f060374;

    public static int material_personalized_color_primary_inverse = 0x7f060375;

    public static int material_personalized_color_primary_text = 0x7f060376;

    public static int material_personalized_color_primary_text_inverse = 0x7f060377;

    public static int material_personalized_color_secondary = 0x7f060378;

    public static int material_personalized_color_secondary_container = 0x7f060379;

    public static int material_personalized_color_secondary_text = 0x7f06037a;

    public static int material_personalized_color_secondary_text_inverse = 0x7f06037b;

    public static int material_personalized_color_surface = 0x7f06037c;

    public static int material_personalized_color_surface_bright = 0x7f06037d;

    public static int material_personalized_color_surface_container = 0x7f06037e;

    public static int material_personalized_color_surface_container_high = 0x7f06037f;

    public static int material_personalized_color_surface_container_highest = 0x7f060380;

    public static int material_personalized_color_surface_container_low = 0x7f060381;

    public static int material_personalized_color_surface_container_lowest = 0x7f060382;

    public static int material_personalized_color_surface_dim = 0x7f060383;

    public static int material_personalized_color_surface_inverse = 0x7f060384;

    public static int material_personalized_color_surface_variant = 0x7f060385;

    public static int material_personalized_color_tertiary = 0x7f060386;

    public static int material_personalized_color_tertiary_container = 0x7f060387;

    public static int material_personalized_color_text_hint_foreground_inverse = 0x7f060388;

    public static int material_personalized_color_text_primary_inverse = 0x7f060389;

    public static int material_personalized_color_text_primary_inverse_disable_only = 0x7f06038a;

    public static int material_personalized_color_text_secondary_and_tertiary_inverse = 0x7f06038b;

    public static int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 0x7f06038c;

    public static int material_personalized_hint_foreground = 0x7f06038d;

    public static int material_personalized_hint_foreground_inverse = 0x7f06038e;

    public static int material_personalized_primary_inverse_text_disable_only = 0x7f06038f;

    public static int material_personalized_primary_text_disable_only = 0x7f060390;

    /**
     * The six slider fields here are consecutive, 0x7f060391 to 0x7f060396. Unlike the gapped
     * m3_slider_ entries, these hold unrelated values.
     */
    public static int material_slider_active_tick_marks_color = 0x7f060391;

    public static int material_slider_active_track_color = 0x7f060392;

    public static int material_slider_halo_color = 0x7f060393;

    public static int material_slider_inactive_tick_marks_color = 0x7f060394;

    public static int material_slider_inactive_track_color = 0x7f060395;

    public static int material_slider_thumb_color = 0x7f060396;

    public static int material_timepicker_button_background = 0x7f060397;

    public static int material_timepicker_button_stroke = 0x7f060398;

    public static int material_timepicker_clock_text_color = 0x7f060399;

    public static int material_timepicker_clockface = 0x7f06039a;

    public static int material_timepicker_modebutton_tint = 0x7f06039b;

    /**
     * The sequence skips 0x7f06039c before menu_divider_color and 0x7f06039e after it.
     */
    public static int menu_divider_color = 0x7f06039d;

    /**
     * The four moe_debugger_ fields are consecutive, 0x7f06039f to 0x7f0603a2. The next field,
     * mtrl_btn_bg_color_selector, jumps to 0x7f0603b0.
     */
    public static int moe_debugger_accent_color = 0x7f06039f;

    public static int moe_debugger_background_color = 0x7f0603a0;

    public static int moe_debugger_divider_color = 0x7f0603a1;

    public static int moe_debugger_primary_text_color = 0x7f0603a2;

    /**
     * The mtrl_ block is consecutive from 0x7f0603b0 to 0x7f0603e6, with no skipped values across
     * its 55 fields.
     */
    public static int mtrl_btn_bg_color_selector = 0x7f0603b0;

    public static int mtrl_btn_ripple_color = 0x7f0603b1;

    public static int mtrl_btn_stroke_color_selector = 0x7f0603b2;

    public static int mtrl_btn_text_btn_bg_color_selector = 0x7f0603b3;

    public static int mtrl_btn_text_btn_ripple_color = 0x7f0603b4;

    public static int mtrl_btn_text_color_disabled = 0x7f0603b5;

    public static int mtrl_btn_text_color_selector = 0x7f0603b6;

    public static int mtrl_btn_transparent_bg_color = 0x7f0603b7;

    public static int mtrl_calendar_item_stroke_color = 0x7f0603b8;

    public static int mtrl_calendar_selected_range = 0x7f0603b9;

    public static int mtrl_card_view_foreground = 0x7f0603ba;

    public static int mtrl_card_view_ripple = 0x7f0603bb;

    public static int mtrl_chip_background_color = 0x7f0603bc;

    public static int mtrl_chip_close_icon_tint = 0x7f0603bd;

    public static int mtrl_chip_surface_color = 0x7f0603be;

    public static int mtrl_chip_text_color = 0x7f0603bf;

    public static int mtrl_choice_chip_background_color = 0x7f0603c0;

    public static int mtrl_choice_chip_ripple_color = 0x7f0603c1;

    public static int mtrl_choice_chip_text_color = 0x7f0603c2;

    public static int mtrl_error = 0x7f0603c3;

    public static int mtrl_fab_bg_color_selector = 0x7f0603c4;

    public static int mtrl_fab_icon_text_color_selector = 0x7f0603c5;

    public static int mtrl_fab_ripple_color = 0x7f0603c6;

    public static int mtrl_filled_background_color = 0x7f0603c7;

    public static int mtrl_filled_icon_tint = 0x7f0603c8;

    public static int mtrl_filled_stroke_color = 0x7f0603c9;

    public static int mtrl_indicator_text_color = 0x7f0603ca;

    public static int mtrl_navigation_bar_colored_item_tint = 0x7f0603cb;

    public static int mtrl_navigation_bar_colored_ripple_color = 0x7f0603cc;

    public static int mtrl_navigation_bar_item_tint = 0x7f0603cd;

    public static int mtrl_navigation_bar_ripple_color = 0x7f0603ce;

    public static int mtrl_navigation_item_background_color = 0x7f0603cf;

    public static int mtrl_navigation_item_icon_tint = 0x7f0603d0;

    public static int mtrl_navigation_item_text_color = 0x7f0603d1;

    public static int mtrl_on_primary_text_btn_text_color_selector = 0x7f0603d2;

    public static int mtrl_on_surface_ripple_color = 0x7f0603d3;

    public static int mtrl_outlined_icon_tint = 0x7f0603d4;

    public static int mtrl_outlined_stroke_color = 0x7f0603d5;

    public static int mtrl_popupmenu_overlay_color = 0x7f0603d6;

    public static int mtrl_scrim_color = 0x7f0603d7;

    public static int mtrl_switch_thumb_icon_tint = 0x7f0603d8;

    public static int mtrl_switch_thumb_tint = 0x7f0603d9;

    public static int mtrl_switch_track_decoration_tint = 0x7f0603da;

    public static int mtrl_switch_track_tint = 0x7f0603db;

    public static int mtrl_tabs_colored_ripple_color = 0x7f0603dc;

    public static int mtrl_tabs_icon_color_selector = 0x7f0603dd;

    public static int mtrl_tabs_icon_color_selector_colored = 0x7f0603de;

    public static int mtrl_tabs_legacy_text_color_selector = 0x7f0603df;

    public static int mtrl_tabs_ripple_color = 0x7f0603e0;

    public static int mtrl_text_btn_text_color_selector = 0x7f0603e1;

    public static int mtrl_textinput_default_box_stroke_color = 0x7f0603e2;

    public static int mtrl_textinput_disabled_color = 0x7f0603e3;

    public static int mtrl_textinput_filled_box_default_background_color = 0x7f0603e4;

    public static int mtrl_textinput_focused_box_stroke_color = 0x7f0603e5;

    public static int mtrl_textinput_hovered_box_stroke_color = 0x7f0603e6;

    /**
     * After mtrl_textinput_hovered_box_stroke_color (0x7f0603e6) the values jump to 0x7f0603fd,
     * skipping 22 numbers.
     */
    public static int notification_action_color_filter = 0x7f0603fd;

    public static int notification_icon_bg_color = 0x7f0603fe;

    public static int notification_material_background_media_default_color = 0x7f0603ff;

    /**
     * otp_highlighted_text_color is 0x7f060401 and otp_text_color is 0x7f060402. No field holds
     * 0x7f060400.
     */
    public static int otp_highlighted_text_color = 0x7f060401;

    public static int otp_text_color = 0x7f060402;

    /**
     * The phoenix_ block runs consecutively from 0x7f060403 to 0x7f06043e. Its names overlap many
     * earlier ones (accentColor, black, primaryColor, transparent, white and several color_
     * suffixes), but every phoenix_ field has its own value. Changing one of a pair never affects
     * the other.
     */
    public static int phoenix_accentColor = 0x7f060403;

    public static int phoenix_black = 0x7f060404;

    public static int phoenix_chip_default_text_color = 0x7f060405;

    public static int phoenix_color_000000 = 0x7f060406;

    public static int phoenix_color_023C40 = 0x7f060407;

    public static int phoenix_color_036835 = 0x7f060408;

    public static int phoenix_color_067E41 = 0x7f060409;

    public static int phoenix_color_0CE865 = 0x7f06040a;

    /**
     * Several phoenix_color_ suffixes, such as 12C25A, B73810, C92D21 and CCCCCC, have no
     * unprefixed color_ twin. They cannot be reached by stripping the phoenix_ prefix.
     */
    public static int phoenix_color_12C25A = 0x7f06040b;

    public static int phoenix_color_1D1D1D = 0x7f06040c;

    public static int phoenix_color_212124 = 0x7f06040d;

    public static int phoenix_color_2C2B2F = 0x7f06040e;

    public static int phoenix_color_4448A0 = 0x7f06040f;

    public static int phoenix_color_4B4FA6 = 0x7f060410;

    public static int phoenix_color_4C4C50 = 0x7f060411;

    public static int phoenix_color_5A5D63 = 0x7f060412;

    public static int phoenix_color_72777E = 0x7f060413;

    public static int phoenix_color_75767A = 0x7f060414;

    public static int phoenix_color_8D1414 = 0x7f060415;

    public static int phoenix_color_B73810 = 0x7f060416;

    public static int phoenix_color_C5C9D0 = 0x7f060417;

    public static int phoenix_color_C92D21 = 0x7f060418;

    public static int phoenix_color_CCCCCC = 0x7f060419;

    public static int phoenix_color_D97F00 = 0x7f06041a;

    public static int phoenix_color_D9DBE0 = 0x7f06041b;

    public static int phoenix_color_DC3224 = 0x7f06041c;

    public static int phoenix_color_DEDEDE = 0x7f06041d;

    public static int phoenix_color_DFE1E5 = 0x7f06041e;

    public static int phoenix_color_E0E0E0 = 0x7f06041f;

    public static int phoenix_color_E6E7EA = 0x7f060420;

    public static int phoenix_color_E6F2EC = 0x7f060421;

    public static int phoenix_color_E8F2EC = 0x7f060422;

    public static int phoenix_color_EAF1FB = 0x7f060423;

    public static int phoenix_color_EB2525 = 0x7f060424;

    public static int phoenix_color_EBEBEB = 0x7f060425;

    public static int phoenix_color_EDEDF6 = 0x7f060426;

    public static int phoenix_color_F4F4F4 = 0x7f060427;

    public static int phoenix_color_F8F8F8 = 0x7f060428;

    public static int phoenix_color_FADFDF = 0x7f060429;

    public static int phoenix_color_FAECE8 = 0x7f06042a;

    public static int phoenix_color_FBEBE9 = 0x7f06042b;

    public static int phoenix_color_FFF4E5 = 0x7f06042c;

    /**
     * phoenix_color_aaa is the only phoenix_color_ entry with a lowercase, three-character suffix.
     * It sorts after all the uppercase ones, at 0x7f06042d.
     */
    public static int phoenix_color_aaa = 0x7f06042d;

    public static int phoenix_color_purple = 0x7f06042e;

    public static int phoenix_color_purple_20 = 0x7f06042f;

    public static int phoenix_gray_400 = 0x7f060430;

    public static int phoenix_gray_600 = 0x7f060431;

    public static int phoenix_grey_70 = 0x7f060432;

    public static int phoenix_light_blue_400 = 0x7f060433;

    public static int phoenix_light_blue_600 = 0x7f060434;

    public static int phoenix_primaryColor = 0x7f060435;

    public static int phoenix_primaryVariant = 0x7f060436;

    public static int phoenix_purple_200 = 0x7f060437;

    public static int phoenix_purple_500 = 0x7f060438;

    public static int phoenix_purple_700 = 0x7f060439;

    public static int phoenix_teal_200 = 0x7f06043a;

    public static int phoenix_teal_700 = 0x7f06043b;

    public static int phoenix_text_field_text_color = 0x7f06043c;

    public static int phoenix_transparent = 0x7f06043d;

    public static int phoenix_white = 0x7f06043e;

    /**
     * The two pinFieldLibrary fields are consecutive, 0x7f06043f and 0x7f060440. After them the
     * values skip to 0x7f060452 for primaryColor.
     */
    public static int pinFieldLibraryAccent = 0x7f06043f;

    public static int pinFieldLibraryTransparent = 0x7f060440;

    /**
     * primaryColor (0x7f060452) is distinct from phoenix_primaryColor (0x7f060435) and from the
     * primary_*_material_* fields that follow.
     */
    public static int primaryColor = 0x7f060452;

    public static int primary_dark_material_dark = 0x7f060453;

    public static int primary_dark_material_light = 0x7f060454;

    public static int primary_material_dark = 0x7f060455;

    public static int primary_material_light = 0x7f060456;

    /**
     * The values skip 0x7f060457 between primary_material_light and
     * primary_text_default_material_dark.
     */
    public static int primary_text_default_material_dark = 0x7f060458;

    public static int primary_text_default_material_light = 0x7f060459;

    public static int primary_text_disabled_material_dark = 0x7f06045a;

    public static int primary_text_disabled_material_light = 0x7f06045b;

    /**
     * redColor takes 0x7f06046b after a gap from 0x7f06045b. The ripple_material pair that follows
     * starts at 0x7f06046d, skipping 0x7f06046c.
     */
    public static int redColor = 0x7f06046b;

    public static int ripple_material_dark = 0x7f06046d;

    public static int ripple_material_light = 0x7f06046e;

    public static int secondaryAccentColor = 0x7f060471;

    public static int secondary_text_default_material_dark = 0x7f060472;

    public static int secondary_text_default_material_light = 0x7f060473;

    public static int secondary_text_disabled_material_dark = 0x7f060474;

    public static int secondary_text_disabled_material_light = 0x7f060475;

    /**
     * The six switch_thumb_ fields are three dark/light pairs, consecutive from 0x7f06047b to
     * 0x7f060480.
     */
    public static int switch_thumb_disabled_material_dark = 0x7f06047b;

    public static int switch_thumb_disabled_material_light = 0x7f06047c;

    public static int switch_thumb_material_dark = 0x7f06047d;

    public static int switch_thumb_material_light = 0x7f06047e;

    public static int switch_thumb_normal_material_dark = 0x7f06047f;

    public static int switch_thumb_normal_material_light = 0x7f060480;

    public static int tooltip_background_dark = 0x7f06048f;

    public static int tooltip_background_light = 0x7f060490;

    /**
     * transparent (0x7f060493), transparent_100_pc (0x7f060494) and phoenix_transparent
     * (0x7f06043d) are three separate values. Code comparing against one will not match the
     * others.
     */
    public static int transparent = 0x7f060493;

    public static int transparent_100_pc = 0x7f060494;

    /**
     * The values jump from 0x7f060494 to 0x7f0604b5 here, skipping 32 numbers. vector_tint_color
     * and vector_tint_theme_color then take two adjacent values.
     */
    public static int vector_tint_color = 0x7f0604b5;

    public static int vector_tint_theme_color = 0x7f0604b6;

    /**
     * white (0x7f0604b8) differs from phoenix_white (0x7f06043e) and from exo_white (0x7f060100).
     * The two white_ fields that follow hold 0x7f0604b9 and 0x7f0604ba.
     */
    public static int white = 0x7f0604b8;

    public static int white_alpha_80 = 0x7f0604b9;

    /**
     * This last field holds the largest value in the class, 0x7f0604ba, which is 2131100858 in
     * decimal. Every value here lies between 2131099648 and that number, well inside the positive
     * int range, so none turns negative when handled as a signed int.
     */
    public static int white_seventy_percent = 0x7f0604ba;
}
