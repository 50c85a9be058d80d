/*
 * Request model with an optional recommendationRef string list, null when omitted from JSON or the
 * constructor.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Customer360CheckoutRequest(
    @param:Json(name = "recommendationRef") val recommendationRef: List<String>? = null
)
