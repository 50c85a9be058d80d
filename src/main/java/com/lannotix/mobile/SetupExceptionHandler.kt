/*
 * Acts as the coroutine exception handler for the setup flow: any uncaught failure sends a
 * breadcrumb, marks setup done and records the exception text.
 */
package com.lannotix.mobile

import com.lannotix.core.utils.CrashlyticsHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Centralized error handling for setup flow */
internal class SetupExceptionHandler(
    private val viewModel: SplashScreenViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashlyticsHolder.sendLog("SplashScreenViewModel, setup failed")
        // Setup is flagged done even on failure, so code waiting on this flag is not left waiting.
        viewModel._setUpDone.value = true
        CrashlyticsHolder.logException("SplashScreen setup failed with: $exception")
    }
}
