/*
 * Coroutine exception handler for the OTP request. After forwarding the exception to
 * ClientException.listener, it updates _requestOtpState. Network errors set only the flags, while
 * other errors take their message and secondsLeft from the JSON error body when it parses. Every
 * failure is then reported to SsoAnalytics.
 */
package com.lannotix.sso.ui

import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.ui.pages.RequestOTPErrorState
import io.quateza.kmp.core.models.ClientException
import io.quateza.kmp.core.models.asClientException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class RequestOtpExceptionHandler(private val viewModel: SsoViewModel) :
    CoroutineExceptionHandler by CoroutineExceptionHandler({ _, exception ->
        ClientException.listener(exception)
        /**
         * On a network error, the earlier errorMessage and secondsLeft are kept and only the two
         * flags change.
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
            // A message from the parsed body wins over the exception message. secondsLeft becomes
            // null when the body is missing or does not parse.
            viewModel._requestOtpState.update {
                it.copy(
                    errorMessage = otpErrorStateInfo?.message ?: exception.message,
                    requestingOtp = false,
                    isNetworkError = false,
                    secondsLeft = otpErrorStateInfo?.secondsLeft
                )
            }
        }

        /**
         * Analytics run in both branches, network error or not.
         */
        SsoAnalytics.apply {
           trackSignupErrorApiRequestOtp("${exception.message}| Couldn't generate the OTP")
           trackSSOApiErrors(
               description = exception.message,
               errorMsg = exception.message,
               null,
               key = "",
               screenName = "Request_OTP",
               clientMessage = exception.message ?: "Oops, something went wrong.",
               functionality = "Request OTP API",

               )
           trackGenerateOTPFailure(description = exception.message)
           val exceptionCode =  exception.asClientException().code
           // Only the INVALID_MOBILE_PHONE code sends the extra invalid-number event.
           if (exceptionCode != null && exceptionCode == "INVALID_MOBILE_PHONE"){
             trackInvalidMobileNumber(description = exception.message)
           }
       }

    })
