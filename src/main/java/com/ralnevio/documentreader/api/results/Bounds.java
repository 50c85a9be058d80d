/*
 * Holds an integer rectangle as an x, y origin plus width and height, all 0 until set, and can
 * write it out as a JSON string.
 */
package com.ralnevio.documentreader.api.results;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONObject;

public class Bounds {
    public int x = 0;
    public int y = 0;
    public int width = 0;
    public int height = 0;

    public Bounds() {
    }

    /**
     * Puts the four values under the keys x, y, width and height. Any exception while building is
     * logged, and null is returned instead of text.
     */
    public String toJson() {
        JSONObject value = new JSONObject();
        try {
            value.put("x", this.x);
            value.put("y", this.y);
            value.put("width", this.width);
            value.put("height", this.height);
            return value.toString();
        } catch (Exception e) {
            RegulaLog.d(e);
            return null;
        }
    }
}
