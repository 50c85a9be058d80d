/*
 * Coroutine exception handler for the email OTP requested during a phone number update: it
 * forwards the exception, then records its message and clears requestingOtp.
 */
package com.lannotix.sso.ui

import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

internal class RequestEmailOtpForPhoneNumberUpdateExceptionHandler(private val viewModel: SsoViewModel) :
    CoroutineExceptionHandler by CoroutineExceptionHandler({ context, exception ->
        ClientException.listener(exception)
        /**
         * The state is nullable, and a null state stays null, so no error is recorded.
         */
        viewModel._requestEmailOtpForPhoneUpdateState.update {
            it?.copy(
                errorMessage = exception.message,
                requestingOtp = false
            )
        }
    })
