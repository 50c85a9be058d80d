/*
 * Parses one page's image quality group from JSON. The page index comes from "page_idx", and each
 * object in the "List" array is turned into an ImageQuality through its fromJson and appended in
 * array order. Null input returns null, and a missing or non-array "List" leaves the qualities
 * list empty.
 */
package com.ralnevio.documentreader.api.results;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageQualityGroup {

    /** 0-based sequence number of the page */
    public int pageIndex;

    public final ArrayList<ImageQuality> qualities = new ArrayList<>();

    public static ImageQualityGroup fromJson(JSONObject json) {
        if (json != null) {
            ImageQualityGroup group = new ImageQualityGroup();

            json.optInt("Count");
            json.optInt("result");
            int pageIdx = json.optInt("page_idx");

            group.pageIndex = pageIdx;

            JSONArray list = json.optJSONArray("List");
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    // optJSONObject returns null for entries that are not objects, so those
                    // entries are skipped instead of stopping the loop.
                    JSONObject element = list.optJSONObject(i);

                    if (element != null) {
                        ImageQuality elementResult = ImageQuality.fromJson(element);

                        if (elementResult != null) {
                            group.qualities.add(elementResult);
                        }
                    }
                }
            }

            return group;
        } else {
            return null;
        }
    }
}
