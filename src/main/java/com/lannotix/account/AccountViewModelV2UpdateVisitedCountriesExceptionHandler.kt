/*
 * Reports an uncaught coroutine failure to CrashlyticsHolder, then sets
 * _updateUserVisitedCountries to a GENERIC_ERROR state.
 */
package com.lannotix.account

import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.State
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

class AccountViewModelV2UpdateVisitedCountriesExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val accountViewModelV2: AccountViewModelV2,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        CrashlyticsHolder.logException(exception)
        // The lambda ignores the current value. The previous state is replaced outright, even when
        // it is null.
        accountViewModelV2._updateUserVisitedCountries.update {
            // The stored message is null when the exception carries none.
            State.Error(
                ErrorDetails(
                    type = ErrorDetails.ErrorType.GENERIC_ERROR,
                    message = exception.message,
                ),
            )
        }
    }
}
