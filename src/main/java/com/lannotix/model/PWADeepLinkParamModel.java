/*
 * Carries the session values (base currency, refresh token, user id) and a JSON object of mobile
 * details that travel with a deep link request, and makes them Java-serializable. JSONObject
 * cannot be written by default serialization, so the class declares its serial form explicitly
 * with all four fields typed as String. writeObject turns the JSON into text and readObject parses
 * that text back.
 */
package com.lannotix.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

public class PWADeepLinkParamModel implements Serializable {
    private String baseCurrency;
    private String refreshToken;
    private String userId;
    private JSONObject mobileDetails;

    /** A JSONObject is not Serializable, so mobileDetails is serialized as its JSON text. */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("baseCurrency", String.class),
            new ObjectStreamField("refreshToken", String.class),
            new ObjectStreamField("userId", String.class),
            new ObjectStreamField("mobileDetails", String.class)};

    public PWADeepLinkParamModel(String baseCurrency, String refreshToken, String userId, JSONObject mobileDetails) {
        this.baseCurrency = baseCurrency;
        this.refreshToken = refreshToken;
        this.userId = userId;
        this.mobileDetails = mobileDetails;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public JSONObject getMobileDetails() {
        return mobileDetails;
    }

    public void setMobileDetails(JSONObject mobileDetails) {
        this.mobileDetails = mobileDetails;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    /**
     * Each name passed to put must match an entry in serialPersistentFields, because put throws
     * IllegalArgumentException for an unknown name.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("baseCurrency", baseCurrency);
        fields.put("refreshToken", refreshToken);
        fields.put("userId", userId);
        // A null object is written as null rather than as the text "null", so it reads back as
        // null. Otherwise, for example, {"os":"android"} is stored as that string.
        fields.put("mobileDetails", mobileDetails == null ? null : mobileDetails.toString());
        out.writeFields();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        ObjectInputStream.GetField fields = in.readFields();
        baseCurrency = (String) fields.get("baseCurrency", null);
        refreshToken = (String) fields.get("refreshToken", null);
        userId = (String) fields.get("userId", null);
        // get returns the given default of null when the stream holds no value for a name.
        String details = (String) fields.get("mobileDetails", null);
        try {
            // Parsing builds a new JSONObject from the text, so the restored object has the same
            // content as the written one but is a different instance.
            mobileDetails = details == null ? null : new JSONObject(details);
        } catch (JSONException e) {
            // readObject may only throw IOException or ClassNotFoundException, so malformed JSON
            // text is wrapped and fails the whole read.
            throw new IOException(e);
        }
    }
}
