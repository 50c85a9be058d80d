/*
 * Serializable request body that carries a single one-time password string.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class VerifyOTPLoginRequest(
	val otp: String
)
