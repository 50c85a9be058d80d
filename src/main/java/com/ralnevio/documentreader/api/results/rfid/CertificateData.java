/*
 * Reads the Data and Length keys of a certificate data object and returns an empty instance, or
 * null for null input.
 */
package com.ralnevio.documentreader.api.results.rfid;

import org.json.JSONObject;

public class CertificateData {

    public static CertificateData fromJson(JSONObject json) {
        if (json == null) return null;

        CertificateData certificateData = new CertificateData();
        // Values are read but not stored.
        json.optString("Data");
        json.optInt("Length");

        return certificateData;
    }
}
