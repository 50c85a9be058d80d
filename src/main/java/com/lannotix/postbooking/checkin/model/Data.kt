/*
 * Holds an auto check-in flag, an email and two other strings, all required and non-null with no
 * defaults.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Data(
    @Json(name = "autoCheckin") val autoCheckin: Boolean,
    @Json(name = "createdAt") val createdAt: String,
    @Json(name = "email") val email: String,
    @Json(name = "updatedAt") val updatedAt: String
)
