/*
 * Holds the OTP verification screen's inputs, progress flags, error details and the access token
 * response, as one serializable value.
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.models.AccessTokenResponse
import com.lannotix.sso.models.SsoErrors
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input with missing keys.
 * Nullable fields then stay null, while submitting and isNetworkError fall back to false.
 */
@Serializable
data class VerifyOtpState(
    val email: String? = null,
    val password: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val gender: String? = null,
    val dialingCode: String? = null,
    val mobilePhone: String? = null,
    val state: String? = null,
    val purpose: String? = null,
    val isTwoFaTokenAvailable: Boolean? = null,
    val isOtpSent: Boolean? = null,
    val success: Boolean? = null,
    val errorMessage: String? = null,
    val errorType: SsoErrors? = null,
    val submitting: Boolean = false,
    val isNetworkError: Boolean = false,
    val accessTokenResponse: AccessTokenResponse? = null,
    val attemptsLeft: Int? = null
)
