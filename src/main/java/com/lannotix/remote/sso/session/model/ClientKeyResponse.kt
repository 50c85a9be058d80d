/*
 * Carries an API key and an id from a response; either may be null.
 */
package com.lannotix.remote.sso.session.model

data class ClientKeyResponse(
    val apiKey: String?,

    val id: String?
)
