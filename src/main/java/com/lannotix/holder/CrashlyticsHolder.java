package com.lannotix.holder;

import com.crashlytics.android.Crashlytics;

/**
 * Static pass-throughs to Crashlytics for custom keys and log lines attached to crash reports.
 */
public class CrashlyticsHolder {

    public static void setStringKey(String key, String value){
        Crashlytics.setString(key, value);
    }

    public static void setBoolKey(String key, boolean value){
        Crashlytics.setBool(key, value);
    }

    public static void logMessage(String msg){
        Crashlytics.log(msg);
    }
}
