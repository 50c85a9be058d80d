// Stand-in for Google Analytics' Tracker (see GoogleAnalytics.java): fields by key, "&tid" the tracking id and
// "&cid" a client id made once per tracker. Nothing is sent.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
        fields.put("&cid", UUID.randomUUID().toString());
    }

    public String get(String key) {
        return fields.get(key);
    }
}
