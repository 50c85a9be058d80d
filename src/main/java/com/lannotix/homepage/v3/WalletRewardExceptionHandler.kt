/*
 * Coroutine exception handler that passes every exception it receives to
 * CrashlyticsHolder.logException and does nothing else, so the exception is not rethrown.
 */
package com.lannotix.homepage.v3

import com.lannotix.core.utils.CrashlyticsHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key parameter can only be CoroutineExceptionHandler.Key, which registers this element as the
 * context's exception handler.
 */
class WalletRewardExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler
        {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashlyticsHolder.logException(exception)
    }
}
