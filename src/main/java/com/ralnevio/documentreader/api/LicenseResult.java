/*
 * Lazily created singleton that wraps the single shared Result_License. parseJson feeds a JSON
 * object into that shared license result and hands back the wrapper.
 */
package com.ralnevio.documentreader.api;

import org.json.JSONObject;

public class LicenseResult {
    private static LicenseResult instance = null;
    public static LicenseResult getInstance(){
        if (instance == null) instance = new LicenseResult();
        return instance;
    }
    
    private LicenseResult(){

    }

    public static Result_License getResultLicense(){
        return Result_License.getInstance();
    }

    static LicenseResult parseJson( JSONObject object) {
        // A null object leaves the license result as it was, but the wrapper is still returned.
        if (object != null) {
            getInstance();
            Result_License.getInstance().parseJson(object);
        }

        return getInstance();
    }
}
