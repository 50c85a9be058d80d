/*
 * Response holding a refreshed access token, which may be null.
 */
package com.lannotix.remote.sso.session.model

data class RefreshTokenResponse(
    val accessToken: String?
)
