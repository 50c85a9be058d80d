/*
 * Coroutine exception handler that logs uncaught exceptions from the search coroutine through the
 * view model's crashlytics holder and does nothing else.
 */
package com.lannotix.chat.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SearchMessagesByApiExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: ChatViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        model.crashlyticsHolder.logException(throwable)
    }
}
