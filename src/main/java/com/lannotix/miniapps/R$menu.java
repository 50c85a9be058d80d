/*
 * Holds four menu resource ID values as public static, non-final int fields.
 */
package com.lannotix.miniapps;

public abstract class R$menu {
  public static int menu_close = 2131689477;

  public static int menu_more_actions = 2131689479;

  public static int menu_more_actions_white = 2131689480;

  public static int moe_debugger_share_menu = 2131689484;
}
