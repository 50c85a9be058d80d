/*
 * Serializable response body holding one required ID token string.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class IdTokenResponseBody(
    val idToken: String,
)
