/*
 * SSO access token, refresh token and user id, all required non-null strings.
 */
package com.lannotix.postbooking.mmb.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PostBookingSSOParams(
    val accessToken: String,
    val refreshToken: String,
    val userId: String
)
