package com.lannotix.sso.ui.pages

import kotlinx.serialization.Serializable

/**
 * attemptsLeft has no default, so JSON lacking that key fails decoding.
 */
@Serializable
data class VerifyOtpErrorModel(
    val code: String? = null,
    val message: String? = null,
    val attemptsLeft: Int?,
    val exp: String? = null,
)
