/*
 * Holds the int IDs of menu resources, one public static int per name, rising by one from
 * 2131689472 to 2131689486 in alphabetical name order.
 */
package com.lannotix.mobile;

/**
 * Each ID is what MenuInflater.inflate takes, usually inside onCreateOptionsMenu, to fill a Menu
 * with that menu's items.
 */
public abstract class R$menu {
    public static int brirazo_menu_settings = 2131689472;
    public static int intro_menu = 2131689473;
    public static int menu_chat_broadcast_channel = 2131689474;
    public static int menu_chat_community = 2131689475;
    public static int menu_chat_conversation = 2131689476;
    public static int menu_close = 2131689477;
    public static int menu_group_channel = 2131689478;
    public static int menu_more_actions = 2131689479;
    public static int menu_more_actions_white = 2131689480;
    public static int menu_orders_landing_page = 2131689481;
    public static int menu_qr = 2131689482;
    public static int menu_verification = 2131689483;
    public static int moe_debugger_share_menu = 2131689484;
    public static int ucrop_menu_activity = 2131689485;
    public static int wallet_menu_settings = 2131689486;
}
