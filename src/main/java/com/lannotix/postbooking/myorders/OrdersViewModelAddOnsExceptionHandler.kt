/*
 * Handles an uncaught coroutine exception from the add-ons deep-link fetch. It logs the error
 * through the view model, sends null to the caller's callback, and reports the exception message
 * to analytics.
 */
package com.lannotix.postbooking.myorders

import com.lannotix.postbooking.MyOrdersAnalyticsManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class OrdersViewModelAddOnsExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: OrdersViewModel,
    private val callback: (String?) -> Unit
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.logViewModelException(
            message = "Something Went Wrong during getAddOnsPageDeepLinkURL: ",
            exception = exception
        )
        // The callback still gets an answer on failure. Null here looks the same to the caller as
        // a successful call that returned no URL.
        callback.invoke(null)
        MyOrdersAnalyticsManager.trackAvalonAddOnLinkFailure(errorDescription = exception.message)
    }
}
