/*
 * Describes one input frame for the core engine: size and type, crop frame, rotation, capture
 * settings and lighting. toJson serializes these into the imageInputParam entry. CoreProcessParams
 * also reads cameraType and copies enabledFlag and saveFlag onto the ProcessParam.
 */
package com.ralnevio.documentreader.api.internal.params;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONObject;

public class ImageInputParam {
    public int rotation;
    public int frameRight;
    public int frameLeft;
    public int frameTop;
    public int frameBottom;

    public final int height;
    public final int width;
    public final int type;

    public int lightMode = 6;
    public boolean enabledFlag;
    public boolean saveFlag = true;

    public double exposureTime;
    public double frameDuration;
    public int sensorSensitivity;

    public final String cameraType;
    public int resolutionType;

    public int padding;
    public Integer ppmIn;
    public boolean disableFrameShiftIr;

    public ImageInputParam(int width, int height, int type) {
        this.width = width;
        this.height = height;
        this.type = type;

        // -1 marks these capture settings as unknown. toJson writes each one only when it is
        // greater than -1, so a value of 0 is sent while the default is omitted.
        this.exposureTime = -1;
        this.frameDuration = -1;
        this.sensorSensitivity = -1;

        // cameraType is final, so every instance built here reports "back".
        this.cameraType = "back";
        this.resolutionType = 0;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("rotation", rotation);
            json.put("frameLeft", frameLeft);
            json.put("frameBottom", frameBottom);
            json.put("frameRight", frameRight);
            json.put("frameTop", frameTop);

            json.put("type", type);
            json.put("height", height);
            json.put("width", width);

            if (exposureTime > -1) {
                json.put("exposureTime", exposureTime);
            }
            if (frameDuration > -1) {
                json.put("frameDuration", frameDuration);
            }
            if (sensorSensitivity > -1) {
                json.put("sensorSensitivity", sensorSensitivity);
            }

            json.put("resolutionType", resolutionType);
            json.put("light", lightMode);

            if (ppmIn != null) {
                json.put("ppmIn", ppmIn);
            }

            // The flag is written only when true, under the key spelled disableFrameShiftIR; false
            // leaves the key out.
            if (disableFrameShiftIr) {
                json.put("disableFrameShiftIR", true);
            }

            return json.toString();
        } catch (Exception e) {
            RegulaLog.d(e);
        }
        // On any failure the caller gets an empty string instead of JSON.
        return "";
    }
}
