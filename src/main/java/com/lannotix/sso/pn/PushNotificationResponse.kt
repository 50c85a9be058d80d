/*
 * Response body of the push-token call, holding one required message string.
 */
package com.lannotix.sso.pn

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PushNotificationResponse(
    val message: String
)
