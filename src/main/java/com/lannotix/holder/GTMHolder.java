/*
 * Pushes analytics values into the Google Tag Manager data layer. Every tracking method goes
 * through trackAction. trackAction first calls flushData, which pushes a map resetting a fixed set
 * of keys to null or 0 and filling in the member id, country, site language and country, and app
 * version. It then pushes the caller's own map, so each event lands on top of a fresh reset. The
 * public helpers only build those maps, each with its own "event" value. trackCustomerID also sets
 * or clears the user id on the Facebook AppEventsLogger. The class keeps no state of its own; the
 * data layer and the preference helper are fetched on each call.
 */
package com.lannotix.holder;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lannotix.core.helper.CoreConstantHelper;
import com.lannotix.core.utils.prefrences.IPreferenceHelper;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

import java.util.HashMap;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

@Deprecated
public abstract class GTMHolder {
    public static void flushData(
            Context context) {
    /*
    For Analytics
     */
        if (context == null) {
            // Without a context neither TagManager nor the package info can be reached, so nothing
            // is pushed.
            return;
        }

        // Fetched from Koin's global container on every call rather than held in a field.
        IPreferenceHelper peopleAppPreferenceHelper = KoinJavaComponent.get(IPreferenceHelper.class);
        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
        // Each key maps to itself, so the lookup further down leaves languageCode unchanged
        // whether or not it is listed.
        Map siteLocaleMap = new HashMap<String, String>();

        siteLocaleMap.put("id-ID", "id-ID"); // Indonesia
        siteLocaleMap.put("ms-MY", "ms-MY"); // Malaysia
        siteLocaleMap.put("en-GB", "en-GB");
        siteLocaleMap.put("vi-VN", "vi-VN"); // Vietnam
        siteLocaleMap.put("th-TH", "th-TH"); // Thailand
        siteLocaleMap.put("zh-HK", "zh-HK"); // HKG-CN
        siteLocaleMap.put("zh-TW", "zh-TW"); // Taiwan
        siteLocaleMap.put("zh-CN", "zh-CN"); // Mainland-CN
        siteLocaleMap.put("ko-KR", "ko-KR"); // South Korea
        siteLocaleMap.put("ja-JP", "ja-JP"); // Japan

        // Pushing these keys as null replaces whatever an earlier event left under them in the
        // data layer.
        Map<String, Object> dataMap = new HashMap<String, Object>();

        dataMap.put("eventCallback", null);
        dataMap.put("ecommerce", null);
        dataMap.put("event", null);
        dataMap.put("screenName", null);
        dataMap.put("currencyCode", null);
        dataMap.put("purchase", null);

        // Check in
        dataMap.put("checkinTransactionId", null);
        dataMap.put("checkinDaysAhead", null);
        dataMap.put("impression", null);

        dataMap.put("originId", null);
        dataMap.put("originCountry", null);
        dataMap.put("destinationId", null);
        dataMap.put("destinationCountry", null);
        dataMap.put("revenueUSD", null);

        // Flight search
        dataMap.put("searchedFlightType", null);
        dataMap.put("bookingPage", null);
        dataMap.put("searchedOriginAirportCode", null);
        dataMap.put("searchedDestinationAirportCode", null);
        dataMap.put("searchedFlightStartDate", null);
        dataMap.put("searchedFlightEndDate", null);
        dataMap.put("searchedLeadDays", null);
        dataMap.put("flightSearch", null);

        // Payment
        dataMap.put("paymentMethod", null);
        dataMap.put("paymentStatus", null);
        dataMap.put("paymentCode", null);

        // Event details
        dataMap.put("eventDetails.action", null);
        dataMap.put("eventDetails.category", null);
        dataMap.put("eventDetails.label", null);
        // The numeric value keys are reset to 0 rather than null.
        dataMap.put("eventDetails.value", 0);

        // Timing details
        dataMap.put("timingDetails.var", null);
        dataMap.put("timingDetails.category", null);
        dataMap.put("timingDetails.value", 0);

        // Exception details
        dataMap.put("exception.description", null);
        dataMap.put("exception.isFatal", null);

        dataMap.put("bookingPNR", null);

        // Falls back to an empty string when no loyalty id is stored; getUserLoyalty is called up
        // to twice.
        dataMap.put("memberId", peopleAppPreferenceHelper.getUserLoyalty() == null ? "" : peopleAppPreferenceHelper.getUserLoyalty());


        dataMap.put("country", CoreConstantHelper.getGeoCountryCode(peopleAppPreferenceHelper)); // Default value should be geo country code

        String languageCode = peopleAppPreferenceHelper.getLanguageOrDefault();
        languageCode = siteLocaleMap.get(languageCode) != null ? (String) siteLocaleMap.get(languageCode) : languageCode;
        // Null or empty codes go to the else branch. "en-GB" splits into ["en", "GB"], giving
        // siteLanguage "en" and siteCountry "GB". "fr" splits into ["fr"], so siteCountry falls
        // back to the geo country code.
        String[] languageParts = (languageCode == null || languageCode.isEmpty()) ? null : languageCode.split("-");
        // A code made only of dashes, such as "-", splits into an empty array and also takes the
        // else branch.
        if (languageParts != null && languageParts.length > 0) {

            dataMap.put("siteLanguage", languageParts[0]);

            dataMap.put("siteCountry", languageParts.length > 1 ? languageParts[1] : CoreConstantHelper.getGeoCountryCode(peopleAppPreferenceHelper)); // Default value should be geo country code
        } else {

            dataMap.put("siteLanguage", CoreConstantHelper.getSiteLanguage(peopleAppPreferenceHelper));

            dataMap.put("siteCountry", CoreConstantHelper.getGeoCountryCode(peopleAppPreferenceHelper)); // Default value should be geo country code
        }

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // For versionName "2.1" and versionCode 30 this builds "V2.1 (30)".
            String appVersionBuild = "V" + packageInfo.versionName + " (" + packageInfo.versionCode + ")";
            LogHelper.debug("appVersionBuild = " + appVersionBuild);
            dataMap.put("appVersionBuild", appVersionBuild);
        } catch (PackageManager.NameNotFoundException e) {
            LogHelper.error("GTMHolder, flushData(Context), NameNotFoundException: " + e.getMessage());
        }

