/*
 * Two nullable flags, null by default, read from the success and has_subscriptions keys.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UserSubscriptionResponse(
    @Json(name = "success") val success: Boolean? = null,
    @Json(name = "has_subscriptions") val hasSubscriptions: Boolean? = null,
)
