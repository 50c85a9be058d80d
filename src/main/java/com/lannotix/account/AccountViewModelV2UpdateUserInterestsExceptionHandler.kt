/*
 * Reports an uncaught coroutine failure to CrashlyticsHolder and stores it as a GENERIC_ERROR
 * state in the view model's socialPublicProfilesMutable.
 */
package com.lannotix.account

import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.State
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

/**
 * Passing the key to AbstractCoroutineContextElement registers this element under it, so a
 * coroutine context holding it routes uncaught exceptions here.
 */
class AccountViewModelV2UpdateUserInterestsExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val accountViewModelV2: AccountViewModelV2,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        CrashlyticsHolder.logException(exception)
        // Only the state changes and the other fields are kept. A null current value stays null.
        accountViewModelV2.socialPublicProfilesMutable.update { currentData ->
            currentData?.copy(
                state =
                    State.Error(
                        ErrorDetails(
                            type = ErrorDetails.ErrorType.GENERIC_ERROR,
                            message = exception.message,
                        ),
                    ),
            )
        }
    }
}
