package com.lannotix.sso.pn

import retrofit2.http.Body
import retrofit2.http.POST

interface PushNotificationApiService {

    /**
     * send the push token to server
     */
    @POST("m-pn/v1/push/token")
    suspend fun sendToken(@Body sendPushNotificationRequest: SendPushNotificationRequest): PushNotificationResponse?

}
