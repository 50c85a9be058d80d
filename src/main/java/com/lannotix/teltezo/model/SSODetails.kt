/*
 * Holds single sign-on tokens, keys and user profile fields, each defaulting to an empty string
 * when absent. The last three use their property names as JSON keys.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SSODetails(

    @Json(name = "client_id")
    val clientId: String = "",
    @Json(name = "access_token")
    val accessToken: String = "",
    @Json(name = "refresh_token")
    val refreshToken: String = "",
    @Json(name = "origin")
    val origin: String="",
    @Json(name = "api_key")
    val apiKey: String="",
    val firstName: String = "",
    val lastName: String = "",
    val loyaltyId: String = ""
)
