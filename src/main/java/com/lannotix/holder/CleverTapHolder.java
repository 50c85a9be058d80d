/*
 * Puts static entry points in front of the CleverTap SDK. Every method that uses the shared
 * CleverTapAPI in instance assigns it on first use, so no separate setup call is needed. The map
 * builders return fresh property maps for recordEvent. showInbox, updateLocation and
 * setInboxListener work directly on SDK fields and queue SDK task objects.
 * registerActivityCallbacks and createNotificationChannel call static SDK methods without touching
 * instance.
 */
package com.lannotix.holder;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;

import com.lannotix.mobile.GlobalApplication;
import com.lannotix.mobile.R;
import com.lannotix.util.LogHelper;
import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CTInboxActivity;
import com.clevertap.android.sdk.CTInboxListener;
import com.clevertap.android.sdk.CTInboxStyleConfig;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.CleverTapAPI$19;
import com.clevertap.android.sdk.CleverTapAPI$46;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.Logger;
import com.clevertap.android.sdk.PushType;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

public class CleverTapHolder {

    /**
     * Shared by every method that calls the SDK. Each assigns it from CleverTapAPI.ǃ with the
     * application context while it is null, except pushUserProfile, which uses the context it is
     * given.
     */
    private static CleverTapAPI instance;

    public static void registerActivityCallbacks(Application application){
        ActivityLifecycleCallback.ǃ(application);
    }

    /**
     * Hands the bundle to instance.Ι once instance is assigned.
     */
    public static void handleNotificationBundle(Bundle bundle){
        if(instance == null){
            instance = CleverTapAPI.ǃ(GlobalApplication.getAppContext());
        }
        instance.Ι(bundle);
    }

    public static void pushUserProfile(Context context){
        if(instance == null){
            instance = CleverTapAPI.ǃ(context);
        }
        // Every value comes from the shared preferences file. A missing key becomes an empty
        // string, except locale, which falls back to "en-GB". Both opt-in properties are always
        // sent as "Y", whatever is stored.
        SharedPreferences pref = GlobalApplication.getAppContext().getSharedPreferences
                ("AIRASIAAPP", Context.MODE_PRIVATE);
        //set the user profile
        Map<String, Object> userProps = new HashMap<>();
        String userFname = pref.getString("USER_FNAME","");
        String userLname = pref.getString("USER_LNAME","");
        String userEmail = pref.getString("USER_PERSONALEMAIL","");
        String bigId = pref.getString("USER_LOYALTY_ID", "");
        String gaid = pref.getString("ads_id", "");

        String countryRegion = pref.getString("user_ip_country","");
        String language = pref.getString("locale","en-GB");
        userProps.put("Big Member ID", bigId);
        userProps.put("First Name", userFname);
        userProps.put("Last Name", userLname);
        userProps.put("Email", userEmail);
        userProps.put("Country / Region", countryRegion);
        userProps.put("Language & Culture Code", language);
        userProps.put("GAID", gaid);
        userProps.put("Email - Opt-in / Opt-out", "Y");
        userProps.put("Push - Opt-in / Opt-out", "Y");
        LogHelper.log("CleverTap: " + userProps);
        // Warns when a custom CleverTap ID is configured in the manifest
        if (instance.ɩ.ɹ()) {
            Logger.ı("CLEVERTAP_USE_CUSTOM_ID has been specified in the AndroidManifest.xml Please call onUserlogin() and pass a custom CleverTap ID");
        }
        // The map is passed to instance.Ι after the warning check, so the profile is sent even
        // when that warning is logged.
        instance.Ι(userProps);
    }

    public static void createNotificationChannel(String channelId, String channelName, String channelDescription){
        CleverTapAPI.ι(GlobalApplication.getAppContext(), channelId, channelName, channelDescription);
    }

