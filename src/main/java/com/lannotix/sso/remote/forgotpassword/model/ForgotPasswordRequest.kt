/*
 * Moshi-mapped request body carrying the email for a password reset.
 */
package com.lannotix.sso.remote.forgotpassword.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ForgotPasswordRequest(
    val email: String,
)
