/*
 * Names each font resource with an int id in the 0x7f09 range through non-final public static
 * fields. The values climb by one, from 0x7f090007 to 0x7f090017, with no gaps.
 */
package com.lannotix.core;

public abstract class R$font {
  public static int dmsans = 0x7f090007;
  public static int dmsans_bold = 0x7f090008;
  public static int dmsans_bold_italic = 0x7f090009;
  public static int dmsans_italic = 0x7f09000a;
  public static int dmsans_medium = 0x7f09000b;
  public static int dmsans_medium_italic = 0x7f09000c;
  public static int dmsans_regular = 0x7f09000d;
  public static int hero_new_regular = 0x7f09000e;
  public static int libre_baskerville_regular = 0x7f09000f;
  /**
   * The phoenix_dmsans entries repeat the seven dmsans names under their own ids (0x0010 to
   * 0x0016), so the two sets are separate resources.
   */
  public static int phoenix_dmsans = 0x7f090010;
  public static int phoenix_dmsans_bold = 0x7f090011;
  public static int phoenix_dmsans_bold_italic = 0x7f090012;
  public static int phoenix_dmsans_italic = 0x7f090013;
  public static int phoenix_dmsans_medium = 0x7f090014;
  public static int phoenix_dmsans_medium_italic = 0x7f090015;
  public static int phoenix_dmsans_regular = 0x7f090016;
  public static int roboto_medium_numbers = 0x7f090017;
}
