/*
 * Turns a JSON object into a TAChallenge. A null object gives null; any other object gives a new
 * instance after its "#text" and four "@" attribute strings are read.
 */
package com.ralnevio.documentreader.api.params.rfid.authorization;

import org.json.JSONObject;

/**
 * Additional params for TA.
 */
@SuppressWarnings("unused")
public class TAChallenge {
    public static TAChallenge fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            TAChallenge taChallenge = new TAChallenge();

            // optString returns an empty string for a missing key, so none of these reads throws.
            jsonObject.optString("#text").getBytes();
            jsonObject.optString("@auxPCD");
            jsonObject.optString("@challengePICC");
            jsonObject.optString("@hashPK");
            jsonObject.optString("@idPICC");
            return taChallenge;
        } else
            return null;
    }
}
