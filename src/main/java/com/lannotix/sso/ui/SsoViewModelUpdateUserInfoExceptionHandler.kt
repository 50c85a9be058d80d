/*
 * Handles uncaught coroutine exceptions by reporting each to the shared ClientException listener.
 * It then ends submission on the model's personal info state and shows the exception's message as
 * the error.
 */
package com.lannotix.sso.ui

import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

class SsoViewModelUpdateUserInfoExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: SsoViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ClientException.listener.invoke(exception)
        // If the state is null, it?.copy keeps it null, so no error reaches the screen.
        model._personalInfoState.update {
            it?.copy(
                submitting = false,
                errorMessage = exception.message
            )
        }
    }
}
