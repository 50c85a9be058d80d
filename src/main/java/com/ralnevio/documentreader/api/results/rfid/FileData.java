/*
 * Reads the Data, Length, Status and Type keys of a file data object and returns an empty
 * instance; null input gives null.
 */
package com.ralnevio.documentreader.api.results.rfid;

import org.json.JSONObject;

public class FileData {
    public static FileData fromJson(JSONObject json) {
        if (json == null) return null;

        FileData fileData = new FileData();

        // Values are read but not stored.
        json.optString("Data");
        json.optInt("Length");
        json.optLong("Status");
        json.optInt("Type");

        return fileData;
    }
}
