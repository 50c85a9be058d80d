/*
 * Auto check-in response: a status string and a Data payload, both required when read from JSON.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AutoCheckinData(
    @Json(name = "status")
    val status: String,
    @Json(name = "data")
    val data: Data
)
