/*
 * Coroutine exception handler that marks the view model's user-info state as a generic error. The
 * message id comes from SsoStateHelper.convertToCause applied to the thrown exception.
 */
package com.lannotix.sso.account.viewmodel

import com.lannotix.sso.SsoStateHelper
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.State

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

internal class FetchUserInfoExceptionHandler(private val model: ProfileInfoViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.userInfoDataState.update {
            // copy replaces only state and keeps the other fields of the current value. While the
            // state is still null, the safe call leaves it null, so the failure shows nowhere.
            it?.copy(
                state = State.Error(
                    ErrorDetails(
                        type = ErrorDetails.ErrorType.GENERIC_ERROR,
                        messageId = SsoStateHelper.convertToCause(exception).errorCause,
                    )
                )
            )
        }
    }
}
