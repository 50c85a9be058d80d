/*
 * Request body for sending a push token: three required strings plus three optional ones that
 * default to null.
 */
package com.lannotix.sso.pn

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SendPushNotificationRequest(
    val projectId: String,
    val token: String,
    val providerName: String,
    val deviceId: String? = null,
    val ctId: String? = null,
    val tempSsoId: String? = null
)