    /**
     * Returns a new map on each call with all nine tile action properties set to "N", so a caller
     * can change entries without affecting other calls.
     */
    public static Map<String, Object> getTileActionEvents(){
        Map<String, Object> tileEvent = new HashMap<>();
        tileEvent.put( "BriraZo Action", "N");
        tileEvent.put( "Flights Tile Action", "N");
        tileEvent.put( "Other Airlines Tile Action", "N");
        tileEvent.put( "Hotels Tile Action", "N");
        tileEvent.put( "SNAP Tile Action", "N");
        tileEvent.put( "Activities Tile Action", "N");
        tileEvent.put( "Duty Free Tile Action", "N");
        tileEvent.put( "Travel Protection Tile Action", "N");
        tileEvent.put( "Deals Tile Action", "N");

        return tileEvent;
    }

    public static Map<String, Object> getBigMemberIdProps(String bigMemberId){
        Map<String, Object> memberIdProps = new HashMap<>();
        memberIdProps.put("BIG Member ID",bigMemberId);

        return memberIdProps;
    }

    /**
     * Returns a new map on each call with all six signup outcome properties set to "N".
     */
    public static Map<String, Object> getSignupEventProps(){
        Map<String, Object> signupEvent = new HashMap<>();
        signupEvent.put( "Email Signup Successful", "N");
        signupEvent.put( "Facebook Signup Successful", "N");
        signupEvent.put( "Google Signup Successful", "N");
        signupEvent.put( "WeChat Signup Successful", "N");
        signupEvent.put( "Apple ID Successful", "N");
        signupEvent.put( "Signup Failed", "N");

        return signupEvent;
    }

    /**
     * Route Type, Length of Stay and Flight Type get the fixed values "short_haul", "3" and "OW"
     * whatever the arguments. Dates go in as Date objects and passenger counts as integers.
     */
    public static Map<String, Object> getFlightSearchProps(String originAirport, String destinationAirport,
                                                           String originCountry, String destinationCountry, String journeyType,
                                                           Date departDate, Date returnDate, int adult, int kid, int infant, String promoCode) {
        Map<String, Object> flightSearchEvent = new HashMap<>();
        flightSearchEvent.put( "Origin Airport", originAirport);
        flightSearchEvent.put( "Destination Airport", destinationAirport);
        flightSearchEvent.put( "Origin Country", originCountry);
        flightSearchEvent.put( "Destination Country", destinationCountry);
        flightSearchEvent.put( "Journey Type", journeyType);
        flightSearchEvent.put( "Route Type", "short_haul");
        flightSearchEvent.put( "Length of Stay", "3");
        flightSearchEvent.put( "Depart Date", departDate);
        flightSearchEvent.put( "Return Date", returnDate);
        flightSearchEvent.put( "Flight Type", "OW");
        flightSearchEvent.put( "Adult", adult);
        flightSearchEvent.put( "Kid", kid);
        flightSearchEvent.put( "Infant", infant);
        flightSearchEvent.put( "Promo Code", promoCode);

        return flightSearchEvent;
    }

    /**
     * eventProps is passed through as given, under the given event name.
     */
    public static void recordEvent(String eventName, Map<String, Object> eventProps){
        if(instance == null){
            instance = CleverTapAPI.ǃ(GlobalApplication.getAppContext());
        }
        instance.ɩ(eventName,eventProps);
    }

