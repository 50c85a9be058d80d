/*
 * Handles a failed email activation coroutine. It reports the exception to
 * ClientException.listener and logs an SSO API error against the user-activation-keys path joined
 * with the current user id. It then resets the activation state and logs an activation-error event
 * with the raw message.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.ui.pages.EmailActivationState
import io.quateza.kmp.core.models.ClientException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import unnamed.ComposeNodeHelper

internal class EmailActivationErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: SsoViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ClientException.listener(exception)
        SsoAnalytics.trackSsoApiError(
            errorMessage = exception.message ?: "",
            url = ComposeNodeHelper.concat("/um/v2/user-activation-keys", SsoClientManager.instance.userId),
            screenName = "Email Activation"
        )
        // This is a positional copy: the first and third fields become false and the message keeps
        // its current value.
        viewModel._emailActivationState.update { state: EmailActivationState ->
            state.copy(false, state.message, false)
        }
        SsoAnalytics.trackUserEmailActivationError(exception.message)
    }
}
