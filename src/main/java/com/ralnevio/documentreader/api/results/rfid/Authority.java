package com.ralnevio.documentreader.api.results.rfid;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * X509 certificate authority. Issuer or subject.
 */
public class Authority {
    /**
     * Authority attributes listed in the X509 certificate.
     */
    public final ArrayList attributes = new ArrayList<>();

    /**
     * Returns null for null input. Only attributes are kept, and a missing array leaves the list
     * empty.
     */
    public static Authority fromJson(JSONObject json) {
        if (json == null) return null;

        Authority authority = new Authority();
        // Data and friendly name are read but not stored.
        json.optString("Data");
        Value.fromJson(json.optJSONObject("FriendlyName"));
        JSONArray j_attributes = json.optJSONArray("Attributes");
        if (j_attributes != null)
            for (int i = 0; i < j_attributes.length(); i++) {
                // Entries that are not JSON objects yield null and are skipped, so attributes
                // never holds nulls.
                Attribute attribute = Attribute.fromJson(j_attributes.optJSONObject(i));
                if (attribute != null)
                    authority.attributes.add(attribute);
            }

        return authority;
    }
}
