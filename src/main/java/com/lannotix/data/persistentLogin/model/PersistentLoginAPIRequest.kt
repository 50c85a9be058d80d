/*
 * Moshi request body sending the refresh token and SSO user id.
 */
package com.lannotix.data.persistentLogin.model

import com.squareup.moshi.Json

data class PersistentLoginAPIRequest(
    @Json(name = "refresh_token")
    val refreshToken: String,

    @Json(name = "sso_user_id")
    val ssoUserId: String
)
