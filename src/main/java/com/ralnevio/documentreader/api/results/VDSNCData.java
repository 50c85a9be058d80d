/*
 * Builds a VDSNCData from JSON and keeps only its certificate chains. Each entry of the
 * "CertificateChain" array is passed to CertificateChain.fromJson, and non-null results are
 * appended in array order. Null input gives null, while any non-null object gives an instance
 * whose chain list exists but may be empty.
 */
package com.ralnevio.documentreader.api.results;

import com.ralnevio.documentreader.api.results.rfid.CertificateChain;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VDSNCData {
    public ArrayList<CertificateChain> certificateChains;

    public static VDSNCData fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        VDSNCData data = new VDSNCData();
        // The list is created before any parsing, so callers can iterate it even when the JSON has
        // no "CertificateChain" array.
        data.certificateChains = new ArrayList<>();

        json.optString("Type");
        json.optInt("Version");
        json.optString("IssuingCountry");
        json.optJSONObject("Message");
        json.optString("SignatureAlg");
        BytesData.fromJson(json.optJSONObject("Signature"));
        BytesData.fromJson(json.optJSONObject("Certificate"));

        JSONArray array = json.optJSONArray("Notifications");
        if (array != null && array.length() > 0) {
            long[] values = new long[array.length()];
            for (int i = 0; i < array.length(); i++) {
                long value = array.optLong(i);
                values[i] = value;
            }
        }

        array = json.optJSONArray("CertificateChain");
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                CertificateChain chain = CertificateChain.fromJson(object);
                // Entries for which the chain parser returns null are dropped, so the list can be
                // shorter than the JSON array.
                if (chain != null) {
                    data.certificateChains.add(chain);
                }
            }
        }

        return data;
    }
}
