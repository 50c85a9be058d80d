/*
 * Builds an application from a JSON object, turning each element of its Files array into a File
 * through File.fromJson; the other keys are read and dropped.
 */
package com.ralnevio.documentreader.api.results.rfid;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Unified RFID application model.
 */
public class Application {
    /**
     * Files list.
     */
    public final ArrayList files = new ArrayList<>();

    public static Application fromJson(JSONObject json) {
        if (json == null) return null;

        Application application = new Application();
        // Scalar values are read but not stored.
        json.optString("ApplicationID");
        json.optString("DataHashAlgorithm");
        json.optInt("Status");
        json.optInt("Type");
        json.optString("UnicodeVersion");
        json.optString("Version");
        // No null check follows File.fromJson, so a non-object element in Files adds a null entry
        // to files.
        JSONArray j_files = json.optJSONArray("Files");
        if (j_files != null)
            for (int i = 0; i < j_files.length(); i++)
                application.files.add(File.fromJson(j_files.optJSONObject(i)));

        return application;
    }
}
