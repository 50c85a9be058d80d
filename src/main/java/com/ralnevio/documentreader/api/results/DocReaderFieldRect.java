/*
 * Parses a field rectangle, given in a JSON object as its bottom, top, left and right edges, into
 * a DocReaderFieldRect.
 */
package com.ralnevio.documentreader.api.results;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONObject;

public class DocReaderFieldRect {
    /**
     * A null object gives null. The opt getters read a missing edge as 0. Any exception inside the
     * block is logged and turned into a null result.
     */
    public static DocReaderFieldRect fromJson(JSONObject value) {
        if (value != null) {
            try {
                DocReaderFieldRect fieldRect = new DocReaderFieldRect();
                int bottom = value.optInt("bottom");
                int top = value.optInt("top");
                int left = value.optInt("left");
                int right = value.optInt("right");
                return fieldRect;
            } catch (Exception e) {
                RegulaLog.d(e);
                return null;
            }
        } else {
            return null;
        }
    }
}
