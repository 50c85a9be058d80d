/*
 * Lazily created singleton holding license check state: expiry date, message, logo flag, status,
 * country filter and nested feature info. parseJson fills the shared instance from a JSON object
 * and always returns it. countryFilter is written on the receiver and the other fields on the
 * shared instance. Via LicenseResult these are the same object.
 */
package com.ralnevio.documentreader.api;

import com.ralnevio.common.utils.RegulaLog;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class Result_License {
    public Result_LicenseInfo info;

    private Date expiryDate;

    private boolean showLogo = false;

    private boolean status = false;

    String message = "Not checked";

    private ArrayList<String> countryFilter;

    private static Result_License instance = null;

    public static Result_License getInstance() {
        if (instance == null) instance = new Result_License();
        return instance;
    }

    private Result_License(){

    }
    final Result_License parseJson( JSONObject object)
    {
        try {
            if (instance == null) instance = new Result_License();

            // The value is taken as seconds and turned into milliseconds. For example, 1000
            // becomes new Date(1000000). A missing key clears the date to null.
            instance.expiryDate = object.has("expiryDate") ? new Date(object.getLong("expiryDate") * 1000) : null;
            if (instance == null) instance = new Result_License();
            // Missing keys fall back to "Not checked" and false.
            instance.message = object.optString("message", "Not checked");
            if (instance == null) instance = new Result_License();
            instance.showLogo = object.optBoolean("showLogo", false);
            if (instance == null) instance = new Result_License();
            instance.status = object.optBoolean("status", false);
            String key = "countryFilter";
            String hz = object.optString(key);
            // The comma-separated value is split and each part trimmed, so "A, B" gives ["A",
            // "B"]. An empty or missing value keeps the earlier list.
            if (hz != null && !hz.isEmpty()) {
                countryFilter = new ArrayList<>();
                for (String countryFilter : hz.split(",")) {
                    this.countryFilter.add(countryFilter.trim());
                }
            }
            key = "info";
            JSONObject jsonObject = object.optJSONObject(key);
            // Without an "info" object the earlier info is kept.
            if (jsonObject != null) {
                if (instance == null) instance = new Result_License();
                instance.info = Result_LicenseInfo.parse(jsonObject.toString());
            }

        }catch ( Exception e){
            // On an exception, fields assigned before the failure keep their new values and later
            // ones stay as they were.
            RegulaLog.logException();
        }
        if (instance == null) instance = new Result_License();
        return instance;
    }

    public final boolean isStatus() {
        return status;
    }
    public final boolean isShowLogo() {
        return showLogo;
    }
}
