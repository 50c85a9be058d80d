/*
 * Coroutine exception handler for social OTP verification: it notifies the ClientException
 * listener, puts an error message on the verify-OTP state, stops submitting and logs an API error
 * to analytics.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.SsoAnalytics
import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

class VerifyOtpBySocialExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val vm: SsoViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        ClientException.listener.invoke(throwable)
        // The cause's message wins, so a wrapper holding a cause with message "bad code" shows
        // "bad code". With no message at all, the text becomes empty.
        val message = throwable.cause?.message ?: throwable.message ?: ""
        vm.verifyOtpMutableStateFlow.update { state ->
            state.copy(
                errorMessage = message,
                submitting = false
            )
        }
        // Analytics receives the outer throwable's message, which can differ from the message
        // shown on screen.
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