        // Always the fixed text "NA".
        dataMap.put("backendVersion", "NA");

        LogHelper.debug("pushing GTM = " + dataMap.toString());

        dataLayer.push(dataMap);

    }

    /**
     * Does nothing when context or data is null. flushData must run before data is pushed; in the
     * other order the reset would wipe out the caller's keys.
     */
    public static void trackAction(Context context, Map<String, Object> data) {
        if (context == null || data == null) {
            return;
        }
        flushData(context);
        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
        // Goes to the same data layer flushData just pushed to, so data's keys override the reset
        // values.
        dataLayer.push(data);
        LogHelper.debug("[GTM] Action trackAction = " + data);
    }

    /** A tap or other event of a legacy screen: its category, action and label. */
    public static void pushEvent(Context context, String category, String action, String label) {
        trackAction(context, eventData(category, action, label));
    }

    private static Map<String, Object> eventData(String category, String action, String label) {
        Map<String, Object> data = new HashMap<>();
        // The event name "trackEvent" is shared by both pushEvent overloads and the six-argument
        // trackEvent.
        data.put("event", "trackEvent");
        data.put("eventDetails.category", category);
        data.put("eventDetails.action", action);
        data.put("eventDetails.label", label);
        return data;
    }

    public static void trackCustomerID(Context context, String customerID) {
        // The login map comes from ConstantHelper and is pushed even when customerID is null.
        trackAction(context, ConstantHelper.INSTANCE.GTMLogin(customerID));

        // A non-null id is set as the Facebook app-events user id; null clears it.
        if (customerID != null) {
            AppEventsLogger.setUserID(customerID);
        } else {
            AppEventsLogger.clearUserID();
        }
    }

    /**
     * The visit's tracking ids (the legacy server's ACME session cookie, the device's Android id,
     * the Analytics client id), pushed like any other action.
     */
    public static void sendTrackingIds(Context context, String sessionId, String androidId, String clientId) {
        Map<String, Object> data = new HashMap<>();
        data.put("event", "trackingIds");
        // The session id is pushed under the key "ttt".
        data.put("ttt", sessionId);
        data.put("androidId", androidId);
        data.put("gaClientId", clientId);
        trackAction(context, data);
    }

    /** The screen view of a legacy screen, pushed like any other action. */
    public static void trackScreen(Context context, String screenName) {
        Map<String, Object> data = new HashMap<>();
        // The screen name replaces the null that flushData just pushed for "screenName".
        data.put("event", "openScreen");
        data.put("screenName", screenName);
        trackAction(context, data);
    }

    /**
     * An event of a legacy screen, pushed like any other action with its screen and the
     * eventDetails keys that flushData resets. The preferences are not read: the data layer's
     * member and site keys come from flushData.
     */
    public static void pushEvent(Context context, SharedPreferences preferences, String screenName,
                                 String category, String action, String label) {
        Map<String, Object> data = eventData(category, action, label);
        // Adds the screen on top of eventData's category, action and label, so the push fills four
        // of the keys flushData resets.
        data.put("screenName", screenName);
        trackAction(context, data);
    }

    /** The same push as pushEvent. */
    public static void trackEvent(Context context, SharedPreferences preferences, String screenName,
                                  String category, String action, String label) {
        pushEvent(context, preferences, screenName, category, action, label);
    }

    /** An event with only its name, such as "otp_error". */
    public static void trackEvent(Context context, String eventName) {
        Map<String, Object> data = new HashMap<>();
        // Only "event" is set, so every other key keeps the value flushData just pushed.
        data.put("event", eventName);
        trackAction(context, data);
    }
}
