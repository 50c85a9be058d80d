package com.ralnevio.documentreader.api.results.rfid;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Unified RFID file model.
 */
public class File {

    /**
     * Returns null for null input. Only the three document field lists and notifications are kept,
     * and each missing array leaves its list empty.
     */
    public static File fromJson(JSONObject json) {
        if (json == null) return null;

        File file = new File();
        // Scalar values are read but not stored.
        FileData.fromJson(json.optJSONObject("FileData"));
        json.optString("FileID");
        json.optInt("PA_Status");
        json.optLong("ReadingStatus");
        json.optInt("ReadingTime");
        json.optInt("Type");
        JSONArray j_DocFields_Originals = json.optJSONArray("DocFields_Originals");
        if (j_DocFields_Originals != null)
            for (int i = 0; i < j_DocFields_Originals.length(); i++) {
                // Entries that cannot be read as an int fall back to -100500 and are skipped, and
                // a literal -100500 is skipped too. The two loops below follow the same rule.
                int docField = j_DocFields_Originals.optInt(i, -100500);
                if (docField != -100500)
                    file.docFieldsOriginals.add(docField);
            }
        JSONArray j_DocFields_Graphics = json.optJSONArray("DocFields_Graphics");
        if (j_DocFields_Graphics != null)
            for (int i = 0; i < j_DocFields_Graphics.length(); i++) {
                int docField = j_DocFields_Graphics.optInt(i, -100500);
                if (docField != -100500)
                    file.docFieldsGraphics.add(docField);
            }
        JSONArray j_DocFields_Text = json.optJSONArray("DocFields_Text");
        if (j_DocFields_Text != null)
            for (int i = 0; i < j_DocFields_Text.length(); i++) {
                int docField = j_DocFields_Text.optInt(i, -100500);
                if (docField != -100500)
                    file.docFieldsText.add(docField);
            }
        JSONArray j_notifications = json.optJSONArray("Notifications");
        if (j_notifications != null)
            for (int i = 0; i < j_notifications.length(); i++) {
                // Same rule as the field lists, read as long. Entries that cannot be read as a
                // number, and a literal -100500, are dropped.
                long notification = j_notifications.optLong(i, -100500);
                if (notification != -100500)
                    file.notifications.add(notification);
            }

        JSONObject securityObjectCertificates = json.optJSONObject("SecurityObject_Certificates");

        // The result is discarded either way. SecurityObjectCertificates.fromJson would also
        // return null for null input.
        if (securityObjectCertificates != null) {
            // Parsed but not stored.
            SecurityObjectCertificates.fromJson(securityObjectCertificates);
        }


        return file;
    }

    /**
     * Numbers of the document fields which can be filled from the original File.
     */
    public final ArrayList docFieldsOriginals = new ArrayList<>();
    /**
     * Numbers of the document fields which can be filled from graphic fields of the File.
     */
    public final ArrayList docFieldsGraphics = new ArrayList<>();
    /**
     * Numbers of the document fields which can be filled from text fields of the File.
     */
    public final ArrayList docFieldsText = new ArrayList<>();
    /**
     * List of notifications that occurred when reading this file.
     */
    public final ArrayList notifications = new ArrayList<>();
}
