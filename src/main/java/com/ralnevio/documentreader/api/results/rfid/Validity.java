package com.ralnevio.documentreader.api.results.rfid;

import org.json.JSONObject;

/**
 * Validity period of X509 certificate.
 */
public class Validity {

    /**
     * Returns null for null input. Missing or non-object dates are passed on as null and ignored.
     */
    public static Validity fromJson(JSONObject json) {
        if (json == null) return null;

        Validity validity = new Validity();
        // Dates are read but not stored.
        Value.fromJson(json.optJSONObject("NotAfter"));
        Value.fromJson(json.optJSONObject("NotBefore"));

        return validity;
    }
}
