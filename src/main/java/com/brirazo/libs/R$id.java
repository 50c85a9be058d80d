/*
 * Lists Android ID resources, type byte 0x0a, for fragment destinations, a host fragment and
 * action_ entries whose names pair a source fragment with a target. Destinations and actions share
 * one ID space and one string-sorted order, so each value is unique across both kinds. Callers
 * hand these ints to lookups at run time, since the fields are not final.
 */
package com.brirazo.libs;

/**
 * Abstract holder with static, non-final fields; treat them as read-only, because a reassignment
 * would change every later lookup that reads it.
 */
public abstract class R$id {
    public static int accountLinkFragment = 0x7f0a0047;
    public static int action_accountLinkFragment_to_passCodeFragment = 0x7f0a006a;
    public static int action_accountLinkFragment_to_recovery_code_fragment = 0x7f0a006b;
    public static int action_accountLinkFragment_to_webViewFragment = 0x7f0a006c;
    public static int action_dashBoardFragment_to_accountLinkFragment = 0x7f0a0092;
    public static int action_dashBoardFragment_to_settingsFragment = 0x7f0a0093;
    public static int action_dashBoardFragment_to_topUpFragment = 0x7f0a0094;
    public static int action_dashBoardFragment_to_upgradeFragment = 0x7f0a0095;
    public static int action_mobileFragment_to_otpFragment = 0x7f0a0125;
    public static int action_mobileFragment_to_webViewFragment = 0x7f0a0126;
    public static int action_otpFragment_to_accountLinkFragment = 0x7f0a0132;
    public static int action_passCodeFragment_to_accountLinkFragment = 0x7f0a0133;
    public static int action_passCodeFragment_to_dashBoardFragment = 0x7f0a0134;
    public static int action_passCodeFragment_to_reviewDetailsFragment = 0x7f0a0135;
    public static int action_recoveryCodeFragment_to_webViewFragment = 0x7f0a013d;
    public static int action_recoveryFragment_to_accountLinkFragment = 0x7f0a013e;
    public static int action_reviewDetailFragment_to_dashBoardFragment = 0x7f0a0144;
    public static int action_reviewFragment_to_accountLinkFragment = 0x7f0a0145;
    public static int action_reviewFragment_to_webViewFragment = 0x7f0a0146;
    public static int action_router_fragment_to_dashboard_Fragment = 0x7f0a0147;
    public static int action_router_fragment_to_mobile_number_Fragment = 0x7f0a0148;
    public static int action_router_fragment_to_otp_Fragment = 0x7f0a0149;
    public static int action_setUpFragment_to_mobileNumberFragment = 0x7f0a0150;
    public static int action_setUpFragment_to_otpFragment = 0x7f0a0151;
    public static int action_settingsFragment_to_webViewFragment = 0x7f0a0152;
    /**
     * Name carries only a target, and it sorts among the others by its full name, giving
     * 0x7f0a01a4 between the settings and upgrade actions.
     */
    public static int action_to_passCodeFragment = 0x7f0a01a4;
    public static int action_upgradeFragment_to_webViewFragment = 0x7f0a01bc;
    public static int dashBoardFragment = 0x7f0a0425;
    public static int mobileNumberFragment = 0x7f0a081c;
    /**
     * Only entry named for a host rather than a destination or an action; its ID is 0x7f0a084b.
     */
    public static int my_nav_host_fragment = 0x7f0a084b;
    public static int otpFragment = 0x7f0a08cd;
    public static int passCodeFragment = 0x7f0a08e5;
    public static int recoveryCodeFragment = 0x7f0a0971;
    public static int reviewDetailsFragment = 0x7f0a09a3;
    public static int routerFragment = 0x7f0a09cc;
    public static int setUpFragment = 0x7f0a0a3a;
    public static int settingsFragment = 0x7f0a0a3f;
    public static int topUpFragment = 0x7f0a0bbc;
    public static int upgradeFragment = 0x7f0a0cad;
    /**
     * Target of several action_ entries above, each of which has its own ID separate from this
     * one.
     */
    public static int webViewFragment = 0x7f0a0d03;
}
