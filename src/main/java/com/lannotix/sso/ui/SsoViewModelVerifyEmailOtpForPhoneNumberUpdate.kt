/*
 * Asks the client to verify an email OTP tagged with the phone-change purpose. The result goes to
 * the model's success callback or, along with the caller's scope, to its failure callback.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.models.Purpose
import com.lannotix.sso.models.VerifyOtpRequestBody
import kotlinx.coroutines.CoroutineScope

// The failure callback needs the scope the request was started in.
internal fun SsoViewModel.verifyEmailOtpForPhoneNumberUpdate(email: String, otp: String, scope: CoroutineScope) {
    clientManager.verifyEmailOtpForPhoneNumberUpdate(
        VerifyOtpRequestBody(
            email,
            otp,
            Purpose.PHONE_CHANGE.purpose,
        )
    )
        .onSuccess(
            { onSuccessVerifyEmailOtpForPhoneUpdate(it) }
        )
        .onFailure(
            { onFailureVerifyEmailOtpForPhoneUpdate(scope, it) }
        )
}
