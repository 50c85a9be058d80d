/*
 * Passes the Certificate_Data object to CertificateData.fromJson and drops the result, returning
 * an empty instance; File calls this only when that key holds an object.
 */
package com.ralnevio.documentreader.api.results.rfid;

import org.json.JSONObject;

public class SecurityObjectCertificates {

    public static SecurityObjectCertificates fromJson(JSONObject json) {
        if (json == null) return null;

        SecurityObjectCertificates securityObjectCertificates = new SecurityObjectCertificates();
        // Certificate data is read but not stored.
        CertificateData.fromJson(json.optJSONObject("Certificate_Data"));

        return securityObjectCertificates;
    }
}
