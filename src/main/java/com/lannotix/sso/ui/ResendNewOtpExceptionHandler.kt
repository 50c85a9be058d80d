/*
 * Coroutine exception handler for resending an OTP, writing to the same _requestOtpState as the
 * first request. A network error sets only the flags. Otherwise errorMessage comes from the
 * exception's cause, falling back to the exception's own message.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.ui.pages.RequestOTPErrorState
import io.quateza.kmp.core.models.ClientException
import io.quateza.kmp.core.models.asClientException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class ResendNewOtpExceptionHandler(private val viewModel: SsoViewModel) :
    CoroutineExceptionHandler by CoroutineExceptionHandler({ _, exception ->
        ClientException.listener(exception)
        /**
         * On a network error, the previous errorMessage and secondsLeft are kept.
         */
        if (viewModel.isNetworkError(exception.asClientException())) {
            viewModel._requestOtpState.update {
                it.copy(requestingOtp = false, isNetworkError = true)
            }
        } else {
            // An error body that does not parse is treated as absent
            val otpErrorStateInfo = exception.asClientException().errorString?.let {
                runCatching { Json.decodeFromString<RequestOTPErrorState>(it) }.getOrNull()
            }
            // Only secondsLeft is taken from the parsed body, not its message, and it is null when
            // the body is missing or unparseable.
            viewModel._requestOtpState.update {
                it.copy(
                    errorMessage = exception.cause?.message ?: exception.message,
                    requestingOtp = false,
                    isNetworkError = false,
                    secondsLeft = otpErrorStateInfo?.secondsLeft
                )
            }
        }

    })
