package com.lannotix.sso.ui

import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.ui.pages.SignupFormState
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.CoroutineExceptionHandler

internal class SignupExceptionHandler(private val viewModel: SsoViewModel) : CoroutineExceptionHandler by CoroutineExceptionHandler({ context, exception ->
    ClientException.listener(exception)
    /**
     * Replaces the whole form state rather than copying it, so every other field returns to its
     * default.
     */
    viewModel._signupFormPageState.value = SignupFormState(
        message = exception.message
    )
    SsoAnalytics.apply {
        // A null message is reported as an empty errorMessage.
        trackSSOApiErrors(
            failedReason = exception.message,
            errorCode = exception.message,
            null,
            errorHeader = "",
            errorClassName = "signup-details",
            errorMessage = exception.message.orEmpty(),
            api = "Sign Up Details API",
        )
    }
})
