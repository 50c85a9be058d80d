/*
 * Handles an uncaught coroutine exception from fetching an Avalon action link. It logs the error,
 * sends null to the caller's callback, and reports the failure to analytics.
 */
package com.lannotix.postbooking.myorders

import com.lannotix.postbooking.MyOrdersAnalyticsManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class OrdersViewModelAvalonActionExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: OrdersViewModel,
    private val actionType: String,
    private val callback: (String?) -> Unit
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The actionType goes into both the log message and the analytics event, so failures of
        // different actions can be told apart.
        viewModel.logViewModelException(
            message = "Something Went Wrong during getting AvalonActionLink for $actionType :",
            exception = exception
        )
        // Null is also what getAvalonActionLink passes when the repository finds no link, so the
        // caller handles a failure and a missing link the same way.
        callback.invoke(null)
        MyOrdersAnalyticsManager.trackAvalonActionLinkFailure(
            errorDescription = exception.message,
            actionType = actionType
        )
    }
}
