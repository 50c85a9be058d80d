/*
 * Retrofit interface for push notification tokens, with one call to register a token and one to
 * remove it. Both calls go to v1/notification, put the API key in the X-API-Key header and send
 * their request as the body. Each returns a Single, so every call produces exactly one response or
 * one error.
 */
package com.syvavia.ekosdk.internal.api;

import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceForPushNotificationRequest;
import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceForPushNotificationResponse;
import com.syvavia.ekosdk.internal.api.http.request.UnregisterDeviceForPushNotificationRequest;
import com.syvavia.ekosdk.internal.api.http.request.UnregisterDeviceForPushNotificationResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface EkoNotificationApi {

    /**
     * The path and header match the unregister call below; the two calls differ only in HTTP
     * method and request type.
     */
    @POST("v1/notification")
    public Single<RegisterDeviceForPushNotificationResponse> registerNotificationToken(@Header("X-API-Key")String apiKey,
                                               @Body RegisterDeviceForPushNotificationRequest request);

    // DELETE with a request body, which the plain @DELETE annotation does not allow
    @HTTP(method = "DELETE", path = "v1/notification", hasBody = true)
    public Single<UnregisterDeviceForPushNotificationResponse> unregisterNotificationToken(@Header("X-API-Key")String apiKey,
                                                    @Body UnregisterDeviceForPushNotificationRequest request);

}
