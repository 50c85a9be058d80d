/*
 * Request body for removing a device from push notifications, holding the user id and device id.
 * Without @SerializedName, Gson uses the field names as JSON keys.
 */
package com.syvavia.ekosdk.internal.api.http.request;

public class UnregisterDeviceForPushNotificationRequest {
    public String userId;
    public String deviceId;

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Values are stored unchecked, and the public fields can still be changed after creation.
     */
    public static UnregisterDeviceForPushNotificationRequest create(String userId, String deviceId) {
        UnregisterDeviceForPushNotificationRequest request = new UnregisterDeviceForPushNotificationRequest();
        request.userId = userId;
        request.deviceId = deviceId;
        return request;
    }
}
