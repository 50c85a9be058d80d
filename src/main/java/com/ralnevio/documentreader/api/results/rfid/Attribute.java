package com.ralnevio.documentreader.api.results.rfid;

import org.json.JSONObject;

/**
 * X509 attribute
 */
public class Attribute {

    /**
     * Returns null for null input. Otherwise it returns an instance that carries none of the
     * values read.
     */
    public static Attribute fromJson(JSONObject json) {
        if (json == null) return null;

        Attribute attribute = new Attribute();
        // Values are read but not stored.
        json.optString("Type");
        Value.fromJson(json.optJSONObject("Value"));

        return attribute;
    }
}
