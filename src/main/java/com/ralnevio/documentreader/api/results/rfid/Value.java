/*
 * Reads the Data, Length, Status, Type and Format keys of a value object and returns an empty
 * instance; null gives null.
 */
package com.ralnevio.documentreader.api.results.rfid;

import org.json.JSONObject;

public class Value {
    public static Value fromJson(JSONObject json) {
        if (json == null) return null;

        Value value = new Value();
        // Values are read but not stored.
        json.optString("Data");
        json.optInt("Length");
        json.optLong("Status");
        json.optInt("Type");
        json.optString("Format");

        return value;
    }
}
