/*
 * Holds the int IDs of navigation graph resources, one public static int per name, rising by one
 * from 2131820544. Values follow list position, not name order: nav_graph_galmero comes after
 * nav_graph_post_bookings and takes 2131820562.
 */
package com.lannotix.mobile;

/**
 * A graph is loaded by passing one of these IDs to NavController.setGraph or
 * NavHostFragment.create; an ID from another resource class would name something that is not a
 * graph.
 */
public abstract class R$navigation {
    public static int app_nav_graph = 2131820544;
    public static int app_navigation = 2131820545;
    public static int faces_graph = 2131820546;
    public static int miniapps_nav_graph = 2131820547;
    public static int nav_graph = 2131820548;
    public static int nav_graph_account = 2131820549;
    public static int nav_graph_addresses_book = 2131820550;
    public static int nav_graph_addresses_book_v2 = 2131820551;
    public static int nav_graph_big_pay_checkout = 2131820552;
    public static int nav_graph_boarding_pass = 2131820553;
    public static int nav_graph_boarding_pass_v2_direct = 2131820554;
    public static int nav_graph_chat = 2131820555;
    public static int nav_graph_fav_member = 2131820556;
    public static int nav_graph_fav_member_v2 = 2131820557;
    public static int nav_graph_inappfeedback = 2131820558;
    public static int nav_graph_move = 2131820559;
    public static int nav_graph_otp = 2131820560;
    public static int nav_graph_post_bookings = 2131820561;
    public static int nav_graph_galmero = 2131820562;
    public static int nav_graph_rewards = 2131820563;
    public static int nav_graph_rn = 2131820564;
    public static int nav_graph_security_and_connections = 2131820565;
    public static int nav_graph_sso = 2131820566;
    public static int nav_graph_universal_search = 2131820567;
    public static int nav_graph_unlimited_deals = 2131820568;
    /**
     * Last of the 26 IDs: 2131820569 - 2131820544 = 25, so the range has no gaps.
     */
    public static int wallet_nav_graph_wallet = 2131820569;
}
