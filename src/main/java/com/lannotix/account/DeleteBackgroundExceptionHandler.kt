/*
 * Coroutine exception handler for the edit-profile screen. It logs any exception that reaches it
 * through CrashlyticsHolder. It then sets the view model's shared profile state to a generic error
 * that carries the exception message.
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

class DeleteBackgroundExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val viewModel: EditSocialProfileViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashlyticsHolder.logException(exception)
        // The update replaces only the state field, so the loaded profile and the edit form stay
        // as they were next to the error.
        viewModel.mutableProfileState.update { profileState ->
            profileState.copy(
                state = State.Error(ErrorDetails(ErrorType.GENERIC_ERROR, exception.message))
            )
        }
    }
}
