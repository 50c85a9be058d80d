/*
 * Holds the storage and application paths and serializes them as a two-key JSON string.
 */
package com.ralnevio.documentreader.api.internal.params;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONObject;

public class InitParam {
    public final String storagePath;
    public final String applicationPath;

    public InitParam(String storagePath, String applicationPath) {
        this.storagePath = storagePath;
        this.applicationPath = applicationPath;
    }

    /**
     * org.json drops a key whose value is null, so a null path is simply omitted. An exception is
     * logged, and whatever was built so far is returned.
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("applicationPath", applicationPath);
            json.put("storagePath", storagePath);
        } catch (Exception e) {
            RegulaLog.d(e);
        }
        return json.toString();
    }
}
