/*
 * Carries an access token, refresh token and user id to and from JSON; each is nullable and
 * defaults to null.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SSODetails(
    @Json(name = "accessToken")
    val accessToken: String? = null,
    @Json(name = "refreshToken")
    val refreshToken: String? = null,
    @Json(name = "userId")
    val userId: String? = null
)
