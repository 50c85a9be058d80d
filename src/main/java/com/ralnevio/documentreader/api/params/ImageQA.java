/*
 * Serializes image-quality settings to JSON through JsonUtil.
 */
package com.ralnevio.documentreader.api.params;

import com.ralnevio.documentreader.api.internal.utils.JsonUtil;

import org.json.JSONObject;

/**
 * This class contains image quality check (ImageQuality) settings
 */
public class ImageQA {

    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        // Every threshold and check key is passed a null value, so the resulting object depends
        // only on how JsonUtil handles nulls.
        JsonUtil.safePutObjectValue(jsonObject, "dpiThreshold", null);
        JsonUtil.safePutObjectValue(jsonObject, "angleThreshold", null);
        JsonUtil.safePutObjectValue(jsonObject, "focusCheck", null);
        JsonUtil.safePutObjectValue(jsonObject, "glaresCheck", null);
        JsonUtil.safePutObjectValue(jsonObject, "colornessCheck", null);
        JsonUtil.safePutObjectValue(jsonObject, "moireCheck", null);
        JsonUtil.safePutObjectValue(jsonObject, "documentPositionIndent", null);
        // expectedPass is given an empty String array rather than null.
        JsonUtil.safePutObjectArrayValue(jsonObject, "expectedPass", new String[]{});
        return jsonObject;
    }
}
