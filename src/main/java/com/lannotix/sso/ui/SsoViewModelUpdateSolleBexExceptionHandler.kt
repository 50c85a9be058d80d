/*
 * Handles uncaught exceptions in a coroutine whose context contains this handler. Each exception
 * first goes to the shared ClientException listener. Then submission is ended on the model's
 * SolleBex update state. If the model judges the error to be a network error, a network-error flag
 * is set; for any other failure, the exception's message is stored instead.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.ui.pages.SolleBexState
import io.quateza.kmp.core.models.ClientException
import io.quateza.kmp.core.models.asClientException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

class SsoViewModelUpdateSolleBexExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: SsoViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ClientException.listener.invoke(exception)
        // Only the converted ClientException is tested for a network error. The stored message
        // still comes from the original exception.
        with(exception.asClientException()) {
            if (model.isNetworkError(this))
                // A null state is left null by it?.copy in both branches.
                model._solleBexUpdateState.update {
                    it?.copy(
                        submitting = false,
                        isNetworkError = true
                    )
                }
            else
                model._solleBexUpdateState.update {
                    it?.copy(
                        submitting = false,
                        errorMessage = exception.message
                    )
                }
        }
    }
}
