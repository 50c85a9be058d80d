/*
 * Builds a coroutine exception handler that forwards any uncaught exception to CrashlyticsHolder
 * without rethrowing it.
 */
package com.lannotix.sso

import com.lannotix.core.utils.CrashlyticsHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

fun getUserInfoExceptionHandler(): CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The full Throwable is logged, not just its message.
        CrashlyticsHolder.logException(exception)
    }
}
