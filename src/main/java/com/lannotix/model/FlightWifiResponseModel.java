/*
 * Gson-mapped flight Wi-Fi response: an int availability flag under "hasWifi" and a band string.
 */
package com.lannotix.model;

import com.google.gson.annotations.SerializedName;

public class FlightWifiResponseModel {

    @SerializedName("hasWifi")
    private int hasWifi;

    @SerializedName("band")
    private String band;

    public void setHasWifi(int hasWifi) {
        this.hasWifi = hasWifi;
    }

    public int getHasWifi() {
        return hasWifi;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public String getBand() {
        return band;
    }

}
