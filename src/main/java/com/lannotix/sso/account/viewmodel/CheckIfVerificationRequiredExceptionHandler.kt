/*
 * Coroutine exception handler that reports a failed verification check by writing the result of
 * handleError into the first slot of the check state and clearing the second; a null state stays
 * null.
 */
package com.lannotix.sso.account.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

internal class CheckIfVerificationRequiredExceptionHandler(private val model: ProfileInfoViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model._checkVerificationRequiredState.update { it?.copy(first = model.handleError(exception), second = null) }
    }
}
