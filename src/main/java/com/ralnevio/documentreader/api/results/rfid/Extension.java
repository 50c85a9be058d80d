package com.ralnevio.documentreader.api.results.rfid;

import org.json.JSONObject;

/**
 * X509 extension.
 */
public class Extension {

    /**
     * Returns null for null input. Otherwise it returns an instance with no data.
     */
    public static Extension fromJson(JSONObject json) {
        if (json == null) return null;

        Extension extension = new Extension();
        // Values are read but not stored.
        json.optString("Data");
        json.optString("Type");

        return extension;
    }

}
