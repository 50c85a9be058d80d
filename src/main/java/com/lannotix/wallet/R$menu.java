/*
 * Holds menu resource ids as static int fields, one per menu, looked up by field name; the fields
 * are not final, so their values can be assigned at run time.
 */
package com.lannotix.wallet;

public abstract class R$menu {
    public static int brirazo_menu_settings = 2131689472;
    public static int menu_chat_broadcast_channel = 2131689474;
    public static int menu_chat_community = 2131689475;
    public static int menu_chat_conversation = 2131689476;
    public static int menu_close = 2131689477;
    public static int menu_group_channel = 2131689478;
    public static int menu_more_actions = 2131689479;
    public static int menu_more_actions_white = 2131689480;
    public static int menu_orders_landing_page = 2131689481;
    public static int menu_qr = 2131689482;
    public static int moe_debugger_share_menu = 2131689484;
    public static int wallet_menu_settings = 2131689486;
}
