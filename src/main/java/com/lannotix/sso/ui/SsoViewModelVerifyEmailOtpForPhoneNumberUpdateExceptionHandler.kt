/*
 * Handles uncaught coroutine exceptions for the email OTP check that comes before a phone number
 * change. Each exception is reported to the shared ClientException listener. Then the matching
 * model state stops submitting and carries the exception's message.
 */
package com.lannotix.sso.ui

import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

class SsoViewModelVerifyEmailOtpForPhoneNumberUpdateExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: SsoViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ClientException.listener.invoke(exception)
        model._verifyEmailOtpForPhoneUpdateState.update {
            // If the state is null, it?.copy leaves it null and nothing is updated.
            it?.copy(
                submitting = false,
                errorMessage = exception.message
            )
        }
    }
}
