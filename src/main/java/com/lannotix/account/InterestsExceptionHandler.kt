/*
 * Coroutine exception handler that logs an uncaught failure, then marks the view model's user
 * interests state as a generic error carrying the exception message.
 */
package com.lannotix.account

import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.State
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

class InterestsExceptionHandler(
    key: CoroutineExceptionHandler.Key, private val viewModel: AccountViewModelV2
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashlyticsHolder.logException(exception)

        // update retries its lambda until the swap succeeds, so concurrent writes to
        // userInterestsMutable are not lost; a null value stays null and no error is recorded.
        viewModel.userInterestsMutable.update {
            it?.copy(
                state = State.Error(
                    error = ErrorDetails(
                        type = ErrorDetails.ErrorType.GENERIC_ERROR,
                        message = exception.message
                    )
                )
            )
        }

    }
}
