/*
 * Holds the tokens and user id exchanged as JSON; only userId must be non-null.
 */
package com.lannotix.sso.userInfo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SsoDetails(
    @Json(name = "accessToken")
    val accessToken: String?,

    @Json(name = "refreshToken")
    val refreshToken: String?,

    @Json(name = "userId")
    val userId: String
)
