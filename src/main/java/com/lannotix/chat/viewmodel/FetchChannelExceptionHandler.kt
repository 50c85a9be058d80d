/*
 * Coroutine exception handler that forwards uncaught exceptions to the view model's
 * crashlyticsHolder. The context key is supplied by the caller rather than fixed here.
 */
package com.lannotix.chat.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class FetchChannelExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: ChatViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Logs the [exception] through the view model's CrashlyticsHolder.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.crashlyticsHolder.logException(exception)
    }
}
