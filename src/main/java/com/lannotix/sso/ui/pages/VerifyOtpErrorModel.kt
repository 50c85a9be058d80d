package com.lannotix.sso.ui.pages

import kotlinx.serialization.Serializable

/**
 * attemptsLeft defaults to null, so JSON lacking that key still decodes.
 */
@Serializable
data class VerifyOtpErrorModel(
    val code: String? = null,
    val message: String? = null,
    val attemptsLeft: Int? = null,
    val exp: String? = null,
)
