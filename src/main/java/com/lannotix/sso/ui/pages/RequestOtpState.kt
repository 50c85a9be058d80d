/*
 * Holds the kotlinx-serializable state of a one-time-password request screen as one immutable
 * value.
 */
package com.lannotix.sso.ui.pages

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so RequestOtpState() builds a state with all nullable fields null and
 * both flags false.
 */
@Serializable
data class RequestOtpState(
    val success: Boolean? = null,
    val createdAt: String? = null,
    val errorMessage: String? = null,
    val requestingOtp: Boolean = false,
    val isNetworkError: Boolean = false,
    val secondsLeft: Int? = null,
)
