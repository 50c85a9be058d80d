/*
 * Holds three optional fare strings, each defaulting to null, so one can be built from JSON
 * lacking any key.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Fare(
    @Json(name = "fareClassOfService") val fareClassOfService: String? = null,
    @Json(name = "fareSellKey") val fareSellKey: String? = null,
    @Json(name = "productClass") val productClass: String? = null
)
