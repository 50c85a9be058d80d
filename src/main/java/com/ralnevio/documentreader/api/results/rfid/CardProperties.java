/*
 * Checks a JSON object of chip properties and returns an empty CardProperties; every key is read
 * and its value dropped, so the result carries no data.
 */
package com.ralnevio.documentreader.api.results.rfid;

import org.json.JSONObject;

/**
 * RFID chip properties. See ISO/IEC 14443 for more details.
 */
public class CardProperties {

    public static CardProperties fromJson(JSONObject json) {
        // A null input returns null rather than an empty instance.
        if (json == null) return null;

        CardProperties cardProperties = new CardProperties();
        // Values are read but not stored.
        json.optInt("ATQ_A");
        json.optString("ATQ_B");
        json.optString("ATR");
        json.optString("Baudrate1");
        json.optString("Baudrate2");
        json.optInt("BitRateR");
        json.optInt("BitRateS");
        json.optInt("ChipType_A");
        json.optInt("MifareMemory");
        json.optInt("RFID_Type");
        json.optInt("SAK");
        json.optBoolean("Support_4");
        json.optBoolean("Support_Mifare");
        json.optString("UID");

        return cardProperties;
    }
}
