/*
 * Builds a security object from a JSON object, keeping its signer infos, parsed by
 * SignerInfo.fromJson, and its notification codes; the file reference, object type and version are
 * read and dropped.
 */
package com.ralnevio.documentreader.api.results.rfid;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Unified RFID security objects model.
 */
public class SecurityObject {
    /**
     * Information about signer used for passive authentication.
     */
    public final ArrayList signerInfos = new ArrayList<>();
    /**
     * Notifications found during passive authentication.
     * See `NotificationCodes` for more details.
     */
    public final ArrayList notifications = new ArrayList<>();

    public static SecurityObject fromJson(JSONObject json) {
        if (json == null) return null;

        SecurityObject securityObject = new SecurityObject();
        // Scalar values are read but not stored.
        json.optInt("FileReference");
        json.optString("ObjectType");
        json.optInt("Version");
        JSONArray j_signers = json.optJSONArray("SignerInfos");
        if (j_signers != null)
            for (int i = 0; i < j_signers.length(); i++){
                // Non-object entries give null and are skipped, so signerInfos never holds null.
                SignerInfo signerInfo = SignerInfo.fromJson(j_signers.optJSONObject(i));
                if (signerInfo != null)
                    securityObject.signerInfos.add(signerInfo);
            }

        JSONArray j_notifications = json.optJSONArray("Notifications");
        if (j_notifications != null)
            for (int i = 0; i < j_notifications.length(); i++) {
                // -100500 is the default optLong returns for an entry it cannot read as a number;
                // such entries are left out, so ["x", 4] keeps [4].
                long notification = j_notifications.optLong(i, -100500);
                if (notification != -100500)
                    securityObject.notifications.add(notification);
            }

        return securityObject;
    }
}
