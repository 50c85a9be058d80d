/*
 * Coroutine exception handler that reports any uncaught exception to the view model by switching
 * orderStatusLiveData into its error state.
 */
package com.lannotix.postbooking

import com.lannotix.core.mvvm.toError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class FlightBookingsExceptionHandler(key: CoroutineExceptionHandler.Key, private val model:BaseMMBViewModel) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null exception message is sent as an empty string.
        model.orderStatusLiveData.toError(message = exception.message?:"")
    }
}
