/*
 * Holds the int IDs of array resources, one public static int per name, rising by one from
 * 2130903040 to 2130903050 in alphabetical name order.
 */
package com.lannotix.mobile;

/**
 * Read an array with Resources.getStringArray, getIntArray or obtainTypedArray, whichever matches
 * its items.
 */
public abstract class R$array {
    public static int acc_passes_tabs = 2130903040;
    public static int com_google_android_gms_fonts_certs = 2130903041;
    public static int com_google_android_gms_fonts_certs_dev = 2130903042;
    public static int com_google_android_gms_fonts_certs_prod = 2130903043;
    public static int emergency_relationship = 2130903044;
    public static int exo_controls_playback_speeds = 2130903045;
    public static int guardian_relationship = 2130903046;
    public static int menu_section_currency_acc = 2130903047;
    public static int menu_section_currency_key_acc = 2130903048;
    public static int menu_section_language_acc = 2130903049;
    public static int report_categories = 2130903050;
}
