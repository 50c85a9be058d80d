/*
 * Handles a failed Google sign-in coroutine. It reports the exception to ClientException.listener
 * and marks the login state as a Google attempt, using the cause's message as the error text.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.ui.pages.LoginState
import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

internal class GoogleAuthErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: SsoViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ClientException.listener(exception)
        // Only loginMethod and loginErrorMessage change; every other field keeps its value. The
        // message is null when the exception has no cause.
        viewModel.loginMutableState.update { state: LoginState ->
            state.copy(
                loginMethod = LoginMethod.GOOGLE,
                loginErrorMessage = exception.cause?.message
            )
        }
    }
}
