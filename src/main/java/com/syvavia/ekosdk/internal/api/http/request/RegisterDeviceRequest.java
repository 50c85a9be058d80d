/*
 * Gson-serialized body for registering a device, holding user id, display name, device id and a
 * nested block of device details. create fills the three identifiers. The constructor always
 * attaches a DeviceInfo, whose values are read from android.os.Build when it is created, so every
 * request carries the platform description without callers supplying it.
 */
package com.syvavia.ekosdk.internal.api.http.request;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.StringUtils;

public class RegisterDeviceRequest {
    @SerializedName("userId")
    String userId;
    @SerializedName("displayName")
    String displayName;
    @SerializedName("deviceId")
    String deviceId;
    @SerializedName("deviceInfo")
    DeviceInfo deviceInfo;
    public RegisterDeviceRequest() {
        // Built here rather than in create, so instances made through the no-arg constructor also
        // carry device details.
        deviceInfo = new DeviceInfo();
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Arguments are stored as given, with no null or empty check.
     */
    public static RegisterDeviceRequest create(String userId, String displayName, String deviceId) {
        RegisterDeviceRequest request = new RegisterDeviceRequest();
        request.userId = userId;
        request.displayName = displayName;
        request.deviceId = deviceId;
        return request;
    }

    /**
     * Device description sent under "deviceInfo". Every value is fixed when the object is
     * constructed, and "kind" is always "android".
     */
    public static class DeviceInfo {
        @SerializedName("kind")
        final String kind = "android";
        @SerializedName("model")
        final String model = String.format("%s %s", StringUtils.capitalize(Build.BRAND), Build.MODEL);
        @SerializedName("fingerprint")
        final String fingerprint = Build.FINGERPRINT;
        @SerializedName("android")
        final String androidVersion = Build.VERSION.RELEASE;
        /**
         * SDK_INT is sent as text, so API level 29 becomes "29".
         */
        @SerializedName("api")
        final String api = String.valueOf(Build.VERSION.SDK_INT);
        @SerializedName("sdkVersion")
        final String sdkVersion = "3.1.1";

        public DeviceInfo() {
        }

        public String getModel() {
            return model;
        }

        public String getFingerprint() {
            return fingerprint;
        }

        public String getAndroidVersion() {
            return androidVersion;
        }

        public String getApiLevel() {
            return api;
        }

        public String getKind() {
            return kind;
        }

        public String getSdkVersion() {
            return sdkVersion;
        }
    }
}
