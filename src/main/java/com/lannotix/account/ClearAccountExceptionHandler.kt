/*
 * Coroutine exception handler that only logs uncaught failures to the crash reporter and changes
 * no UI state; it registers under the CoroutineExceptionHandler context key.
 */
package com.lannotix.account

import com.lannotix.core.utils.CrashlyticsHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ClearAccountExceptionHandler : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashlyticsHolder.logException(exception)
    }
}
