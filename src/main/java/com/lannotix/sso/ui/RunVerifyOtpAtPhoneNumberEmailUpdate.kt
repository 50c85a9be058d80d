/*
 * Sends an OTP check built from the two strings; both outcomes clear the email-update state's
 * submitting flag, and a failure also stores its message.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.models.VerifyOtpRequestBody
import kotlinx.coroutines.flow.update

internal fun SsoViewModel.runVerifyOtpAtPhoneNumberEmailUpdate(firstValue: String, secondValue: String) {
    clientManager.verifyPhoneNumberOtp(
        VerifyOtpRequestBody(firstValue, secondValue)
    ).onSuccess {
        // The safe-call copy leaves the state null if no state was set beforehand.
        _verifyOtpAtPhoneForEmailUpdateState.update { state -> state?.copy(submitting = false) }
    }
        .onFailure { exception ->
            _verifyOtpAtPhoneForEmailUpdateState.update { state ->
                state?.copy(errorMessage = exception.message, submitting = false)
            }
        }
}
