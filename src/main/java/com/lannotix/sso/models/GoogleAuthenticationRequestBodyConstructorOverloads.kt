/*
 * Adds two factory overloads named `object` to the body's companion: the three-argument form
 * leaves status at its null default, while the four-argument form passes it explicitly.
 */
package com.lannotix.sso.models

fun GoogleAuthenticationRequestBody.Companion.`object`(
    googleAuthToken: String,
    googleClientId: String,
    optIn2FA: Boolean,
) = GoogleAuthenticationRequestBody(
    googleAuthToken = googleAuthToken,
    googleClientId = googleClientId,
    optIn2FA = optIn2FA,
)

fun GoogleAuthenticationRequestBody.Companion.`object`(
    googleAuthToken: String,
    googleClientId: String,
    optIn2FA: Boolean,
    status: String?,
) = GoogleAuthenticationRequestBody(
    googleAuthToken = googleAuthToken,
    googleClientId = googleClientId,
    optIn2FA = optIn2FA,
    status = status,
)
