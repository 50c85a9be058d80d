/*
 * Coroutine exception handler for the email-update OTP step: it reports the error to the shared
 * ClientException listener, then sets errorMessage and clears submitting on that flow's state.
 */
package com.lannotix.sso.ui

import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

class VerifyOtpAtPhoneNumberEmailExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val vm: SsoViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        ClientException.listener.invoke(throwable)
        // If the state is null, the safe-call copy leaves it null and the error is not shown.
        vm._verifyOtpAtPhoneForEmailUpdateState.update {
            it?.copy(errorMessage = throwable.message, submitting = false)
        }
    }
}
