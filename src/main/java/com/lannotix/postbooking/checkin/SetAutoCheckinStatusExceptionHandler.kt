/*
 * Coroutine exception handler that reports an uncaught exception twice, first to Timber with a
 * fixed message and the throwable, then to Crashlytics. The context key is supplied by the caller
 * rather than fixed here.
 */
package com.lannotix.postbooking.checkin

import com.lannotix.core.utils.CrashlyticsHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class SetAutoCheckinStatusExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception,"Something Went Wrong in fetchCheckInBookingValidation")
        CrashlyticsHolder.logException(exception)
    }
}
