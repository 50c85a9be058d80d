/*
 * Coroutine exception handler that logs any exception that reaches it through CrashlyticsHolder.
 * It then moves the view model's shared profile state to a generic error that holds the exception
 * message.
 */
package com.lannotix.account

import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.ErrorDetails.ErrorType
import com.lannotix.sso.account.models.State
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

class FetchLatestSocialDataExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val viewModel: EditSocialProfileViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logging comes before the state change, so the exception is recorded first.
        CrashlyticsHolder.logException(exception)
        // Only the state field changes, so the profile and form already held remain in the state
        // alongside the error.
        viewModel.mutableProfileState.update { profileState ->
            profileState.copy(
                state = State.Error(
                    ErrorDetails(ErrorType.GENERIC_ERROR, exception.message)
                )
            )
        }
    }
}
