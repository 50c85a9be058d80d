/*
 * Turns a JSON object into a PAResourcesIssuer. A null object gives null. Any other object gives a
 * new instance after the "Data", "FriendlyName" and "Attributes" entries are read.
 */
package com.ralnevio.documentreader.api.params.rfid.authorization;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Additional params for PA.
 */
public class PAResourcesIssuer {
    public static PAResourcesIssuer fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            PAResourcesIssuer paResourcesIssuer = new PAResourcesIssuer();

            // The "Data" key must hold a JSON object, because optJSONObject returns null when it
            // is absent and the chained call would then throw.
            jsonObject.optJSONObject("Data").optString("#text").getBytes();
            jsonObject.optString("FriendlyName");
            List<PAAttribute> attributeList = new ArrayList<>();
                JSONObject attributesObject = jsonObject.optJSONObject("Attributes");
                // A missing "Attributes" object or a missing "RFID_Attribute_Name" array both lead
                // to null here, so the loop is skipped.
                JSONArray attributeElement = attributesObject == null ? null : attributesObject.optJSONArray("RFID_Attribute_Name");
                if (attributeElement != null) {
                    for (int i = 0; i < attributeElement.length(); i++) {
                        // Each array element must be a JSON object; a missing "Type" or "Value"
                        // gives an empty string.
                        String type = attributeElement.optJSONObject(i).optString("Type");
                        String value = attributeElement.optJSONObject(i).optString("Value");

                        attributeList.add(new PAAttribute(type, value));
                    }

                    PAAttribute[] attributes = attributeList.toArray(new PAAttribute[0]);
                }
            return paResourcesIssuer;
        } else
            return null;
    }
}
