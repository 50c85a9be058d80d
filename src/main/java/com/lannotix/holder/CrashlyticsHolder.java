/*
 * Forwards custom keys and log lines to the shared FirebaseCrashlytics instance, so they are
 * attached to later crash reports.
 */
package com.lannotix.holder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsHolder {

    public static void setStringKey(String key, String value){
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void setBoolKey(String key, boolean value){
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void logMessage(String msg){
        FirebaseCrashlytics.getInstance().log(msg);
    }
}
