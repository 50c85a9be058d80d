/*
 * Handles uncaught coroutine exceptions by reporting each to the shared ClientException listener.
 * It then clears submitting on the model's verify-OTP state flow and sets the exception's message
 * as the error.
 */
package com.lannotix.sso.ui

import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

class SsoViewModelVerifyMobileLoginExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: SsoViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ClientException.listener.invoke(exception)
        model.verifyOtpMutableStateFlow.update {
            // This flow's value is copied directly without ?., so it is updated on every failure.
            it.copy(
                submitting = false,
                errorMessage = exception.message
            )
        }
    }
}
