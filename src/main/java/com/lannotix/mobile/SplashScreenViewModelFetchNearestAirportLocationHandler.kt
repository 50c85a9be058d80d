/*
 * A coroutine exception handler that is registered under the key its caller passes in. When it is
 * installed in a coroutine context, it receives uncaught failures such as those from the location
 * fetch.
 */
package com.lannotix.mobile

import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.util.AppLocationHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Logs the failure and falls back to the default location when none is saved yet.
class SplashScreenViewModelFetchNearestAirportLocationHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashlyticsHolder.logException(exception)
        val appLocationHelper = AppLocationHelper
        // This check keeps any location that is already saved, so the default is written only when
        // nothing is stored.
        if (appLocationHelper.getLocation() == null) {
            appLocationHelper.setDefaultUserLocation()
        }
    }
}
