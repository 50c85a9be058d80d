/*
 * Turns the error type held in a LoginState into analytics events and, for some types, a UI
 * reaction: it sets one of the two caller-owned MutableState flags that show a dialog or the
 * email-deletion alert, or it navigates to the OTP request page. Every call first records a popup
 * error, then the when over loginErrorType picks exactly one branch. All values are read from
 * loginState.value at call time, so the state should already hold the error being handled when
 * this runs.
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.models.LoginPageStrings
import com.lannotix.sso.models.OTPGenerateRequestBody
import com.lannotix.sso.models.Purpose
import com.lannotix.sso.models.SsoErrors
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.withOtpRequest
import app.util.CommonHelpers

/**
 * Handles login errors for [LoginPage].
 * Each branch fires the matching analytics events and, where needed, shows a dialog or opens the OTP request page.
 */
private fun handleLoginError(
    channel: String,
    navController: NavHostController,
    showDialog: MutableState<Boolean>,
    showEmailDeletionAlert: MutableState<Boolean>,
    stringsParam: LoginPageStrings,
    loginState: State<LoginState>
) {
    // Runs for every error type before the branch-specific events; a null message is sent as an
    // empty string.
    SsoAnalytics.trackPopUpError(errorMessage = loginState.value.loginErrorMessage ?: "")
    when (loginState.value.loginErrorType) {
        // Unverified and unregistered users get no dialog; after the error is logged, the
        // navigation below opens the OTP request page.
        SsoErrors.USER_NOT_VERIFIED, SsoErrors.USER_NOT_REGISTERED -> {
            SsoAnalytics.trackSSOApiErrors(
                errorMsg = loginState.value.loginErrorMessage,
                errorCode = loginState.value.loginErrorMessage,
                description = loginState.value.loginErrorMessage,
                clientMessage = "",
                screenName = "login",
                key = "",
                functionality = CommonHelpers.concatPair(loginState.value.loginMethod?.name, " Login API")
            )

            // Each missing user field falls back to an empty string, so with user null the request
            // carries email, dialingCode and phoneNumber as empty strings, and only channel and
            // purpose are set.
            val body = OTPGenerateRequestBody(
                email = loginState.value.user?.email ?: "",
                dialingCode = loginState.value.user?.dialingCode ?: "",
                phoneNumber = loginState.value.user?.phoneNumber ?: "",
                channel = channel,
                purpose = Purpose.PHONE_VERIFICATION.purpose
            )

            // The route is built from the request body, the EMAIL platform and the user's names,
            // which are passed as they are and may be null.
            navController.navigate(
                SsoPages.RequestOTP.withOtpRequest(
                    body,
                    SocialPlatform.EMAIL,
                    loginState.value.user?.firstName,
                    loginState.value.user?.lastName
                )
            )
        }

        SsoErrors.USER_TERMINATED -> {
            // The dialog flag is set for both kinds of terminated account; only the analytics
            // differ below.
            showDialog.value = true
            // A non-null failedLoginAttempt marks the termination as coming from failed login
            // attempts, which is logged with a reset-password client message; otherwise it is
            // logged as a deactivated account.
            if (loginState.value.failedLoginAttempt != null) {
                SsoAnalytics.trackSSOApiErrors(
                    errorMsg = loginState.value.loginErrorMessage,
                    errorCode = "Invalid_Password_FailedLoginAttempt",
                    description = loginState.value.loginErrorMessage,
                    clientMessage = "invalid_attempt_reset_password",
                    screenName = "login",
                    key = loginState.value.loginErrorMessage ?: "",
                    functionality = CommonHelpers.concatPair(loginState.value.loginMethod?.name, " Login API")
                )
            } else {
                SsoAnalytics.trackSSOApiErrors(
                    errorMsg = loginState.value.loginErrorMessage,
                    errorCode = loginState.value.loginErrorMessage,
                    description = loginState.value.loginErrorMessage,
                    clientMessage = "deactivated_account",
                    screenName = "login",
                    key = loginState.value.loginErrorMessage ?: "",
                    functionality = CommonHelpers.concatPair(loginState.value.loginMethod?.name, " Login API")
                )
            }
            // Fires after either branch above, so each terminated-account error produces two
            // analytics calls here, plus the popup event at the top.
            SsoAnalytics.trackUserAccountDeactivated(description = loginState.value.loginErrorMessage ?: "")
        }

        SsoErrors.USER_SCHEDULED_FOR_DELETION -> {
            // The alert is raised for every login method other than MOBILE, including a null
            // loginMethod; mobile logins only get the analytics event below.
            if (loginState.value.loginMethod != LoginMethod.MOBILE) {
                showEmailDeletionAlert.value = true
            }
            SsoAnalytics.trackSSOApiErrors(
                errorMsg = "USER_SCHEDULED_FOR_DELETION",
                errorCode = "USER_SCHEDULED_FOR_DELETION",
                description = "USER_SCHEDULED_FOR_DELETION",
                clientMessage = "sc_message_deleting_account",
                screenName = "signup-home",
                key = loginState.value.loginErrorMessage ?: "",
                functionality = CommonHelpers.concatPair(loginState.value.loginMethod?.name, "Login")
            )
        }

        SsoErrors.USER_LOCKED -> {
            // A null isMerged counts as not merged, so the dialog and both events fire for null or
            // false; when isMerged is true this branch does nothing, and only the popup event from
            // the top is recorded.
            if (loginState.value.isMerged != true) {
                showDialog.value = true
                SsoAnalytics.trackUserAccountDeactivated(loginState.value.loginErrorMessage ?: "")
                SsoAnalytics.trackSSOApiErrors(
                    errorMsg = loginState.value.loginErrorMessage,
                    errorCode = loginState.value.loginErrorMessage,
                    clientMessage = "user_locked",
                    description = null,
                    screenName = "login",
                    key = loginState.value.loginErrorMessage ?: "",
                    functionality = CommonHelpers.concatPair(loginState.value.loginMethod?.name, " Login API")
                )
            }
        }

        // Only logs analytics, with a fixed functionality label instead of one built from
        // loginMethod; no flag or navigation changes.
        SsoErrors.FACEBOOK_ACCOUNT_WITH_NO_EMAIL -> {
            SsoAnalytics.trackSSOApiErrors(
                errorMsg = "FACEBOOK_ACCOUNT_WITH_NO_EMAIL",
                errorCode = "FACEBOOK_ACCOUNT_WITH_NO_EMAIL",
                description = "FACEBOOK_ACCOUNT_WITH_NO_EMAIL",
                clientMessage = "facebook_email_warning",
                screenName = "login",
                key = loginState.value.loginErrorMessage ?: "",
                functionality = "Facebook Login API"
            )
        }

        // This branch and the next three mobile-login branches only log a fixed error name, with
        // the server message as code and key; they change no UI state.
        SsoErrors.PHONE_NUMBER_HAS_MULTIPLE_ACCOUNTS -> {
            SsoAnalytics.trackSSOApiErrors(
                errorMsg = "PHONE_NUMBER_HAS_MULTIPLE_ACCOUNTS",
                errorCode = loginState.value.loginErrorMessage,
                description = null,
                clientMessage = "phone_number_has_multiple_accounts",
                screenName = "mobileDefaultLogin",
                key = loginState.value.loginErrorMessage ?: "",
                functionality = "Mobile Login API"
            )
        }

        SsoErrors.PHONE_NUMBER_REGION_NOT_ALLOWED_FOR_SMS -> {
            SsoAnalytics.trackSSOApiErrors(
                errorMsg = "PHONE_NUMBER_REGION_NOT_ALLOWED_FOR_SMS",
                errorCode = loginState.value.loginErrorMessage,
                description = null,
                clientMessage = "phone_number_region_not_allowed_for_sms",
                screenName = "mobileDefaultLogin",
                key = loginState.value.loginErrorMessage ?: "",
                functionality = "Mobile Login API"
            )
        }

        SsoErrors.UNREGISTERED_MOBILE_NUMBER -> {
            SsoAnalytics.trackSSOApiErrors(
                errorMsg = "UNREGISTERED_MOBILE_NUMBER",
                errorCode = loginState.value.loginErrorMessage,
                description = null,
                clientMessage = "unregistered_mobile_number",
                screenName = "mobileDefaultLogin",
                key = loginState.value.loginErrorMessage ?: "",
                functionality = "Mobile Login API"
            )
        }

        SsoErrors.OTP_COOLDOWN_LIMIT_REACHED -> {
            SsoAnalytics.trackSSOApiErrors(
                errorMsg = "OTP_COOLDOWN_LIMIT_REACHED",
                errorCode = loginState.value.loginErrorMessage,
                description = null,
                clientMessage = "otp_cooldown_limit_reached",
                screenName = "mobileDefaultLogin",
                key = loginState.value.loginErrorMessage ?: "",
                functionality = "Mobile Login API"
            )
        }

        // Passkey errors use a separate tracker that records a translation key together with the
        // matching localized text from stringsParam, the only use of stringsParam in this
        // function.
        SsoErrors.PASSKEY_LOGIN_ERROR -> {
            SsoAnalytics.trackPasskeyApiError(
                errorCode = null,
                errorMsg = loginState.value.loginErrorMessage,
                translationKey = "sso_login_text_could_not_find_a_matching_passkey",
                clientMessage = stringsParam.couldNotFindMatchingPasskey
            )
        }

        // Same pattern as above, with an explicit error code and the passkey-already-deleted text.
        SsoErrors.AUTHENTICATION_RESPONSE_VERIFICATION_FAILURE -> {
            SsoAnalytics.trackPasskeyApiError(
                errorCode = "AUTHENTICATION_RESPONSE_VERIFICATION_FAILURE",
                errorMsg = loginState.value.loginErrorMessage,
                translationKey = "sso_login_text_passkey_already_deleted",
                clientMessage = stringsParam.passkeyAlreadyDeleted
            )
        }

        else -> {
            // Any error type not matched above is logged as a login page button click, followed by
            // a generic login API error carrying the message and method.
            SsoAnalytics.trackLoginPageButtonClick()
            SsoAnalytics.trackLoginApiError(
                errorMessage = loginState.value.loginErrorMessage,
                functionality = CommonHelpers.concatPair(loginState.value.loginMethod?.name, " Login  API"),
                screenName = "login"
            )
        }
    }
}
