/*
 * Moshi-serialized holder for an optional ClientRef and an optional list of recommendation
 * strings, both defaulting to null.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Customer360AcceptRequest(
    @Json(name = "clientRef") val clientRef: ClientRef? = null,
    @Json(name = "recommendationRef") val recommendationRef: List<String>? = null
)
