/*
 * Coroutine exception handler whose only action is logging the uncaught exception through
 * CrashlyticsHolder.
 */
package com.lannotix.account

import com.lannotix.core.utils.CrashlyticsHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SpecialExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception is not rethrown, so logging is the failure's only trace here.
        CrashlyticsHolder.logException(exception)
    }
}
