/*
 * Sends every uncaught coroutine failure from the chat view model to its crash reporting holder.
 */
package com.lannotix.chat.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Only the exception handler key is accepted, so coroutines find this element as their handler.
 */
class ChatViewModelExceptionHandler(key: CoroutineExceptionHandler.Key, private val viewModel: ChatViewModel):
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler{
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The failure is only logged; nothing is rethrown.
        viewModel.crashlyticsHolder.logException(exception)
    }

}
