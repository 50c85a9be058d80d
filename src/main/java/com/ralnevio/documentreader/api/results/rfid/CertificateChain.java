/*
 * Builds one certificate chain entry from a JSON object, keeping its issuer and subject
 * authorities, its notification codes and its extensions. Authority.fromJson and
 * Extension.fromJson do the nested parsing; file name, validity and the scalar keys are read and
 * dropped.
 */
package com.ralnevio.documentreader.api.results.rfid;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Certificate chain model used for passive authentication.
 */
public class CertificateChain {

    public static CertificateChain fromJson(JSONObject json) {
        if (json == null) return null;

        CertificateChain certificateChain = new CertificateChain();
        Value.fromJson(json.optJSONObject("FileName"));
        // issuer and subject stay null when the key is missing or not an object, because
        // Authority.fromJson returns null then.
        certificateChain.issuer = Authority.fromJson(json.optJSONObject("Issuer"));
        certificateChain.subject = Authority.fromJson(json.optJSONObject("Subject"));
        // Remaining values are read but not stored.
        Validity.fromJson(json.optJSONObject("Validity"));
        json.optInt("Origin");
        json.optLong("PA_Status");
        json.optString("SerialNumber");
        json.optString("SignatureAlgorithm");
        json.optString("SubjectPKAlgorithm");
        json.optInt("Type");
        json.optInt("Version");

        JSONArray jsonNotifications = json.optJSONArray("Notifications");
        if (jsonNotifications != null)
            for (int i = 0; i < jsonNotifications.length(); i++) {
                // optLong gives -100500 for an entry it cannot read as a number, and the check
                // drops it, so [5, "x", 7] yields [5, 7]; an entry that really is -100500 is
                // dropped too.
                long notification = jsonNotifications.optLong(i, -100500);
                if (notification != -100500)
                    certificateChain.notifications.add(notification);
            }

        JSONArray jsonExtensions = json.optJSONArray("Extensions");
        if (jsonExtensions != null)
            for (int i = 0; i < jsonExtensions.length(); i++) {
                // Non-object entries give null and are skipped, so extensions never holds null.
                Extension extension = Extension.fromJson(jsonExtensions.optJSONObject(i));
                if (extension != null)
                    certificateChain.extensions.add(extension);
            }


        return certificateChain;
    }


    /**
     * Issuer X509 certificate authority.
     */
    public Authority issuer;
    /**
     * Subject X509 certificate authority.
     */
    public Authority subject;
    /**
     * An unknown array of extensions.
     */
    public final ArrayList extensions = new ArrayList<>();
    /**
     * Notifications found during passive authentication.
     * See `NotificationCodes` for more details.
     */
    public final ArrayList notifications = new ArrayList<>();

}
