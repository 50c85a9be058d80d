package com.ralnevio.documentreader.api.internal.parser;

import android.graphics.Rect;

import org.json.JSONObject;

abstract class RectParser {

    // Builds a Rect from the JSON values; the result is not kept
    public static void parseRect(final JSONObject rectObj) {
        if (rectObj == null) {
            return;
        }

        Rect rect = new Rect();
        // Missing keys read as 0, so a partial or empty object still gives a Rect with zero edges.
        rect.bottom = rectObj.optInt("bottom");
        rect.left = rectObj.optInt("left");
        rect.right = rectObj.optInt("right");
        rect.top = rectObj.optInt("top");
    }
}
