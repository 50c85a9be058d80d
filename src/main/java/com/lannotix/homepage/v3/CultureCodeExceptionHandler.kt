/*
 * Coroutine exception handler that reports every uncaught exception to
 * CrashlyticsHolder.logException.
 */
package com.lannotix.homepage.v3

import com.lannotix.core.utils.CrashlyticsHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CultureCodeExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The context is ignored and nothing is rethrown, so a failed coroutine is only logged.
        CrashlyticsHolder.logException(exception)
    }

}
