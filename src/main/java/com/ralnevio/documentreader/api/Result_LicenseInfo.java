/*
 * Lazily created singleton of license feature flags. parse fills the shared instance from a JSON
 * string and returns it in every case, so repeated calls overwrite the same object.
 */
package com.ralnevio.documentreader.api;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONObject;

public class Result_LicenseInfo {
    private static Result_LicenseInfo instance = null;

    private Result_LicenseInfo(){
    }

    private boolean authenticity = false;

    private boolean barcode = false;

    private boolean doctype = false;

    private boolean imageQA = false;

    private boolean locate = false;

    private boolean mrz = false;

    private boolean ocr = false;

    /**
     * A null or empty string leaves the flags unchanged. If no instance exists yet, it creates one
     * with every flag false.
     */
    static Result_LicenseInfo parse(String str ) {
        if (str != null && !str.isEmpty()) {
            try {
                // Malformed text throws here, before any flag is touched, so all flags keep their
                // earlier values.
                JSONObject json = new JSONObject(str);
                if (instance == null) instance = new Result_LicenseInfo();
                // optBoolean without a default gives false for any missing key.
                instance.authenticity = json.optBoolean("authenticity");
                if (instance == null) instance = new Result_LicenseInfo();
                instance.barcode = json.optBoolean("barcode");
                if (instance == null) instance = new Result_LicenseInfo();
                instance.doctype = json.optBoolean("doctype");
                if (instance == null) instance = new Result_LicenseInfo();
                instance.imageQA = json.optBoolean("imageQA");
                if (instance == null) instance = new Result_LicenseInfo();
                instance.locate = json.optBoolean("locate");
                if (instance == null) instance = new Result_LicenseInfo();
                instance.mrz = json.optBoolean("mrz");
                if (instance == null) instance = new Result_LicenseInfo();
                instance.ocr = json.optBoolean("ocr");
            } catch ( Exception e) {
                // After an exception the shared instance is still returned, with whatever flags
                // were set before the failure.
                RegulaLog.logException();
            }
            if (instance == null) instance = new Result_LicenseInfo();
            return instance;
        }
        if (instance == null) instance = new Result_LicenseInfo();
        return instance;
    }


}
