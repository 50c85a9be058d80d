/*
 * Carries wallet onboarding state (phone details, OTP, PIN and wallet-creation outcomes), every
 * field nullable and defaulting to null.
 */
package com.lannotix.wallet.data

import androidx.annotation.Keep

@Keep
data class OnBoarding(
    val isInitialized: Boolean? = null,
    val dialingCode: String? = null,
    val mobileNumber: String? = null,
    val countryCode: String? = null,
    val isRegistrationSuccessful: Boolean? = null,
    var isOTPAuthenticationRequired: Boolean? = null,
    val otpPacNo: String? = null,
    val isOTPVerified: Boolean? = null,
    var isOTPResentSuccessfully: Boolean? = null,
    var isCDCVMPinSetSuccessfully: Boolean? = null,
    var isCDCVMPinResetRequest: Boolean? = null,
    val walletCreated: Boolean? = null,
)
