/*
 * Coroutine exception handler that only logs uncaught exceptions through the view model's
 * crashlyticsHolder. Its key must be CoroutineExceptionHandler.Key, which lets coroutines find it
 * in their context.
 */
package com.lannotix.chat.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class VideoMessageExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: ChatViewModel
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.crashlyticsHolder.logException(exception)
    }
}
