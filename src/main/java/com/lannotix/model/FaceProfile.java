/*
 * Gson-mapped pair of boxed Integers read from the JSON keys "timestamp" and "faceStatus"; being
 * boxed, each stays null when its key is absent.
 */
package com.lannotix.model;

import com.google.gson.annotations.SerializedName;

public class FaceProfile {

    @SerializedName("timestamp")
    private Integer timestamp;
    @SerializedName("faceStatus")
    private Integer faceStatus;

    public Integer getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getFaceStatus() {
        return faceStatus;
    }

    public void setFaceStatus(Integer faceStatus) {
        this.faceStatus = faceStatus;
    }

}
