/*
 * Moshi-read response whose access token may be absent or null.
 */
package com.lannotix.sso.remote.session.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RefreshTokenResponse(
    val accessToken: String?
)
