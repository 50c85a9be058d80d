/*
 * Request body that carries the email address to the password-recovery endpoint.
 */
package com.lannotix.remote.sso.forgotpassword.model

data class ForgotPasswordRequest(
    val email: String
)
