/*
 * Serializable holder for details of a failed OTP request, every field nullable and defaulting to
 * null.
 */
package com.lannotix.sso.ui.pages

import kotlinx.serialization.Serializable

@Serializable
data class RequestOTPErrorState(
    val secondsLeft: Int? = null,
    val code: String? = null,
    val message: String? = null,
    val shouldLockAccount: Boolean? = null,
)
