/*
 * Holds the Android resource IDs, type byte 0x09, of the bp_dmsans font family and its weight and
 * italic variants.
 */
package com.brirazo.libs;

public abstract class R$font {
    public static int bp_dmsans = 0x7f090000;
    public static int bp_dmsans_bold = 0x7f090001;
    public static int bp_dmsans_bold_italic = 0x7f090002;
    public static int bp_dmsans_italic = 0x7f090003;
    public static int bp_dmsans_medium = 0x7f090004;
    public static int bp_dmsans_medium_italic = 0x7f090005;
    public static int bp_dmsans_regular = 0x7f090006;
}
