/*
 * Builds a signer info from a JSON object, keeping the issuer authority, notification codes,
 * certificate chain entries and signed attributes. Nested parsing goes through Authority,
 * CertificateChain and Extension; hashed data, algorithms, serial number, signature, key
 * identifier, status and version are read and dropped.
 */
package com.ralnevio.documentreader.api.results.rfid;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Signer info model used for passive authentication.
 */
public class SignerInfo {

    public static SignerInfo fromJson(JSONObject json) {
        if (json == null) return null;

        SignerInfo signerInfo = new SignerInfo();
        json.optString("DataToHash");
        json.optString("DigestAlgorithm");
        // issuer is null when Issuer is missing or not an object.
        signerInfo.issuer = Authority.fromJson(json.optJSONObject("Issuer"));
        // Remaining values are read but not stored.
        json.optLong("PA_Status");
        Value.fromJson(json.optJSONObject("SerialNumber"));
        Value.fromJson(json.optJSONObject("Signature"));
        json.optString("SignatureAlgorithm");
        Value.fromJson(json.optJSONObject("SubjectKeyIdentifier"));
        json.optInt("Version");

        JSONArray j_notifications = json.optJSONArray("Notifications");
        if (j_notifications != null)
            for (int i = 0; i < j_notifications.length(); i++) {
                // The -100500 default marks entries optLong cannot read as numbers; they are
                // skipped, so ["x", 8] yields [8].
                long notification = j_notifications.optLong(i, -100500);
                if (notification != -100500)
                    signerInfo.notifications.add(notification);
            }

        JSONArray j_certificateChain = json.optJSONArray("CertificateChain");
        if (j_certificateChain != null)
            for (int i = 0; i < j_certificateChain.length(); i++) {
                CertificateChain certificateChain = CertificateChain.fromJson(j_certificateChain.optJSONObject(i));
                if (certificateChain != null)
                    signerInfo.certificateChain.add(certificateChain);
            }

        JSONArray j_signedAttributes = json.optJSONArray("SignedAttributes");
        if (j_signedAttributes != null)
            for (int i = 0; i < j_signedAttributes.length(); i++) {
                // Each signed attribute is parsed with Extension.fromJson, so only its Data and
                // Type keys are read.
                Extension extension = Extension.fromJson(j_signedAttributes.optJSONObject(i));
                if (extension != null)
                    signerInfo.signedAttributes.add(extension);
            }

        return signerInfo;
    }


    /**
     * Signer info issuer X509 certificate authority.
     */
    public Authority issuer;

    /**
     * Filled from the CertificateChain array with null entries skipped; left empty when the key is
     * absent.
     */
    public final ArrayList certificateChain = new ArrayList<>();
    public final ArrayList signedAttributes = new ArrayList<>();
    /**
     * Holds notification codes as Long values.
     */
    public final ArrayList notifications = new ArrayList<>();
}
