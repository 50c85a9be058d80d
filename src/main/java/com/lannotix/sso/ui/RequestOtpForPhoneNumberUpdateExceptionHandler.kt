/*
 * Coroutine exception handler for the phone-update OTP request: it forwards the exception, stores
 * its message and clears requestingOtp, and a null state stays null.
 */
package com.lannotix.sso.ui

import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

internal class RequestOtpForPhoneNumberUpdateExceptionHandler(private val viewModel: SsoViewModel) :
    CoroutineExceptionHandler by CoroutineExceptionHandler({ _, exception ->
        ClientException.listener(exception)
        viewModel._requestOtpForPhoneUpdateState.update {
            it?.copy(errorMessage = exception.message, requestingOtp = false)
        }
    })
