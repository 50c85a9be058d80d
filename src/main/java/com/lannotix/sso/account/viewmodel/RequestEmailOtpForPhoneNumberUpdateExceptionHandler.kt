/*
 * Handles failures of the email-OTP request for a phone-number change, all inside tryRun. It logs
 * the exception to Crashlytics, publishes a generic error carrying any HTTP status, and pushes an
 * analytics error event. It then refines the state from the parsed OTP error body. A rate limit
 * also feeds the remaining seconds to switchToOtpRateLimitFragmentState. An INVALID_MOBILE_PHONE
 * code republishes the server message, and anything else goes to the view model's handleError.
 */
package com.lannotix.sso.account.viewmodel

import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.tryRun
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.State
import com.lannotix.sso.remote.otp.generateOtp.GenerateOTPStateHelper

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

import retrofit2.HttpException

internal class RequestEmailOtpForPhoneNumberUpdateExceptionHandler(private val model: ProfileInfoViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) { tryRun {
        CrashlyticsHolder.logException(exception)
        // Only a retrofit HttpException yields a status, e.g. 429; any other throwable leaves
        // details null.
        val code = (exception as? HttpException)?.code()

        // This error is published before any parsing, so a failure is visible even if no branch
        // below replaces it. The first two branches overwrite it without the status code.
        model._requestEmailOtpState.update {
            State.Error(
                error = ErrorDetails(
                    type = ErrorDetails.ErrorType.GENERIC_ERROR,
                    message = exception.message,
                    details = code,
                )
            )
        }

        // The reported endpoint is the SSO base URL with um/v2/users/otp appended, tagged with the
        // Otp Screen name.
        val errorMap = CleverTapHolderHelper.getAPIErrorMap(
            exception,
            (ConstantHolder.getSSOFaceURL() + "um/v2/users/otp"),
            "Otp Screen",
            true
        )
        model.analyticsWrapper.pushEvent("aa_all_app_errors", errorMap)

        val status = GenerateOTPStateHelper.convertToCause(exception)
        val message = status.errorModel?.message
        val errorCode = status.errorModel?.code
        // Any secondsLeft from zero upward counts as a rate limit. For example, 45 publishes the
        // error and sets the rate-limit state to 45, while null or a negative value falls through
        // to the code checks.
        when (status.errorModel?.secondsLeft) {
            // Rate limited: the server reports how long until a new OTP may be requested
            in 0..Int.MAX_VALUE -> {
                // In this branch the text comes from the exception itself rather than the parsed
                // server message.
                val errorMessage = exception.message
                model._requestEmailOtpState.update {
                    State.Error(
                        error = ErrorDetails(
                            type = ErrorDetails.ErrorType.GENERIC_ERROR,
                            errorMessage,
                        )
                    )
                }
                model.switchToOtpRateLimitFragmentState.update { status.errorModel?.secondsLeft }
            }

            else -> when {
                // A null errorCode makes the nullable equals return false, so a missing code ends
                // in handleError. The match is case-sensitive.
                errorCode.equals(
                    "INVALID_MOBILE_PHONE",
                    ignoreCase = false
                ) -> {
                    val errorMessage = message
                    model._requestEmailOtpState.update {
                        State.Error(
                            error = ErrorDetails(
                                type = ErrorDetails.ErrorType.GENERIC_ERROR,
                                errorMessage,
                            )
                        )
                    }
                }

                else -> {
                    // The value returned by handleError is not used here.
                    model.handleError(exception)
                }
            }
        }


    } }
}
