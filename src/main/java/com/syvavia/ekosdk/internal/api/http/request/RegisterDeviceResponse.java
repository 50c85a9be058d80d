/*
 * Gson-mapped result of device registration, carrying the refresh and access tokens.
 */
package com.syvavia.ekosdk.internal.api.http.request;

import com.google.gson.annotations.SerializedName;

public class RegisterDeviceResponse {
    /**
     * Empty-string defaults remain when the JSON omits a token.
     */
    @SerializedName("refreshToken")
    String refreshToken = "";
    @SerializedName("accessToken")
    String accessToken = "";

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
