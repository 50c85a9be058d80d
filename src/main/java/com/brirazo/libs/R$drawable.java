/*
 * Maps each named drawable resource to its Android resource ID, all with package byte 0x7f and
 * type byte 0x08. A resource lookup with one of these IDs yields the drawable itself, which this
 * class never holds.
 */
package com.brirazo.libs;

/**
 * Same shape as the other resource holders here: abstract, with static non-final int fields that
 * are read at run time and cannot be switch case labels.
 */
public abstract class R$drawable {
    public static int brirazo_airasia_icon = 0x7f080144;
    public static int brirazo_alert_icon = 0x7f080145;
    public static int brirazo_back_arrow = 0x7f080146;
    public static int brirazo_backspace = 0x7f080147;
    public static int brirazo_calendar_month = 0x7f080148;
    public static int brirazo_check_circle = 0x7f080149;
    public static int brirazo_chevron_right = 0x7f08014a;
    public static int brirazo_close = 0x7f08014b;
    public static int brirazo_close_24px = 0x7f08014c;
    public static int brirazo_copy_icon = 0x7f08014d;
    public static int brirazo_credit_card = 0x7f08014e;
    public static int brirazo_credit_card_limit = 0x7f08014f;
    public static int brirazo_credit_card_upgrade = 0x7f080150;
    public static int brirazo_dashboard_lite = 0x7f080151;
    public static int brirazo_dashboard_logo = 0x7f080152;
    public static int brirazo_down_arrow = 0x7f080153;
    public static int brirazo_footer_logo = 0x7f080154;
    public static int brirazo_get_help = 0x7f080155;
    public static int brirazo_home = 0x7f080156;
    public static int brirazo_info = 0x7f080157;
    public static int brirazo_link_off = 0x7f080158;
    public static int brirazo_notifications_icon = 0x7f080159;
    public static int brirazo_plus_icon = 0x7f08015a;
    public static int brirazo_recovery_code = 0x7f08015b;
    /**
     * Entry 0x015d follows 0x015b on the line above, so consecutive fields need not have
     * consecutive IDs.
     */
    public static int brirazo_right_arrow = 0x7f08015d;
    public static int brirazo_round_airasia = 0x7f08015e;
    public static int brirazo_round_arrow = 0x7f08015f;
    public static int brirazo_round_brirazo = 0x7f080160;
    public static int brirazo_round_copy = 0x7f080161;
    public static int brirazo_security_icon = 0x7f080162;
    public static int brirazo_session_timeout = 0x7f080164;
    public static int brirazo_settings_icon = 0x7f080165;
    public static int brirazo_top_up_icon = 0x7f080168;
    public static int brirazo_unlink = 0x7f08016a;
    public static int brirazo_virtual_card = 0x7f08016b;
    public static int brirazo_warning_amber = 0x7f08016c;
    /**
     * Only field without the brirazo_ prefix; it still sorts after them by name and carries the
     * highest index, 0x049c.
     */
    public static int icon_generic_dialog_app_update = 0x7f08049c;
}
