/*
 * Coroutine context element that turns a failed coroutine into a logged error, an analytics report
 * of the exception message and a null result for the waiting callback.
 */
package com.lannotix.postbooking.checkin

import androidx.lifecycle.viewModelScope
import com.lannotix.postbooking.MyOrdersAnalyticsManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class AddOnsPageDeepLinkExceptionHandler(
    exceptionHandler: CoroutineExceptionHandler.Key,
    private val viewModel: CheckInViewModel,
    private val callback: (String?) -> Unit
) : AbstractCoroutineContextElement(exceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "Something Went Wrong in getAddOnsPageDeepLinkURL")
        MyOrdersAnalyticsManager.trackAvalonAddOnLinkFailure(exception.message)
        // The null is delivered in a new coroutine on the view model's scope and main dispatcher,
        // not on the thread that raised the failure.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            callback(null)
        }
    }
}
