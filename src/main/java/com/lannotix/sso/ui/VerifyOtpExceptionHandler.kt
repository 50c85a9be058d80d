/*
 * Coroutine exception handler for plain OTP verification: it notifies the ClientException
 * listener, stores the throwable's own message on the verify-OTP state, stops submitting, and then
 * logs the API error to analytics.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.SsoAnalytics
import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

class VerifyOtpExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val vm: SsoViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        ClientException.listener.invoke(throwable)

        // Only the outer message is used, with no fallback to the cause, so the stored error can
        // be null.
        vm.verifyOtpMutableStateFlow.update {
            it.copy(errorMessage = throwable.message, submitting = false)
        }

        SsoAnalytics.trackSSOApiErrors(
            description = throwable.message,
            errorMsg = throwable.message,
            errorCode = null,
            key = "",
            screenName = "verify otp",
            clientMessage = throwable.message ?: "",
            functionality = "Validate Otp API"
        )
    }
}
