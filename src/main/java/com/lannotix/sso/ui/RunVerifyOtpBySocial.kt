/*
 * Verifies a social-sign-in OTP using the fields held in VerifyOtpState plus the typed code. Both
 * outcomes make the screen cancellable, hide loading and drop the social platform. Only a failure
 * sends an event.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.models.OTPVerifyBySocialRequestBody
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import com.lannotix.sso.ui.pages.VerifyOtpState
import kotlinx.coroutines.CoroutineScope

internal fun SsoViewModel.runVerifyOtpBySocial(
    scope: CoroutineScope,
    socialPlatform: SocialPlatform?,
    state: VerifyOtpState,
    otp: String
) {
    // Any null field on the state is sent as an empty string, so the request body never holds
    // nulls.
    val requestBody = OTPVerifyBySocialRequestBody(
        dialingCode = state.dialingCode ?: "",
        mobileNumber = state.mobilePhone ?: "",
        otp = otp,
        firstName = state.firstName ?: "",
        lastName = state.lastName ?: "",
        gender = state.gender ?: "",
        state = state.state ?: ""
    )

    // A null platform is sent as an empty platform name, not skipped.
    clientManager.verifyOTPBySocial(
        socialPlatform?.platformName ?: "",
        requestBody
    ).onSuccess {
        setState { copy(isCancellable = true) }
        setState { copy(showLoading = false, socialPlatform = null, isVerifyOtpSentSuccessFully = false) }
    }
        .onFailure { exception ->
            setState { copy(isCancellable = true) }
            setState { copy(showLoading = false, socialPlatform = null, isVerifyOtpSentSuccessFully = false) }
            // The failure event is sent only when the exception has a message, and it always
            // carries an empty mobile value.
            exception.message?.let { SsoFailure.OtpVerifyBySocialFailure(email = email, mobile = "", it) }
                ?.let { sendEvents(it) }
        }
}
