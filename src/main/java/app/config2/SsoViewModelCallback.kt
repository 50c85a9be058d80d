/*
 * Routes the result of an SSO request into the matching state flow of an SsoViewModel: each
 * instance is built with a fixed caseIndex and is later invoked as a plain (Any?) -> Unit callback
 * with either a response object or a ClientException. Even indices 0 to 28 treat the value as a
 * success response. Odd indices, and any index the when does not list, treat it as a
 * ClientException. Each success case and the failure case after it write to the same state flow,
 * except that cases 18 to 27 share verifyOtpMutableStateFlow. Failure cases first ask
 * viewModel.isNetworkError to separate connectivity failures from server errors, and several
 * decode exception.errorString with kotlinx Json to read countdown or attempts-left details.
 * Analytics events go through SsoAnalytics, and cases 1, 3, 5, 11 and 15 also forward the
 * exception to ClientException.listener.
 */
package app.config2

import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.models.AccessTokenResponse
import com.lannotix.sso.models.AddFavouriteMemberResponse
import com.lannotix.sso.models.AddShippingAddressResponse
import com.lannotix.sso.models.GenerateOtpResponse
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.models.NoContentResponse
import com.lannotix.sso.models.SignUpResponse
import com.lannotix.sso.models.SsoErrors
import com.lannotix.sso.models.User
import com.lannotix.sso.models.VerificationByEmailResponse
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.pages.RequestOTPErrorState
import com.lannotix.sso.ui.pages.VerifyOtpErrorModel
import io.quateza.kmp.core.extensions.isTrue
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json

/**
 * The caller picks caseIndex at construction. The value later passed to invoke must match the type
 * that case casts to, or the cast throws ClassCastException before any state changes.
 */
