/*
 * Verifies an OTP for the logged-in user, lets a user fetch complete, then handles the
 * verification result. Success and failure each clear verifyOtpState, record analytics and send
 * their own event.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.SsoAnalytics
import io.quateza.kmp.core.awaitOrNull
import kotlinx.coroutines.CoroutineScope

internal suspend fun SsoViewModel.runVerifyOtpByLoggedInUser(
    scope: CoroutineScope,
    firstValue: String,
    secondValue: String,
    thirdValue: String
) {
    val verifyTask = clientManager.verifyOTPByLoggedInUser(
        firstValue,
        secondValue,
        thirdValue
    )
    // the verification result is only handled once the user fetch has finished
    clientManager.fetchUser().awaitOrNull()
    // On success the state is cleared before analytics and the event, but on failure it is cleared
    // last.
    verifyTask
        .onSuccess {
            setState { copy(verifyOtpState = null) }
            SsoAnalytics.trackViewVerifyOtpResult()
            sendEvents(SsoEvent.OtpVerified("email", email, mobilePhone))
        }
        .onFailure { exception ->
            sendEvents(SsoFailure.OtpFailure(email, mobilePhone, exception))
            // The result text is the message with a prefix, so "timeout" becomes "Error -
            // timeout".
            SsoAnalytics.trackOtpValidationResult(
                targetIdentifier,
                "Error - ${exception.message}"
            )
            setState { copy(verifyOtpState = null) }
        }
}
