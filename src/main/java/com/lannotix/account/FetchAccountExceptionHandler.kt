/*
 * Coroutine exception handler that logs an uncaught failure to the crash reporter, then moves the
 * account UI state to a generic error carrying the exception message, which may be null. It
 * registers under the CoroutineExceptionHandler key, so it can be added to a launch context.
 */
package com.lannotix.account

import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.State
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

internal class FetchAccountExceptionHandler(private val viewModel: AccountViewModelV2) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashlyticsHolder.logException(exception)
        viewModel._accountUiState.update {
            it.copy(
                state = State.Error(
                    ErrorDetails(
                        type = ErrorDetails.ErrorType.GENERIC_ERROR,
                        message = exception.message,
                    )
                )
            )
        }
    }
}
