/*
 * Credentials body for the login endpoint; the two-factor opt-in defaults to false.
 */
package com.lannotix.remote.sso.login.model

data class LoginRequest(
    val username: String,
    val password: String,
    val optIn2FA: Boolean = false
)
