/*
 * Maps animation resource names to int IDs, so code can name an animation by field instead of by
 * raw number. Each field is a public static int holding one ID. The values rise by one per field
 * from 2130771968 at the top to 2130772104 at the bottom, and the names run in alphabetical order.
 * The class only holds these values; nothing in it reads or changes them.
 */
package com.lannotix.mobile;

/**
 * Abstract, so it cannot be instantiated directly; its fields are read statically, as in
 * R$anim.fade_in, and passed wherever an API expects an animation resource ID, such as
 * Activity.overridePendingTransition or AnimationUtils.loadAnimation.
 */
public abstract class R$anim {
    /**
     * The fields are not final, so Java does not treat them as constant expressions: they cannot
     * be case labels in a switch and must be compared with if/else tests on the int. Being public
     * and non-final, any code can also reassign one, and every later reader then sees the new
     * value.
     */
    public static int abc_fade_in = 2130771968;
    public static int abc_fade_out = 2130771969;
    public static int abc_grow_fade_in_from_bottom = 2130771970;
    public static int abc_popup_enter = 2130771971;
    public static int abc_popup_exit = 2130771972;
    public static int abc_shrink_fade_out_from_bottom = 2130771973;
    public static int abc_slide_in_bottom = 2130771974;
    public static int abc_slide_in_top = 2130771975;
    public static int abc_slide_out_bottom = 2130771976;
    public static int abc_slide_out_top = 2130771977;
    public static int abc_tooltip_enter = 2130771978;
    public static int abc_tooltip_exit = 2130771979;
    public static int ada_dialog_animation_enter = 2130771980;
    public static int ada_dialog_animation_exit = 2130771981;
    /**
     * bounce is the fifteenth field, so its ID is the first ID plus its zero-based position:
     * 2130771968 + 14 = 2130771982.
     */
    public static int bounce = 2130771982;
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771983;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771984;
    public static int btn_checkbox_to_checked_icon_null_animation = 2130771985;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771986;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771987;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 2130771988;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 2130771989;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771990;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771991;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 2130771992;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130771993;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771994;
    public static int catalyst_fade_in = 2130771995;
    public static int catalyst_fade_out = 2130771996;
    public static int catalyst_push_up_in = 2130771997;
    public static int catalyst_push_up_out = 2130771998;
    public static int catalyst_slide_down = 2130771999;
    public static int catalyst_slide_up = 2130772000;
    public static int cycle_7 = 2130772001;
    public static int design_bottom_sheet_slide_in = 2130772002;
    public static int design_bottom_sheet_slide_out = 2130772003;
    public static int design_snackbar_in = 2130772004;
    public static int design_snackbar_out = 2130772005;
    public static int fab_scale_down = 2130772006;
    public static int fab_scale_up = 2130772007;
    public static int fab_slide_in_from_left = 2130772008;
    public static int fab_slide_in_from_right = 2130772009;
    public static int fab_slide_out_to_left = 2130772010;
    public static int fab_slide_out_to_right = 2130772011;
    /**
     * fade_in and fade_out are neighbours, so their IDs differ by one (2130772012 and 2130772013);
     * a transition call that takes an enter and an exit animation needs one ID for each, not the
     * same ID twice.
     */
    public static int fade_in = 2130772012;
    public static int fade_out = 2130772013;
    public static int flip_in = 2130772014;
    public static int flip_out = 2130772015;
    public static int fragment_fast_out_extra_slow_in = 2130772016;
    public static int linear_indeterminate_line1_head_interpolator = 2130772017;
    public static int linear_indeterminate_line1_tail_interpolator = 2130772018;
    public static int linear_indeterminate_line2_head_interpolator = 2130772019;
    public static int linear_indeterminate_line2_tail_interpolator = 2130772020;
    public static int m3_bottom_sheet_slide_in = 2130772021;
    public static int m3_bottom_sheet_slide_out = 2130772022;
    public static int m3_motion_fade_enter = 2130772023;
    public static int m3_motion_fade_exit = 2130772024;
    public static int m3_side_sheet_enter_from_left = 2130772025;
    public static int m3_side_sheet_enter_from_right = 2130772026;
    public static int m3_side_sheet_exit_to_left = 2130772027;
    public static int m3_side_sheet_exit_to_right = 2130772028;
    public static int mtrl_bottom_sheet_slide_in = 2130772029;
    public static int mtrl_bottom_sheet_slide_out = 2130772030;
    public static int mtrl_card_lowers_interpolator = 2130772031;
    /**
     * An ID given to a navigation action's enter, exit, popEnter or popExit setting must be an
     * animation ID like these; a value from R$menu or R$navigation lies in another range and names
     * another kind of resource.
     */
    public static int nav_default_enter_anim = 2130772032;
    public static int nav_default_exit_anim = 2130772033;
    public static int nav_default_pop_enter_anim = 2130772034;
    public static int nav_default_pop_exit_anim = 2130772035;
    public static int phoenix_dialog_fade = 2130772036;
    public static int phoenix_list_enter_right = 2130772037;
    public static int phoenix_list_enter_right_fade_in = 2130772038;
    public static int phoenix_list_reveal = 2130772039;
    public static int phoenix_slide_down_enter = 2130772040;
    public static int phoenix_slide_down_out = 2130772041;
    public static int phoenix_slide_in = 2130772042;
    public static int phoenix_slide_in_bottom = 2130772043;
    public static int phoenix_slide_in_left = 2130772044;
    public static int phoenix_slide_in_right = 2130772045;
    public static int phoenix_slide_in_top = 2130772046;
    public static int phoenix_slide_out = 2130772047;
    public static int phoenix_slide_out_bottom = 2130772048;
    public static int phoenix_slide_out_left = 2130772049;
    public static int phoenix_slide_out_right = 2130772050;
    public static int phoenix_slide_out_top = 2130772051;
    public static int phoenix_slide_up_enter = 2130772052;
    public static int phoenix_slide_up_out = 2130772053;
    /**
     * pull_in_left and push_out_right sort between the phoenix_ and rns_ names and so take
     * consecutive IDs, 2130772054 and 2130772055.
     */
    public static int pull_in_left = 2130772054;
    public static int push_out_right = 2130772055;
    public static int rns_default_enter_in = 2130772056;
    public static int rns_default_enter_out = 2130772057;
    public static int rns_default_exit_in = 2130772058;
    public static int rns_default_exit_out = 2130772059;
    public static int rns_fade_from_bottom = 2130772060;
    public static int rns_fade_in = 2130772061;
    public static int rns_fade_out = 2130772062;
    public static int rns_fade_to_bottom = 2130772063;
    public static int rns_ios_from_left_background_close = 2130772064;
    public static int rns_ios_from_left_background_open = 2130772065;
    public static int rns_ios_from_left_foreground_close = 2130772066;
    public static int rns_ios_from_left_foreground_open = 2130772067;
    public static int rns_ios_from_right_background_close = 2130772068;
    public static int rns_ios_from_right_background_open = 2130772069;
    public static int rns_ios_from_right_foreground_close = 2130772070;
    public static int rns_ios_from_right_foreground_open = 2130772071;
    public static int rns_no_animation_20 = 2130772072;
    public static int rns_no_animation_250 = 2130772073;
    public static int rns_no_animation_350 = 2130772074;
    public static int rns_no_animation_medium = 2130772075;
    public static int rns_slide_in_from_bottom = 2130772076;
    public static int rns_slide_in_from_left = 2130772077;
    public static int rns_slide_in_from_right = 2130772078;
    public static int rns_slide_out_to_bottom = 2130772079;
    public static int rns_slide_out_to_left = 2130772080;
    public static int rns_slide_out_to_right = 2130772081;
    public static int rns_standard_accelerate_interpolator = 2130772082;
    /**
     * Any field's position can be checked against its value: 2130772083 - 2130771968 = 115, so
     * shake is the 116th field.
     */
    public static int shake = 2130772083;
    public static int slide_down_enter = 2130772084;
    public static int slide_down_in = 2130772085;
    public static int slide_down_out = 2130772086;
    public static int slide_in_bottom = 2130772087;
    public static int slide_in_left = 2130772088;
    public static int slide_in_left_anim = 2130772089;
    public static int slide_in_right = 2130772090;
    public static int slide_in_top = 2130772091;
    public static int slide_left_in = 2130772092;
    public static int slide_left_out = 2130772093;
    public static int slide_out_bottom = 2130772094;
    public static int slide_out_left = 2130772095;
    public static int slide_out_right = 2130772096;
    public static int slide_out_top = 2130772097;
    public static int slide_right_in = 2130772098;
    public static int slide_right_out = 2130772099;
    public static int slide_up_enter = 2130772100;
    public static int slide_up_in = 2130772101;
    public static int slide_up_out = 2130772102;
    public static int ucrop_loader_circle_path = 2130772103;
    /**
     * The last ID, 2130772104, is 136 above the first, matching the 137 fields from abc_fade_in to
     * here; R$array starts at 2130903040, so no anim ID falls in its range.
     */
    public static int ucrop_loader_circle_scale = 2130772104;
}
