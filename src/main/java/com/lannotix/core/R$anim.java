/*
 * Maps animation resource names to int ids. There is one public static int field per name, and
 * each value has the high half 0x7f01 with a distinct low 16 bits. The file has no methods, so
 * callers read a field directly and pass the int on. The fields are not final, so each read takes
 * the value current at run time rather than a constant folded in when the caller is compiled.
 */
package com.lannotix.core;

/**
 * Abstract with no constructor or methods, so it is never instantiated and serves only as a
 * namespace for the fields. The $ belongs to this top-level class's simple name, so Java source
 * refers to it as R$anim, not R.anim.
 */
public abstract class R$anim {
  /**
   * Values rise with declaration order, starting at 0x7f010000 (2130771968 in decimal, which is
   * how a printed int shows it). The abc_ entries take offsets 0x0000 to 0x000b without a break.
   */
  public static int abc_fade_in = 0x7f010000;
  public static int abc_fade_out = 0x7f010001;
  public static int abc_grow_fade_in_from_bottom = 0x7f010002;
  public static int abc_popup_enter = 0x7f010003;
  public static int abc_popup_exit = 0x7f010004;
  public static int abc_shrink_fade_out_from_bottom = 0x7f010005;
  public static int abc_slide_in_bottom = 0x7f010006;
  public static int abc_slide_in_top = 0x7f010007;
  public static int abc_slide_out_bottom = 0x7f010008;
  public static int abc_slide_out_top = 0x7f010009;
  public static int abc_tooltip_enter = 0x7f01000a;
  public static int abc_tooltip_exit = 0x7f01000b;
  /**
   * The low half jumps from 0x000b to 0x000e here, so ids are not contiguous across the table;
   * never derive one id by adding an offset to another.
   */
  public static int bounce = 0x7f01000e;
  /**
   * The btn_checkbox_ entries use consecutive ids 0x000f to 0x0014, and the btn_radio_ entries
   * below continue straight on from 0x0015 to 0x001a.
   */
  public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000f;
  public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010010;
  public static int btn_checkbox_to_checked_icon_null_animation = 0x7f010011;
  public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010012;
  public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010013;
  public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010014;
  public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010015;
  public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010016;
  public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010017;
  public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010018;
  public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010019;
  public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001a;
  /**
   * The low half jumps again here, from 0x001a to 0x0021, so a range check over a named group must
   * use that group's own first and last field.
   */
  public static int cycle_7 = 0x7f010021;
  public static int design_bottom_sheet_slide_in = 0x7f010022;
  public static int design_bottom_sheet_slide_out = 0x7f010023;
  public static int design_snackbar_in = 0x7f010024;
  public static int design_snackbar_out = 0x7f010025;
  /**
   * Distinct from abc_fade_in (0x0000 there, 0x002c here). Choosing the unprefixed name instead of
   * the prefixed one selects a different resource, even though the two names share a suffix.
   */
  public static int fade_in = 0x7f01002c;
  public static int fade_out = 0x7f01002d;
  public static int flip_in = 0x7f01002e;
  public static int flip_out = 0x7f01002f;
  public static int fragment_fast_out_extra_slow_in = 0x7f010030;
  public static int linear_indeterminate_line1_head_interpolator = 0x7f010031;
  public static int linear_indeterminate_line1_tail_interpolator = 0x7f010032;
  public static int linear_indeterminate_line2_head_interpolator = 0x7f010033;
  public static int linear_indeterminate_line2_tail_interpolator = 0x7f010034;
  public static int m3_bottom_sheet_slide_in = 0x7f010035;
  public static int m3_bottom_sheet_slide_out = 0x7f010036;
  public static int m3_motion_fade_enter = 0x7f010037;
  public static int m3_motion_fade_exit = 0x7f010038;
  public static int m3_side_sheet_enter_from_left = 0x7f010039;
  public static int m3_side_sheet_enter_from_right = 0x7f01003a;
  public static int m3_side_sheet_exit_to_left = 0x7f01003b;
  public static int m3_side_sheet_exit_to_right = 0x7f01003c;
  public static int mtrl_bottom_sheet_slide_in = 0x7f01003d;
  public static int mtrl_bottom_sheet_slide_out = 0x7f01003e;
  public static int mtrl_card_lowers_interpolator = 0x7f01003f;
  public static int nav_default_enter_anim = 0x7f010040;
  public static int nav_default_exit_anim = 0x7f010041;
  public static int nav_default_pop_enter_anim = 0x7f010042;
  public static int nav_default_pop_exit_anim = 0x7f010043;
  /**
   * The phoenix_ entries take 18 consecutive values, from 0x0044 to 0x0055, and do not repeat any
   * slide_ id below, even where the suffix matches.
   */
  public static int phoenix_dialog_fade = 0x7f010044;
  public static int phoenix_list_enter_right = 0x7f010045;
  public static int phoenix_list_enter_right_fade_in = 0x7f010046;
  public static int phoenix_list_reveal = 0x7f010047;
  public static int phoenix_slide_down_enter = 0x7f010048;
  public static int phoenix_slide_down_out = 0x7f010049;
  public static int phoenix_slide_in = 0x7f01004a;
  public static int phoenix_slide_in_bottom = 0x7f01004b;
  public static int phoenix_slide_in_left = 0x7f01004c;
  public static int phoenix_slide_in_right = 0x7f01004d;
  public static int phoenix_slide_in_top = 0x7f01004e;
  public static int phoenix_slide_out = 0x7f01004f;
  public static int phoenix_slide_out_bottom = 0x7f010050;
  public static int phoenix_slide_out_left = 0x7f010051;
  public static int phoenix_slide_out_right = 0x7f010052;
  public static int phoenix_slide_out_top = 0x7f010053;
  public static int phoenix_slide_up_enter = 0x7f010054;
  public static int phoenix_slide_up_out = 0x7f010055;
  /**
   * The low half jumps from 0x0055 to 0x0073. Values stay ascending, so a binary search by value
   * over the declared order still works.
   */
  public static int shake = 0x7f010073;
  public static int slide_down_enter = 0x7f010074;
  public static int slide_down_in = 0x7f010075;
  public static int slide_down_out = 0x7f010076;
  public static int slide_in_bottom = 0x7f010077;
  public static int slide_in_left = 0x7f010078;
  public static int slide_in_left_anim = 0x7f010079;
  public static int slide_in_right = 0x7f01007a;
  public static int slide_in_top = 0x7f01007b;
  public static int slide_left_in = 0x7f01007c;
  public static int slide_left_out = 0x7f01007d;
  public static int slide_out_bottom = 0x7f01007e;
  public static int slide_out_left = 0x7f01007f;
  public static int slide_out_right = 0x7f010080;
  public static int slide_out_top = 0x7f010081;
  public static int slide_right_in = 0x7f010082;
  public static int slide_right_out = 0x7f010083;
  public static int slide_up_enter = 0x7f010084;
  public static int slide_up_in = 0x7f010085;
  /**
   * This is the highest value in the table, 0x7f010086. The fields are non-final, so none of them
   * is a compile-time constant and none can serve as a case label in a switch.
   */
  public static int slide_up_out = 0x7f010086;
}
