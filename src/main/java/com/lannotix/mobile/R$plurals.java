/*
 * Holds the int IDs of plurals resources, one public static int per name, rising by one from
 * 2131886080 in alphabetical name order. Each ID names a set of strings chosen by a count rather
 * than a single string.
 */
package com.lannotix.mobile;

/**
 * Read a plural with Resources.getQuantityString(id, quantity, args): the quantity only picks the
 * plural form, so a placeholder in the text stays unfilled unless the count is also passed as a
 * format argument, as in getQuantityString(R$plurals.invalid_otp, 3, 3).
 */
public abstract class R$plurals {
    public static int exo_controls_fastforward_by_amount_description = 2131886080;
    public static int exo_controls_rewind_by_amount_description = 2131886081;
    public static int invalid_otp = 2131886082;
    public static int joda_time_android_abbrev_in_num_days = 2131886083;
    public static int joda_time_android_abbrev_in_num_hours = 2131886084;
    public static int joda_time_android_abbrev_in_num_minutes = 2131886085;
    public static int joda_time_android_abbrev_in_num_seconds = 2131886086;
    public static int joda_time_android_abbrev_num_days_ago = 2131886087;
    public static int joda_time_android_abbrev_num_hours_ago = 2131886088;
    public static int joda_time_android_abbrev_num_minutes_ago = 2131886089;
    public static int joda_time_android_abbrev_num_seconds_ago = 2131886090;
    public static int joda_time_android_duration_hours = 2131886091;
    public static int joda_time_android_duration_minutes = 2131886092;
    public static int joda_time_android_duration_seconds = 2131886093;
    public static int joda_time_android_in_num_days = 2131886094;
    public static int joda_time_android_in_num_hours = 2131886095;
    public static int joda_time_android_in_num_minutes = 2131886096;
    public static int joda_time_android_in_num_seconds = 2131886097;
    public static int joda_time_android_num_days_ago = 2131886098;
    public static int joda_time_android_num_hours_ago = 2131886099;
    public static int joda_time_android_num_minutes_ago = 2131886100;
    public static int joda_time_android_num_seconds_ago = 2131886101;
    public static int members_pretty_count = 2131886102;
    public static int mtrl_badge_content_description = 2131886103;
    public static int otp_try_again_hour = 2131886104;
    public static int otp_try_again_minute = 2131886105;
    public static int otp_try_again_second = 2131886106;
    /**
     * Last of the 28 IDs: 2131886107 - 2131886080 = 27, so none is skipped between the first field
     * and this one.
     */
    public static int sb_text_channel_typing_indicator = 2131886107;
}
