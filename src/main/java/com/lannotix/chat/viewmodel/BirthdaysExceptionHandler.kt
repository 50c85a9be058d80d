/*
 * Coroutine exception handler that passes every uncaught exception to
 * CrashlyticsHolder.logException and nothing else; the context key comes in as a constructor
 * argument, so callers supply the standard handler key.
 */
package com.lannotix.chat.viewmodel

import com.lannotix.core.utils.CrashlyticsHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class BirthdaysExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashlyticsHolder.logException(
            exception
        )
    }
}
