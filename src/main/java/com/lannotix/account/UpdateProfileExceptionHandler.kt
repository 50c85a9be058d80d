/*
 * Coroutine exception handler that logs the exception through CrashlyticsHolder and nothing more.
 * It changes no view model state.
 */
package com.lannotix.account

import com.lannotix.core.utils.CrashlyticsHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class UpdateProfileExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashlyticsHolder.logException(exception)
    }
}
