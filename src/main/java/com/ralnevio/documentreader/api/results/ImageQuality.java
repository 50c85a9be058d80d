/*
 * Builds one image quality entry from a JSON object by copying three integer keys into public
 * fields. A null object gives null instead of an entry.
 */
package com.ralnevio.documentreader.api.results;

import org.json.JSONObject;

public class ImageQuality {
    /** The id of the feature */
    public int featureType;
    public int result;
    /** Image type */
    public int type;

    /**
     * Missing or non-numeric keys become 0 through optInt, so an empty object yields an entry
     * whose fields are all 0.
     */
    public static ImageQuality fromJson(JSONObject json) {
        if (json != null) {
            ImageQuality quality = new ImageQuality();
            quality.featureType = json.optInt("featureType");
            quality.result = json.optInt("result");
            quality.type = json.optInt("type");

            return quality;
        } else {
            return null;
        }
    }
}
