/*
 * Coroutine exception handler for signup: it forwards the exception, shows its message on the
 * signup form and reports it to SsoAnalytics for the signup-details screen.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.ui.pages.SignupFormState
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.CoroutineExceptionHandler

internal class SignupExceptionHandler(private val viewModel: SsoViewModel) : CoroutineExceptionHandler by CoroutineExceptionHandler({ context, exception ->
    ClientException.listener(exception)
    /**
     * Replaces the whole form state, so every other field goes back to its SignupFormState
     * default.
     */
    viewModel._signupFormPageState.value = SignupFormState(
        errorMessage = exception.message
    )
    SsoAnalytics.apply {
        trackSSOApiErrors(
            description = exception.message,
            errorMsg = exception.message,
            null,
            key = "",
            screenName = "signup-details",
            clientMessage = exception.message.orEmpty(),
            functionality = "Sign Up Details API",
        )
    }
})
