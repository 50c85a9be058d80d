// Stand-in for legacy Google Analytics' GoogleAnalytics (play-services-analytics; its implementation is served by
// no registry here). An analytics service is not rebuilt: it makes trackers that carry the tracking id and this
// installation's client id, which is made once and kept in the app's preferences; no hit is sent.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics(context);
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        SharedPreferences preferences = context.getSharedPreferences("gaClientId", Context.MODE_PRIVATE);
        String clientId = preferences.getString("&cid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString();
            preferences.edit().putString("&cid", clientId).apply();
        }
        Tracker tracker = new Tracker();
        tracker.set("&tid", trackingId);
        tracker.set("&cid", clientId);
        return tracker;
    }
}
