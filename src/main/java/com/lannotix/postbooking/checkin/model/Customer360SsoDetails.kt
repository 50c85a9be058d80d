/*
 * Carries six required string values, each mapped by Moshi to the JSON key of the same name.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates an adapter for this class at build time instead of using reflection.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Customer360SsoDetails(
    @Json(name = "origin") val origin: String,
    @Json(name = "apiKey") val apiKey: String,
    @Json(name = "refreshToken") val refreshToken: String,
    @Json(name = "accessToken") val accessToken: String,
    @Json(name = "userId") val userId: String,
    @Json(name = "clientId") val clientId: String
)