internal class SsoViewModelCallback(
    private val viewModel: SsoViewModel,
    private val caseIndex: Int
) : (Any?) -> Unit {

    // The scope is accepted but not used.
    constructor(viewModel: SsoViewModel, scope: CoroutineScope, caseIndex: Int) : this(viewModel, caseIndex)

    /**
     * Runs exactly one branch per call. Most branches write through MutableStateFlow.update, which
     * reruns its lambda if another writer changed the value in between, so the copy lambdas only
     * build new values and do nothing else.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val response = value as GenerateOtpResponse
                // A response with no createdAt changes nothing, so requestingOtp stays as it was. Case
                // 2 sets isOtpSent without this check.
                if (response.createdAt != null) {
                    // These flows hold nullable states. When the current value is null, it?.copy
                    // yields null and the flow keeps null, so a result that arrives with no active
                    // state is dropped.
                    viewModel._requestEmailOtpForPhoneUpdateState.update {
                        it?.copy(
                            success = true,
                            requestingOtp = false
                        )
                    }
                }
            }
            // Failure of the request handled by case 0. A network error only sets isNetworkError
            // and leaves errorMessage and secondsLeft as they were, while any other error replaces
            // both.
            1 -> {
                val exception = value as ClientException
                if (viewModel.isNetworkError(exception)) {
                    viewModel._requestEmailOtpForPhoneUpdateState.update {
                        it?.copy(
                            requestingOtp = false,
                            isNetworkError = true
                        )
                    }
                } else {
                    // Only this one error code is reported to analytics. The state update below
                    // runs for every non-network error, whether it was tracked or not.
                    if (exception.errorBody?.code == "UPDATE_MOBILE_PHONE_LIMIT_EXCEEDED") {
                        SsoAnalytics.trackEditLimitError(
                            description = exception.message,
                            errorCode = "UPDATE_MOBILE_PHONE_LIMIT_EXCEEDED"
                        )
                    }
                    // Any decoding failure produces null instead of propagating. This includes a
                    // null errorString, which becomes an empty string that Json cannot parse.
                    val otpErrorState = try {
                        Json.decodeFromString<RequestOTPErrorState>(
                            exception.errorString ?: ""
                        )
                    } catch (e: Throwable) {
                        null
                    }
                    // secondsLeft is written in this branch even when decoding failed, so an
                    // undecodable body clears an earlier countdown to null. errorMessage prefers
                    // the error body's message over the exception's own.
                    viewModel._requestEmailOtpForPhoneUpdateState.update {
                        it?.copy(
                            requestingOtp = false,
                            errorMessage = exception.errorBody?.message ?: exception.message,
                            secondsLeft = otpErrorState?.secondsLeft
                        )
                    }
                }

                // Runs after the state update on both network and server errors. When no listener
                // is set, nothing happens.
                ClientException.listener?.invoke(exception)
            }
            // Writes to _requestOtpForPhoneUpdateState. The cast checks the value's type, but none
            // of the response's fields are read.
            2 -> {
                val response = value as GenerateOtpResponse
                viewModel._requestOtpForPhoneUpdateState.update {
                    it?.copy(
                        success = true,
                        requestingOtp = false
                    )
                }
            }
            // Mirrors case 1 for _requestOtpForPhoneUpdateState, including the limit-code
            // analytics and the listener call at the end.
            3 -> {
                val exception = value as ClientException
                if (viewModel.isNetworkError(exception)) {
                    viewModel._requestOtpForPhoneUpdateState.update {
                        it?.copy(
                            requestingOtp = false,
                            isNetworkError = true
                        )
                    }
                } else {
                    if (exception.errorBody?.code == "UPDATE_MOBILE_PHONE_LIMIT_EXCEEDED") {
                        SsoAnalytics.trackEditLimitError(
                            description = exception.message,
                            errorCode = "UPDATE_MOBILE_PHONE_LIMIT_EXCEEDED"
                        )
                    }
                    val otpErrorState = try {
                        Json.decodeFromString<RequestOTPErrorState>(
                            exception.errorString ?: ""
                        )
                    } catch (e: Throwable) {
                        null
                    }
                    // Unlike case 1, the decoded body's own message comes first. Example: if the
                    // body decodes with message "Try later" and errorBody carries "Rate limited",
                    // the state shows "Try later". If decoding fails, it shows "Rate limited", and
                    // it falls back to exception.message only when both are null.
                    viewModel._requestOtpForPhoneUpdateState.update {
                        it?.copy(
                            requestingOtp = false,
                            errorMessage = otpErrorState?.message
                                ?: exception.errorBody?.message
                                ?: exception.message,
                            secondsLeft = otpErrorState?.secondsLeft
                        )
                    }
                }

                ClientException.listener?.invoke(exception)
            }
            // Success path for _requestPhoneOtpForEmailUpdateState, guarded by createdAt the same
            // way as case 0.
            4 -> {
                val response = value as GenerateOtpResponse
                if (response.createdAt != null) {
                    viewModel._requestPhoneOtpForEmailUpdateState.update {
                        it?.copy(
                            success = true,
                            requestingOtp = false
                        )
                    }
                }
            }
            5 -> {
                val exception = value as ClientException
                if (viewModel.isNetworkError(exception)) {
                    viewModel._requestPhoneOtpForEmailUpdateState.update {
                        it?.copy(
                            requestingOtp = false,
                            isNetworkError = true
                        )
                    }
                } else {
                    // Server errors here set only errorMessage. There is no errorString decoding,
                    // so secondsLeft is untouched, and no limit code is tracked.
                    viewModel._requestPhoneOtpForEmailUpdateState.update {
                        it?.copy(
                            requestingOtp = false,
                            errorMessage = exception.errorBody?.message ?: exception.message
                        )
                    }
                }

                ClientException.listener?.invoke(exception)
            }
            6 -> {
                // The response is cast only to check its type. successState gets the literal
                // "added" along with success.
                value as AddShippingAddressResponse
                viewModel._addAddressState.update {
                    it?.copy(
                        success = true,
                        submitting = false,
                        successState = "added"
                    )
                }
            }
            // Server errors use exception.message directly and ignore errorBody. Neither this case
            // nor case 9 notifies ClientException.listener.
            7 -> {
                val exception = value as ClientException
                if (viewModel.isNetworkError(exception)) {
                    viewModel._addAddressState.update {
                        it?.copy(
                            submitting = false,
                            isNetworkError = true
                        )
                    }
                } else {
                    viewModel._addAddressState.update {
                        it?.copy(
                            submitting = false,
                            errorMessage = exception.message
                        )
                    }
                }
            }
            8 -> {
                // Same pattern as case 6, applied to _addValleLiaState.
                value as AddFavouriteMemberResponse
                viewModel._addValleLiaState.update {
                    it?.copy(
                        success = true,
                        submitting = false,
                        successState = "added"
                    )
                }
            }
            // Mirrors case 7 for _addValleLiaState.
            9 -> {
                val exception = value as ClientException
                if (viewModel.isNetworkError(exception)) {
                    viewModel._addValleLiaState.update {
                        it?.copy(
                            submitting = false,
                            isNetworkError = true
                        )
                    }
                } else {
                    viewModel._addValleLiaState.update {
                        it?.copy(
                            submitting = false,
                            errorMessage = exception.message
                        )
                    }
                }
            }
            10 -> {
                value as SignUpResponse
                // _signupFormPageState holds a non-null value, so it.copy always applies.
                // isNetworkError is reset to false, so a success after a connection failure clears
                // the flag.
                viewModel._signupFormPageState.update {
                    it.copy(
                        success = true,
                        submitting = false,
                        isNetworkError = false
                    )
                }
            }
            // Both branches report to analytics with the screen tag "signup-details". They differ
            // only in the error category and the user-facing text they pass.
            11 -> {
                val exception = value as ClientException
                if (viewModel.isNetworkError(exception)) {
                    viewModel._signupFormPageState.update {
                        it.copy(
                            submitting = false,
                            isNetworkError = true
                        )
                    }
                    // A network error keeps the previous errorMessage and signupErrorType and
                    // reports a fixed connection-error text to analytics.
                    SsoAnalytics.trackSSOApiErrors(
                        exception.message,
                        exception.message,
                        exception.code,
                        "connection_error",
                        "signup-details",
                        "Connection Error. Please try again.",
                        "Sign Up Details API"
                    )
                } else {
                    // signupErrorType comes from SsoErrors.from on the error body code, and that
                    // code is passed even when it is null.
                    viewModel._signupFormPageState.update {
                        it.copy(
                            submitting = false,
                            errorMessage = exception.errorBody?.message
                                ?: exception.message,
                            isNetworkError = false,
                            signupErrorType = SsoErrors.from(exception.errorBody?.code)
                        )
                    }
                    SsoAnalytics.trackSSOApiErrors(
                        exception.message,
                        exception.message,
                        exception.code,
                        "",
                        "signup-details",
                        exception.message ?: "",
                        "Sign Up Details API"
                    )
                }
                // When the listener is null, the empty lambda makes let do nothing, so this
                // behaves like listener?.invoke(exception).
                exception.let(ClientException.listener ?: {})
            }
            12 -> {
                value as NoContentResponse
                // Success for _updateEmailState. Nothing is read from the NoContentResponse beyond
                // its type.
                viewModel._updateEmailState.update {
                    it?.copy(
                        success = true,
                        submitting = false
                    )
                }
            }
            13 -> {
                val exception = value as ClientException
                if (viewModel.isNetworkError(exception)) {
                    viewModel._updateEmailState.update {
                        it?.copy(
                            submitting = false,
                            isNetworkError = true
                        )
                    }
                } else {
                    // Limit errors for the username code are tracked before the state update,
                    // matching the phone-limit tracking in cases 1 and 3.
                    if (exception.errorBody?.code == "UPDATE_USERNAME_LIMIT_EXCEEDED") {
                        SsoAnalytics.trackEditLimitError(
                            description = exception.message,
                            errorCode = "UPDATE_USERNAME_LIMIT_EXCEEDED"
                        )

                    }
                    // errorType is null when the body has no code, because SsoErrors.from is only
                    // reached through let on a non-null code. isNetworkError is cleared
                    // explicitly.
                    viewModel._updateEmailState.update {
                        it?.copy(
                            submitting = false,
                            isNetworkError = false,
                            errorMessage = exception.errorBody?.message
                                ?: exception.message,
                            errorType = exception.errorBody?.code?.let { code -> SsoErrors.from(code) }
                        )
                    }
                }
            }
            14 -> {
                value as User
                // The returned User is only type-checked, and only the flags on _personalInfoState
                // change.
                viewModel._personalInfoState.update {
                    it?.copy(
                        success = true,
                        submitting = false
                    )
                }
            }
            15 -> {
                val exception = value as ClientException
                if (viewModel.isNetworkError(exception)) {
                    viewModel._personalInfoState.update {
                        it?.copy(
                            submitting = false,
                            isNetworkError = true
                        )
                    }
                } else {
                    // errorMessage prefers the error body's message. The listener call after this
                    // branch runs for network and server errors alike.
                    viewModel._personalInfoState.update {
                        it?.copy(
                            submitting = false,
                            errorMessage = exception.errorBody?.message
                                ?: exception.message
                        )
                    }
                }

                exception.let(ClientException.listener ?: {})
            }
            16 -> {
                (value as VerificationByEmailResponse).emailOtpAuthToken
                // Marks _verifyEmailOtpForPhoneUpdateState successful and clears submitting.
                viewModel._verifyEmailOtpForPhoneUpdateState.update {
                    it?.copy(
                        success = true,
                        submitting = false
                    )
                }
            }
            17 -> {
                val exception = value as ClientException
                if (viewModel.isNetworkError(exception)) {
                    viewModel._verifyEmailOtpForPhoneUpdateState.update {
                        it?.copy(
                            submitting = false,
                            isNetworkError = true
                        )
                    }
                } else {
                    // A body that does not decode gives a null attemptsLeft, which overwrites any
                    // earlier count in the state.
                    val otpErrorModel = try {
                        Json.decodeFromString<VerifyOtpErrorModel>(
                            exception.errorString ?: ""
                        )
                    } catch (e: Throwable) {
                        null
                    }

                    viewModel._verifyEmailOtpForPhoneUpdateState.update {
                        it?.copy(
                            submitting = false,
                            isNetworkError = false,
                            errorMessage = exception.errorBody?.message
                                ?: exception.message,
                            errorType = exception.errorBody?.code?.let { code -> SsoErrors.from(code) },
                            attemptsLeft = otpErrorModel?.attemptsLeft
                        )
                    }
                }
            }
            18 -> {
                val accessToken = value as AccessTokenResponse
                // A response without an accessToken means a second factor is needed. The OTP email
                // is stored and isTwoFaTokenAvailable is set, and no login is completed. Otherwise
                // handleSuccessLogin finishes a mobile login with the source "login".
                if (accessToken.accessToken == null) {
                    viewModel.verifyOtpMutableStateFlow.update {
                        it.copy(
                            email = accessToken.otpEmail,
                            isTwoFaTokenAvailable = true
                        )
                    }
                } else {
                    viewModel.handleSuccessLogin(
                        accessToken,
                        LoginMethod.MOBILE,
                        "login"
                    )
                    SsoAnalytics.trackMobileLoginSuccessful()
                }

                // Runs after either path of the branch above, so submitting is cleared whether or
                // not the login completed.
                viewModel.verifyOtpMutableStateFlow.update {
                    it.copy(
                        submitting = false
                    )
                }
            }
            19 -> {
                val exception = value as ClientException
                val isNwError = viewModel.isNetworkError(exception)
                // Unlike cases 21, 23, 25 and 27, the body is decoded even on a network error, and
                // attemptsLeft is taken from whatever decodes.
                val otpErrorModel = try {
                    Json.decodeFromString<VerifyOtpErrorModel>(
                        exception.errorString ?: ""
                    )
                } catch (e: Throwable) {
                    null
                }
                // On a network error the previous errorMessage and errorType are kept and only
                // isNetworkError changes. The else branch takes the whole elvis chain, so a
                // missing body message and exception message yield "".
                viewModel.verifyOtpMutableStateFlow.update { state ->
                    state.copy(
                        errorMessage = if (isNwError) state.errorMessage else exception.errorBody?.message
                            ?: exception.message ?: "",
                        errorType = if (isNwError) state.errorType else exception.errorBody?.code?.let {
                            SsoErrors.from(it)
                        },
                        submitting = false,
                        isNetworkError = isNwError,
                        attemptsLeft = otpErrorModel?.attemptsLeft
                    )
                }
            }
            20 -> {
                val response = value as AccessTokenResponse
                // Cases 20, 22 and 24 share this shape: the whole AccessTokenResponse is stored in
                // accessTokenResponse, network and submitting flags are cleared, and no login is
                // completed here.
                viewModel.verifyOtpMutableStateFlow.update {
                    it.copy(
                        submitting = false,
                        isNetworkError = false,
                        accessTokenResponse = response
                    )
                }
            }
            21 -> {
                val exception = value as ClientException
                val isNwError = viewModel.isNetworkError(exception)
                var otpErrorModel: VerifyOtpErrorModel? = null
                // The body is decoded only for server errors. If decoding fails, a fallback model
                // built from the exception message takes its place, so an analytics event is still
                // sent.
                if (!isNwError) {
                    otpErrorModel = try {
                        Json.decodeFromString<VerifyOtpErrorModel>(
                            exception.errorString ?: ""
                        )
                    } catch (e: Throwable) {
                        null
                    } ?: VerifyOtpErrorModel("Generic Error", exception.message, null)

                }

                // otpErrorModel stays null only after a network error, so network failures send no
                // OTP-error event.
                if (otpErrorModel != null)
                    SsoAnalytics.trackVerifyOtpError(
                        errorString = exception.errorString,
                        errorCode = otpErrorModel.code,
                        message = exception.message ?: exception.errorBody?.message,
                        attemptsLeft = otpErrorModel.attemptsLeft
                    )

                // attemptsLeft is not set here, so the previous value stays in the state.
                // errorMessage becomes "" when neither the error body nor the exception has a message.
                viewModel.verifyOtpMutableStateFlow.update { state ->
                    state.copy(
                        errorMessage = exception.errorBody?.message
                            ?: exception.message ?: "",
                        errorType = exception.errorBody?.code?.let {
                            SsoErrors.from(it)
                        },
                        submitting = false,
                        isNetworkError = isNwError
                    )
                }
            }
            22 -> {
                val response = value as AccessTokenResponse
                // Same update as case 20.
                viewModel.verifyOtpMutableStateFlow.update {
                    it.copy(
                        submitting = false,
                        isNetworkError = false,
                        accessTokenResponse = response
                    )
                }
            }
            23 -> {
                val exception = value as ClientException
                val isNwError = viewModel.isNetworkError(exception)
                var otpErrorModel: VerifyOtpErrorModel? = null
                // As in case 21, decoding happens only for server errors. Unlike case 21,
                // attemptsLeft is copied into the state, and it is null after a network error
                // because no model is built.
                if (!isNwError) {
                    otpErrorModel = try {
                        Json.decodeFromString<VerifyOtpErrorModel>(
                            exception.errorString ?: ""
                        )
                    } catch (e: Throwable) {
                        null
                    } ?: VerifyOtpErrorModel("Generic Error", exception.message, null)
                    if (otpErrorModel != null)
                        SsoAnalytics.trackVerifyOtpError(
                            exception.errorString,
                            otpErrorModel.code,
                            exception.message ?: exception.errorBody?.message,
                            otpErrorModel.attemptsLeft
                        )
                }

                viewModel.verifyOtpMutableStateFlow.update { state ->
                    state.copy(
                        errorMessage = exception.errorBody?.message
                            ?: exception.message ?: "",
                        errorType = exception.errorBody?.code?.let {
                            SsoErrors.from(it)
                        },
                        submitting = false,
                        isNetworkError = isNwError,
                        attemptsLeft = otpErrorModel?.attemptsLeft
                    )
                }
            }
            24 -> {
                val response = value as AccessTokenResponse
                // Same update as case 20.
                viewModel.verifyOtpMutableStateFlow.update {
                    it.copy(
                        submitting = false,
                        isNetworkError = false,
                        accessTokenResponse = response
                    )
                }
            }
            25 -> {
                val exception = value as ClientException
                val isNwError = viewModel.isNetworkError(exception)
                var otpErrorModel: VerifyOtpErrorModel? = null
                // Same decode-or-fallback rule as case 21, also feeding attemptsLeft into the
                // state as case 23 does.
                if (!isNwError) {
                    otpErrorModel = try {
                        Json.decodeFromString<VerifyOtpErrorModel>(
                            exception.errorString ?: ""
                        )
                    } catch (e: Throwable) {
                        null
                    } ?: VerifyOtpErrorModel("Generic Error", exception.message, null)
                }

                if (otpErrorModel != null)
                    SsoAnalytics.trackVerifyOtpError(
                        exception.errorString,
                        otpErrorModel.code,
                        exception.message ?: exception.errorBody?.message,
                        otpErrorModel.attemptsLeft
                    )

                // This case also reports every failure, network or not, as an SSO API error tagged
                // "verify otp" and "Validate Otp API".
                SsoAnalytics.trackSSOApiErrors(
                    exception.errorString,
                    exception.message,
                    exception.code,
                    "",
                    "verify otp",
                    exception.message ?: "",
                    "Validate Otp API"
                )

                viewModel.verifyOtpMutableStateFlow.update { state ->
                    state.copy(
                        errorMessage = exception.errorBody?.message
                            ?: exception.message ?: "",
                        errorType = exception.errorBody?.code?.let {
                            SsoErrors.from(it)
                        },
                        submitting = false,
                        isNetworkError = isNwError,
                        attemptsLeft = otpErrorModel?.attemptsLeft
                    )
                }
            }
            26 -> {
                val accessToken = value as AccessTokenResponse
                // Completes a username login through handleSuccessLogin with the source "verify
                // otp". This case does not update verifyOtpMutableStateFlow.
                viewModel.handleSuccessLogin(
                    accessToken,
                    LoginMethod.USER_NAME,
                    "verify otp"
                )
                // Picks which login-success event to send from the two-factor flag in the current
                // verify-OTP state.
                if (viewModel.verifyOtpState.value.isTwoFaTokenAvailable.isTrue()) {
                    SsoAnalytics.trackMobileLoginSuccessful(true)
                } else {
                    SsoAnalytics.trackEmailLoginSuccessful(true)
                }

            }
            27 -> {
                val exception = value as ClientException
                // The login-error event is sent first, for every failure, as the exception message
                // followed by a fixed suffix. A null message turns into the text "null" through
                // the string template, for example "null| Couldn't verify the OTP for logged in
                // user".
                SsoAnalytics.trackLoginErrorApiLogin(
                    "${exception.message}" + "| " + "Couldn't verify the OTP for logged in user"
                )
                val isNwError = viewModel.isNetworkError(exception)
                var otpErrorModel: VerifyOtpErrorModel? = null
                if (!isNwError) {
                    otpErrorModel = try {
                        Json.decodeFromString<VerifyOtpErrorModel>(
                            exception.errorString ?: ""
                        )
                    } catch (e: Throwable) {
                        null
                    } ?: VerifyOtpErrorModel("Generic Error", exception.message, null)
                    if (otpErrorModel != null)
                        SsoAnalytics.trackVerifyOtpError(
                            exception.errorString,
                            otpErrorModel.code,
                            exception.message ?: exception.errorBody?.message,
                            otpErrorModel.attemptsLeft
                        )
                }

                // Combines case 19's rule of keeping the previous message on network errors with
                // case 23's rule of decoding only on server errors.
                viewModel.verifyOtpMutableStateFlow.update { state ->
                    state.copy(
                        errorMessage = if (isNwError) state.errorMessage else exception.errorBody?.message
                            ?: exception.message ?: "",
                        errorType = if (isNwError) state.errorType else exception.errorBody?.code?.let {
                            SsoErrors.from(it)
                        },
                        submitting = false,
                        isNetworkError = isNwError,
                        attemptsLeft = otpErrorModel?.attemptsLeft
                    )
                }
            }
            28 -> {
                value as User
                // Success for _verifyOtpAndPhoneNumberUpdateState. The User is only type-checked.
                viewModel._verifyOtpAndPhoneNumberUpdateState.update {
                    it?.copy(
                        success = true,
                        submitting = false
                    )
                }
            }
            else -> {
                // Handles case 29 and every unlisted index, so an out-of-range caseIndex lands
                // here and expects a ClientException.
                val exception = value as ClientException
                if (viewModel.isNetworkError(exception)) {
                    viewModel._verifyOtpAndPhoneNumberUpdateState.update {
                        it?.copy(
                            submitting = false,
                            isNetworkError = true
                        )
                    }
                } else {
                    val otpErrorModel = try {
                        Json.decodeFromString<VerifyOtpErrorModel>(
                            exception.errorString ?: ""
                        )
                    } catch (e: Throwable) {
                        null
                    }
                    // Server errors set errorMessage, the code-based errorType and the decoded
                    // attemptsLeft together. A network error changes only submitting and
                    // isNetworkError.
                    viewModel._verifyOtpAndPhoneNumberUpdateState.update {
                        it?.copy(
                            errorMessage = exception.errorBody?.message
                                ?: exception.message, errorType = exception.errorBody?.code?.let { code ->
                                SsoErrors.from(code)
                            }, submitting = false, isNetworkError = false,
                            attemptsLeft = otpErrorModel?.attemptsLeft
                        )
                    }
                }

            }
        }
    }

}
