/*
 * Builds the top-level RFID session result from a JSON object, filling three lists: access control
 * records, applications and security objects. Each entry comes from the matching class's fromJson,
 * which in turn parses nested files, signer infos, certificate chains and authorities; card
 * properties and the scalar counters are read and dropped. Entries that parse to null are skipped,
 * so none of the three lists holds null.
 */
package com.ralnevio.documentreader.api.results.rfid;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Model that contains information such as parsed RFID applications, security objects and other information found in the
 * RFID chip.
 */
public class RFIDSessionData {

    public static RFIDSessionData fromJson(JSONObject json) {
        if (json == null) return null;

        RFIDSessionData rfidSessionData = new RFIDSessionData();
        // Scalar values are read but not stored.
        CardProperties.fromJson(json.optJSONObject("CardProperties"));
        json.optLong("ExtLeSupport");
        json.optInt("ProcessTime");
        json.optLong("Status");
        json.optInt("TotalBytesReceived");
        json.optInt("TotalBytesSent");

        // accessControls is replaced by a fresh list whether or not AccessControls is present, so
        // it is empty when the key is missing.
        rfidSessionData.accessControls = new ArrayList<>();
        JSONArray j_access_controls = json.optJSONArray("AccessControls");
        if (j_access_controls != null)
            for (int i = 0; i < j_access_controls.length(); i++) {
                AccessControlProcedureType accessControlProcedureType = AccessControlProcedureType.fromJson(j_access_controls.optJSONObject(i));
                if (accessControlProcedureType != null)
                    rfidSessionData.accessControls.add(accessControlProcedureType);
            }

        JSONArray j_applications = json.optJSONArray("Applications");
        if (j_applications != null) {
            // applications and securityObjects are replaced only when their arrays exist;
            // otherwise they keep the empty lists from their declarations, so no list is null
            // after fromJson.
            rfidSessionData.applications = new ArrayList<>();
            for (int i = 0; i < j_applications.length(); i++) {
                Application application = Application.fromJson(j_applications.optJSONObject(i));
                if (application != null)
                    rfidSessionData.applications.add(application);
            }
        }

        JSONArray j_security_objects = json.optJSONArray("SecurityObjects");
        if (j_security_objects != null) {
            rfidSessionData.securityObjects = new ArrayList<>();
            for (int i = 0; i < j_security_objects.length(); i++) {
                SecurityObject securityObject = SecurityObject.fromJson(j_security_objects.optJSONObject(i));
                if (securityObject != null)
                    rfidSessionData.securityObjects.add(securityObject);
            }
        }


        return rfidSessionData;
    }

    public ArrayList accessControls = new ArrayList<>();

    public ArrayList applications = new ArrayList<>();

    public ArrayList securityObjects = new ArrayList<>();
}
