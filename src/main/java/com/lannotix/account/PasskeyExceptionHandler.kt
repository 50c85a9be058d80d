/*
 * Coroutine exception handler that logs an uncaught failure to the crash reporter, then hides the
 * passkey bottom sheet, so a failed check ends with the prompt not shown.
 */
package com.lannotix.account

import com.lannotix.core.utils.CrashlyticsHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class PasskeyExceptionHandler(private val viewModel: AccountViewModelV2) : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashlyticsHolder.logException(exception)

        viewModel.shouldShowPasskeyBottomSheet(false)
    }
}
