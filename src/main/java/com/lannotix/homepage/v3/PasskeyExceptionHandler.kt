/*
 * Handles uncaught failures in passkey work: each exception is logged, and then the view model is
 * told not to show the passkey bottom sheet.
 */
package com.lannotix.homepage.v3

import com.lannotix.core.utils.CrashlyticsHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PasskeyExceptionHandler(private val model: HomePageViewModel) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashlyticsHolder.logException(exception)
        model.shouldShowPasskeyBottomSheet(false)
    }
}
