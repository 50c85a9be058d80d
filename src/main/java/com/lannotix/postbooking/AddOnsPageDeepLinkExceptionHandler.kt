/*
 * Coroutine exception handler for the add-on deep-link lookup that logs an uncaught exception with
 * Timber and reports its message to MyOrdersAnalyticsManager as a link failure.
 */
package com.lannotix.postbooking

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

internal class AddOnsPageDeepLinkExceptionHandler(key: CoroutineExceptionHandler.Key, private val callback: (String?) -> Unit) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception,"Something Went Wrong in getAddOnsPageDeepLinkURL")
        MyOrdersAnalyticsManager.trackAvalonAddOnLinkFailure(exception.message)
        // Answering with null means the callback still gets a result after a failure.
        callback(null)
    }
}
