// Stand-in for legacy Google Analytics' Tracker (see GoogleAnalytics.java here): the fields it is given, such as
// the client id "&cid", read back with get.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();

    public void set(String key, String value) {
        fields.put(key, value);
    }

    public String get(String key) {
        return fields.get(key);
    }
}
