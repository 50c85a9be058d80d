/*
 * Logs each uncaught coroutine exception through CrashlyticsHolder and does nothing else, so the
 * failure is recorded but not rethrown or handled further.
 */
package com.lannotix.wallet.v3

import com.lannotix.core.utils.CrashlyticsHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RewardPointsExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashlyticsHolder.logException(exception)
    }
}
