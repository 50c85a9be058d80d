package com.lannotix.model;

import org.json.JSONObject;

/**
 * Carries a caller's base currency, refresh token, user id and device details. The constructor and
 * the setters keep the given JSONObject itself, so later changes to it by the caller show up here.
 */
public class PWADeepLinkParamModel {
    private String baseCurrency;
    private String refreshToken;
    private String userId;
    private JSONObject mobileDetails;

    public PWADeepLinkParamModel(String baseCurrency, String refreshToken, String userId, JSONObject mobileDetails) {
        this.baseCurrency = baseCurrency;
        this.refreshToken = refreshToken;
        this.userId = userId;
        this.mobileDetails = mobileDetails;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public JSONObject getMobileDetails() {
        return mobileDetails;
    }

    public void setMobileDetails(JSONObject mobileDetails) {
        this.mobileDetails = mobileDetails;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }
}
