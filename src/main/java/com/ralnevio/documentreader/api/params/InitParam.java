/*
 * Packs the application path into a one-key JSON object, {"applicationPath": path}.
 */
package com.ralnevio.documentreader.api.params;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONObject;

public class InitParam {

    public String applicationPath;

    public InitParam(String appPath){
        this.applicationPath = appPath;
    }

    public final String toJson() {
        JSONObject jobj = new JSONObject();
        try {
            // org.json removes a key when put gets a null value, so a null path gives "{}".
            jobj.put("applicationPath", applicationPath);
            return jobj.toString();
        } catch (Exception e) {
            // Returns null, not an empty string, after logging.
            RegulaLog.logError();
            return null;
        }
    }
}
