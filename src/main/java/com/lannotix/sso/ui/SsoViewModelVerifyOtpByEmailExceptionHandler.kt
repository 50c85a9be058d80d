/*
 * Handles uncaught coroutine exceptions from OTP verification by email. Each exception is reported
 * to the shared ClientException listener. The verify-OTP state then stops submitting and shows an
 * error, and the failure is recorded through SsoAnalytics as an API error.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.SsoAnalytics
import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

class SsoViewModelVerifyOtpByEmailExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: SsoViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ClientException.listener.invoke(exception)
        model.verifyOtpMutableStateFlow.update {
            // For example, an exception whose cause has the message "timeout" shows "timeout". If
            // neither the cause nor the exception has a message, the error is an empty string.
            it.copy(
                submitting = false,
                // Prefer the message of the underlying cause when there is one.
                errorMessage = exception.cause?.message ?: exception.message ?: ""
            )
        }
        // Analytics get the exception's own message, not the cause's, so it can differ from the
        // text the user sees.
        SsoAnalytics.trackSSOApiErrors(
            exception.message,
            exception.message,
            null,
            "",
            "verify otp",
            exception.message ?: "",
            "Validate Otp API",
        )
    }
}
