/*
 * Adds companion factory functions named `object` that build a FacebookAuthenticationRequestBody
 * from a token and two-factor opt-in flag, optionally with a nullable status.
 */
package com.lannotix.sso.models

fun FacebookAuthenticationRequestBody.Companion.`object`(facebookAuthToken: String, optIn2FA: Boolean): FacebookAuthenticationRequestBody = FacebookAuthenticationRequestBody(facebookAuthToken, optIn2FA)
fun FacebookAuthenticationRequestBody.Companion.`object`(facebookAuthToken: String, optIn2FA: Boolean, status: String?): FacebookAuthenticationRequestBody = FacebookAuthenticationRequestBody(facebookAuthToken, optIn2FA, status)
