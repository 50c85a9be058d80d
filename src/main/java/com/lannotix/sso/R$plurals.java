/*
 * Holds only public static int fields whose values share the upper half 0x7f12 and strictly
 * increase. Like the other holders, the fields are not final, so callers read them at run time
 * rather than having them inlined.
 */
package com.lannotix.sso;

public abstract class R$plurals {
  public static int exo_controls_fastforward_by_amount_description = 0x7f120000;

  public static int exo_controls_rewind_by_amount_description = 0x7f120001;

  public static int invalid_otp = 0x7f120002;

  /**
   * The 19 joda_time_android_ entries fill 0x0003 to 0x0015 without a gap (0x0015 − 0x0003 + 1 =
   * 19).
   */
  public static int joda_time_android_abbrev_in_num_days = 0x7f120003;

  public static int joda_time_android_abbrev_in_num_hours = 0x7f120004;

  public static int joda_time_android_abbrev_in_num_minutes = 0x7f120005;

  public static int joda_time_android_abbrev_in_num_seconds = 0x7f120006;

  public static int joda_time_android_abbrev_num_days_ago = 0x7f120007;

  public static int joda_time_android_abbrev_num_hours_ago = 0x7f120008;

  public static int joda_time_android_abbrev_num_minutes_ago = 0x7f120009;

  public static int joda_time_android_abbrev_num_seconds_ago = 0x7f12000a;

  public static int joda_time_android_duration_hours = 0x7f12000b;

  public static int joda_time_android_duration_minutes = 0x7f12000c;

  public static int joda_time_android_duration_seconds = 0x7f12000d;

  public static int joda_time_android_in_num_days = 0x7f12000e;

  public static int joda_time_android_in_num_hours = 0x7f12000f;

  public static int joda_time_android_in_num_minutes = 0x7f120010;

  public static int joda_time_android_in_num_seconds = 0x7f120011;

  public static int joda_time_android_num_days_ago = 0x7f120012;

  public static int joda_time_android_num_hours_ago = 0x7f120013;

  public static int joda_time_android_num_minutes_ago = 0x7f120014;

  public static int joda_time_android_num_seconds_ago = 0x7f120015;

  /**
   * 0x7f120016 has no field here, because the value after joda_time_android_num_seconds_ago
   * (0x7f120015) is this 0x7f120017.
   */
  public static int mtrl_badge_content_description = 0x7f120017;

  /**
   * The three otp_try_again_ entries take the last values, 0x0018 to 0x001a, in hour, minute,
   * second order.
   */
  public static int otp_try_again_hour = 0x7f120018;

  public static int otp_try_again_minute = 0x7f120019;

  public static int otp_try_again_second = 0x7f12001a;
}
