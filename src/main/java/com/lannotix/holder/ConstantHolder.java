package com.lannotix.holder;

import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;

/**
 * The legacy screens' constants: journey, value pack, stops and date types, and the intent,
 * bundle, broadcast and cache keys they share. The environment's endpoints and keys come from the
 * core holder; the legacy server's URLs are its paths on this machine's local server (the
 * "lannotix.server" setting).
 */
public class ConstantHolder extends com.lannotix.core.holder.ConstantHolder {

    public static String getBaseUrl() {
        return LocalServer.INSTANCE.baseUrl("acme");
    }

    public static String getWebHost() {
        return LocalServer.INSTANCE.getHost();
    }

    /** The legacy server's one endpoint; each request names its action code. */
    public static final String MOBILE_URL = getBaseUrl() + "mobile";
    public static final String PHP_PAGE = getBaseUrl();
    public static final String IMAGE_BASE_URL = getBaseUrl() + "images/";
    public static final String THUMBNAIL_BASE_URL = IMAGE_BASE_URL + "thumbnails/";
    public static final String imageBaseUrl = IMAGE_BASE_URL;

    /** Hosts whose pages are the payment gateway's. */
    public static final List<String> paymentHosts = Arrays.asList(LocalServer.INSTANCE.getHost().split(":")[0]);

    /** Emarsys' endpoints by URL type: 2 is message_open. */
    public static String getEmarsysUrlType(int urlType) {
        return LocalServer.INSTANCE.baseUrl("emarsys") + (urlType == 2 ? "message_open" : urlType == 1 ? "login" : "");
    }

    public enum JOURNEY_TYPE {
        ALL,
        DEPART,
        RETURN
    }

    public enum VALUE_PACK_TYPE {
        VALUE_PACK,
        VALUE_PACK_24HRS,
        VALUE_PACK_US,
        VALUE_PACK_US_24HRS
    }

    /** StationsFilterDialog maps its radio buttons by index onto the first three; NO_SELECTION is none checked. */
    public enum STOPS_SELECTION_TYPE {
        DIRECT_STOP,
        MAX_ONE_STOP,
        ANY_STOPS,
        NO_SELECTION
    }

    public enum GET_DATE_TYPE {
        SEARCH_DATE,
        BOARDING_LIST_DATE,
        BOARDING_PASS_DATE,
        BOARDING_PASS_DETAIL_DATE
    }

    /**
     * Kiosk mode of the boarding pass (one passenger's pass, the kiosks' bag-tag QR code) and the
     * e-boarding pass's print-receipt notice: no setting of this version turns them on.
     */
    public static boolean isKioskEnabled() {
        return false;
    }

    public static boolean isPrintReceiptAlertEnabled() {
        return false;
    }

    /** The status request the session service sends next. */
    public static int requestType;

    /** Set while a flight search goes straight to the results (the date graph then skips its next step). */
    public static boolean directSearch;

    public static boolean isDirectSearch() {
        return directSearch;
    }

    public static final String SIGN_UP_TYPE = "SIGN_UP_TYPE";
    public static final String SIGNUP_SOURCE = "SIGNUP_SOURCE";
    public static final String EXTRA_SIGNUP_DATA = "EXTRA_SIGNUP_DATA";
    public static final String COMING_FROM_SIGNUP = "COMING_FROM_SIGNUP";
    public static final String COMING_FROM_HIDE_OPTIONS = "COMING_FROM_HIDE_OPTIONS";
    public static final String kSourcePage = "kSourcePage";
    public static final String kFaceData = "kFaceData";
    public static final String kFaceImage = "kFaceImage";
    public static final String FILE_PATH = "FILE_PATH";
    public static final String VIDEO_PATH = "VIDEO_PATH";
    public static final String VIDEO_ROTATION = "VIDEO_ROTATION";

    public static final String ACTION_FINISH = "com.lannotix.ACTION_FINISH";
    public static final String ACTION_RELOAD = "com.lannotix.ACTION_RELOAD";
    public static final String ACTION_SESSION = "com.lannotix.ACTION_SESSION";
    public static final String ACTION_SEARCH_CLICKED = "com.lannotix.ACTION_SEARCH_CLICKED";
    public static final String ACTION_CLOSE_RN_SCREEN = "com.lannotix.ACTION_CLOSE_RN_SCREEN";

    public static final String BOARDING_PASS_CACHE_KEY = "BOARDING_PASS_CACHE_KEY";
    public static final String BOOKINGS_CACHE_KEY = "BOOKINGS_CACHE_KEY";
    public static final String BOOKING_INFO_KEY = "BOOKING_INFO_KEY";
    public static final String KEY_BOOKING_INFO = "KEY_BOOKING_INFO";
    public static final String CACHED_ACTIVITIES = "CACHED_ACTIVITIES";
    public static final String CACHED_POPULAR_DESTINATIONS = "CACHED_POPULAR_DESTINATIONS";
    public static final String UPCOMING_KEY = "UPCOMING_KEY";
    public static final String FLOWN_KEY = "FLOWN_KEY";
}
