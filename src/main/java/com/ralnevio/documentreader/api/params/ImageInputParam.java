package com.ralnevio.documentreader.api.params;

import com.ralnevio.common.utils.RegulaLog;

import org.json.JSONObject;

public class ImageInputParam {
    /**
     * Camera preview or image width
     */
    public int width;
    /**
     * Camera preview or image height
     */
    public int height;
    /**
     * The input type of produced by the camera
     */
    public int type;
    /**
     * Number of decoders to perform and return results.
     */
    public int parallelAmount;
    /**
     * Image rect frame manual crop for improved document detection accuracy.
     */
    public int frameLeft;
    public int frameBottom;
    public int frameRight;
    public int frameTop;
    /**
     * Rotation value of image array received from the frame from the camera
     */
    public int rotation;
    /**
     * Time within exposure of the camera frame; written only when above -1
     */
    public double exposureTime;
    /**
     * Duration for which the sensor gathers light for a frame; written only when above -1
     */
    public double frameDuration;
    /**
     * Sensitivity metric of the camera frame; written only when not negative
     */
    public int sensorSensitivity;
    /**
     * Resolution type
     */
    public int resolutionType;

    /**
     * Helper variable enabled
     */
    public boolean enabled;

    /**
     * Image side selector: "back", "front".
     * Default is "back"
     */
    public String side;

    /**
     * exposureTime, frameDuration and sensorSensitivity start at -1 so toJson leaves them out
     * until set. rotation and the frame edges default to 0 and are always written.
     */
    public ImageInputParam(int width, int height, int type) {
        this.width = width;
        this.height = height;
        this.type = type;
        exposureTime = -1;
        frameDuration = -1;
        sensorSensitivity = -1;
        side = "back";
        resolutionType = 0;
    }

    /**
     * side, enabled and parallelAmount are never serialized here.
     */
    public final String toJson() {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("rotation", rotation);
            jobj.put("frameLeft", frameLeft);
            jobj.put("frameBottom", frameBottom);
            jobj.put("frameRight", frameRight);
            jobj.put("frameTop", frameTop);
            jobj.put("type", type);
            jobj.put("height", height);
            jobj.put("width", width);
            // Values of -1 or below mean unset. For example, 0 or 0.5 is written, but -1 or -2 is
            // not.
            if(exposureTime > -1)
                jobj.put("exposureTime", exposureTime);
            if(frameDuration > -1)
                jobj.put("frameDuration", frameDuration);
            // For an int this matches the > -1 test above, so a sensitivity of 0 is still written.
            if(sensorSensitivity >= 0)
                jobj.put("sensorSensitivity", sensorSensitivity);
            jobj.put("resolutionType", resolutionType);


            return jobj.toString();
        } catch (Exception e) {
            RegulaLog.logError();
            // A failure yields an empty string, whereas the other toJson methods return null.
            return "";
        }
    }
}
