/*
 * Passes every uncaught coroutine exception to the shared ClientException listener and ignores the
 * context; the caller supplies the handler's context key.
 */
package com.lannotix.avalon.ui

import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class AvalonViewModelExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        ClientException.listener.invoke(exception)
    }
}
