/*
 * Builds an access control record from a JSON object, keeping only its notification codes as Long
 * values; the other keys are read and dropped.
 */
package com.ralnevio.documentreader.api.results.rfid;

import com.ralnevio.common.utils.RegulaLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describes statuses and notifications of PACE protocol session.
 */
public class AccessControlProcedureType {

    /**
     * Notifications during access control protocol.
     */
    public final ArrayList notifications = new ArrayList<>();

    public static AccessControlProcedureType fromJson(JSONObject json) {
        if (json == null) return null;

        AccessControlProcedureType accessControlProcedureType = new AccessControlProcedureType();
        // Scalar values are read but not stored.
        json.optInt("ActiveOptionIdx");
        json.optLong("Status");
        json.optInt("Type");
        JSONArray j_notifications = json.optJSONArray("Notifications");
        if (j_notifications != null)
            for (int i = 0; i < j_notifications.length(); i++)
                try {
                    // getLong throws when an entry is neither a number nor a numeric string. The
                    // catch logs it and the loop moves on, so [3, "x", 9] yields [3, 9].
                    accessControlProcedureType.notifications.add(j_notifications.getLong(i));
                } catch (Exception e) {
                    RegulaLog.d(e);
                }

        return accessControlProcedureType;
    }
}
