/*
 * Logs any uncaught exception from the account flow collection and does nothing else, so no view
 * model state changes.
 */
package com.lannotix.homepage.v3

import com.lannotix.core.utils.CrashlyticsHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ObserveAccountFlowExceptionHandler: CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashlyticsHolder.logException(exception)
    }
}
