/*
 * Registers as a coroutine context element under the given key and hands every uncaught exception
 * of its coroutine to the view model's crash logger, without rethrowing.
 */
package com.lannotix.chat.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Exception Handler for Sending File Message
 */
class SendImageFileMessageExceptionHandler(key: CoroutineExceptionHandler.Key, private val model: ChatViewModel) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.crashlyticsHolder.logException(exception)
    }
}
