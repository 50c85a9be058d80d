/*
 * Holds one detected face's id, roll angle and bounds, and converts them into the JSON object that
 * CoreProcessParams places in its faceMetadata array.
 */
package com.ralnevio.documentreader.api.internal.params;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.results.Bounds;

import org.json.JSONObject;

public class FaceMetaData {
    public int faceId;
    public final Bounds bounds = new Bounds();
    public int rollAngle;

    public JSONObject toJsonObject() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("ID", faceId);
            obj.put("rollAngle", rollAngle);

            // Bounds serializes to a string, so it is parsed back into an object to nest it as
            // JSON rather than as a quoted string. Any failure makes the method return null.
            final JSONObject boundsObj = new JSONObject(bounds.toJson());
            obj.put("bounds", boundsObj);

            return obj;
        } catch (Exception e) {
            RegulaLog.d(e);
        }
        return null;
    }
}
