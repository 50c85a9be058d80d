/*
 * Builds an OTP verification request from the given OTP and from the email, password, dialing code
 * and mobile phone held in the verify-OTP state. It then sends the request and passes the outcome
 * to the model's callbacks.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.models.OTPVerifyByUserEmailRequestBody
import com.lannotix.sso.ui.pages.VerifyOtpState
import kotlinx.coroutines.CoroutineScope

// The failure callback needs the scope the request was started in.
internal fun SsoViewModel.verifyOTPByEmail(
    otp: String,
    state: VerifyOtpState,
    scope: CoroutineScope,
) {
    // Any of those state fields that is null is sent as an empty string, not null.
    clientManager.verifyOTPByUserEmail(
        OTPVerifyByUserEmailRequestBody(
            otp = otp,
            username = state.email ?: "",
            password = state.password ?: "",
            dialingCode = state.dialingCode ?: "",
            phoneNumber = state.mobilePhone ?: ""
        )
    )
        .onSuccess(
            { onSuccessVerifyOtpByEmail(it) }
        )
        .onFailure(
            { onFailureVerifyOtpByEmail(scope, it) }
        )
}
