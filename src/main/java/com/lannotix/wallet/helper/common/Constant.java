package com.lannotix.wallet.helper.common;

import androidx.annotation.Keep;

/**
 * App constant
 */
@Keep
public class Constant {
    /**
     * Toggle between simulate mode and live mode
     */
    public static final boolean SIMULATE_MODE = false;

    /**
     * Success
     */
    public static final int RESULT_OK = -1;

    /**
     * Cancelled
     */
    public static final int RESULT_CANCELED = 0;

    /**
     * Back to previous screen.
     */
    public static final int RESULT_BACK = -2;

    /**
     * Server has success response
     */
    public static final int HTTP_STATUS_CODE_OK = 200;

    /**
     * Error 302 - session timeout
     */
    public static final int HTTP_STATUS_CODE_SESSION_TIMEOUT = 302;

    /**
     * Error 408 - server unrecoverable error
     */
    public static final int HTTP_STATUS_CODE_UNRECOVERABLE_ERROR = 408;

    /**
     * Error 500 - server internal server error
     */
    public static final int HTTP_STATUS_CODE_INTERNAL_SERVER_ERROR = 500;

    /**
     * Wallet service error codes
     */
    public static final String SERVICE_ERRCD_NETWORK_UNAVAILABLE = "1000";
    /**
     * Service error codes are Strings, so compare them with equals. The int 1000 alert tag is a
     * separate value from "1000".
     */
    public static final String SERVICE_ERRCD_SESSION_TIMEOUT = "2002";
    public static final String SERVICE_ERRCD_MOBILE_UNEXPECTED_EXCEPTION = "9994";
    public static final String SERVICE_ERRCD_SERVER_UNEXPECTED_EXCEPTION = "9996";

    /**
     * Wallet specific alert tag
     */
    public static final int WALLET_ALERT_TAG_APPLICATION_ERROR = 1000;

    // Test App
    /**
     * Test App - log and sp specific
     */
    public static final String WALLET_TEST_APP_TAG = "WalletTestApp-Internal";
    /**
     * SharedPreferences file name passed to the TestAppUtil helpers. Renaming it leaves values
     * saved under the old name unread.
     */
    public static final String WALLET_TEST_APP_SP = "SHARED_PREFERENCES_TEST_APP";

    /**
     * Test App - sp key value specific
     */
    public static final String WALLET_TEST_APP_SP_KEY_SELECTED_ENVIRONMENT = "SELECTED_ENVIRONMENT";
    /**
     * Keys inside that file. Renaming a key orphans any value already stored under it.
     */
    public static final String WALLET_TEST_APP_SP_KEY_PARTNERID = "PARTNER_ID";
    public static final String WALLET_TEST_APP_SP_KEY_WALLET_ID = "WALLET_ID";

    /*
    * Spending Activity request code
    * */
    public static final int ACTIVITY_REQUEST_CODE_SPENDING_SHOW_QR = 1002;
    /**
     * Request codes must stay distinct so a result can be matched to the scan or show screen.
     */
    public static final int ACTIVITY_REQUEST_CODE_SPENDING_SCAN_QR = 1001;
}
