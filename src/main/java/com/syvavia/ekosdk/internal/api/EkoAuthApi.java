/*
 * Retrofit interface for device registration: one POST to v1/device that sends the API key as the
 * X-API-Key header and the request as the JSON body, and yields one response.
 */
package com.syvavia.ekosdk.internal.api;

import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceRequest;
import com.syvavia.ekosdk.internal.api.http.request.RegisterDeviceResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface EkoAuthApi {

    @POST("v1/device")
    public Single<RegisterDeviceResponse> registerDevice(@Header("X-API-Key") String apiKey,
                                                         @Body RegisterDeviceRequest request);

}