    public static void showInbox(){
        if(instance == null){
            instance = CleverTapAPI.ǃ(GlobalApplication.getAppContext());
        }

        // Style values are hex colour strings plus a tab label from resources. The style is copied
        // into a new CTInboxStyleConfig before it is put into the intent.
        CTInboxStyleConfig styleConfig = new CTInboxStyleConfig();
        styleConfig.ι = "#FFFFFF";
        styleConfig.ı = "#FFFFFF";
        styleConfig.ɩ = GlobalApplication.getAppContext().getString(R.string.all_tab);
        styleConfig.ǃ = "#ec2627";
        styleConfig.Ι = "#FFFFFF";

        // Opens the notification inbox activity once the inbox is initialized
        Object inboxLock = instance.ӏ;
        // The labelled block lets the locked check leave early. When instance.і is null under the
        // lock on instance.ӏ, the config's logger is created if missing, the message is logged,
        // and break openInbox skips the launch and continues with the count logging below.
        openInbox: {
            synchronized (inboxLock) {
                if (instance.і == null) {
                    CleverTapInstanceConfig config = instance.ɩ;
                    if (config.ι == null) {
                        config.ι = new Logger(config.ı);
                    }
                    Logger.ι(instance.ɩ.ǃ, "Notification Inbox not initialized");
                    break openInbox;
                }
            }
            CTInboxStyleConfig inboxStyleConfig = new CTInboxStyleConfig(styleConfig);
            Intent intent = new Intent(instance.ı, CTInboxActivity.class);
            intent.putExtra("styleConfig", inboxStyleConfig);
            Bundle configBundle = new Bundle();
            configBundle.putParcelable("config", instance.ɩ);
            intent.putExtra("configBundle", configBundle);
            try {
                // CleverTapAPI.ι() supplies the context to start from. A null one becomes an
                // exception so the same catch handles it, and catching Throwable turns any launch
                // failure into a log message instead of a crash.
                Context currentActivity = CleverTapAPI.ι();
                if (currentActivity == null) {
                    throw new IllegalStateException("Current activity reference not found");
                }
                currentActivity.startActivity(intent);
                Logger.ι("Displaying Notification Inbox");
            } catch (Throwable e) {
                Logger.ı("Please verify the integration of your app. It is not setup to support Notification Inbox yet.",
                        e);
            }
        }

        // The counts are logged even when the launch was skipped or failed. They are the results
        // of instance.і() and instance.Ӏ(), written through Timber.
        if(instance == null){
            instance = CleverTapAPI.ǃ(GlobalApplication.getAppContext());
        }
        Timber.ı("CLEVERTAP showInbox. total message count: "+instance.і());
        if(instance == null){
            instance = CleverTapAPI.ǃ(GlobalApplication.getAppContext());
        }
        Timber.ı("CLEVERTAP showInbox. total unread message count: "+instance.Ӏ());
    }

    public static void pushFcmToken(String token){
        if(instance == null){
            instance = CleverTapAPI.ǃ(GlobalApplication.getAppContext());
        }
        // The token is passed with PushType.FCM, instance.ı and true to instance.ɩ, then on its
        // own to instance.ı.
        PushType pushType = PushType.FCM;
        instance.ɩ(instance.ı, token, true, pushType);
        instance.ı(token);
    }

    public static void updateLocation(Location location) {
        if(instance == null){
            instance = CleverTapAPI.ǃ(GlobalApplication.getAppContext());
        }
        // A null location is ignored entirely. Otherwise it is stored on instance.ǃ before the
        // timing check, so the latest value is kept even when no ping is queued.
        if (location != null) {
            instance.ǃ = location;
            Logger.Ι("Location updated (" + location.getLatitude() + ", " + location.getLongitude() + ")");
            if (CleverTapAPI.Ι()) {
                int now = (int) (System.currentTimeMillis() / 1000L);
                // Location pings are queued at most once every 10 seconds
                if (now > instance.І + 10) {
                    Context context = instance.ı;
                    JSONObject object = new JSONObject();
                    instance.ı(new CleverTapAPI$19(instance, object, 2, context));
                    instance.І = now;
                    Logger.Ι("Queuing location ping event for location (" + location.getLatitude() + ", "
                            + location.getLongitude() + ")");
                }
            }
        }
    }

    public static void setInboxListener(CTInboxListener listener){
        if(instance == null){
            instance = CleverTapAPI.ǃ(GlobalApplication.getAppContext());
        }
        // The listener is stored before the check below, so it stays set even when the method
        // returns early for an analytics-only instance. Only the other path queues
        // CleverTapAPI$46.
        instance.ɾ = listener;
        if(instance == null){
            instance = CleverTapAPI.ǃ(GlobalApplication.getAppContext());
        }
        if (instance.ɩ.ı()) {
            CleverTapInstanceConfig config = instance.ɩ;
            if (config.ι == null) {
                config.ι = new Logger(config.ı);
            }
            Logger.ι(instance.ɩ.ǃ, "Instance is analytics only, not initializing Notification Inbox");
            return;
        }
        instance.ı(new CleverTapAPI$46(instance));
    }
}
