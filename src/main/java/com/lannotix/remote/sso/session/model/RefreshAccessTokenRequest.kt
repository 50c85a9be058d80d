/*
 * Request body carrying the refresh token, which must be non-null.
 */
package com.lannotix.remote.sso.session.model

data class RefreshAccessTokenRequest(
    val refreshToken: String
)
