/*
 * The handler reads the caller's LoginState snapshot, switches on its error type, and acts only
 * through side effects: navigation, two MutableState flags the caller's UI observes, and analytics
 * events. Only the unverified or unregistered branch resets the view model's login state. Every
 * other branch leaves the state as it is and only raises a flag or logs. Each branch tags its
 * events with urlFrom "signup-home".
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.models.OTPGenerateRequestBody
import com.lannotix.sso.models.Purpose
import com.lannotix.sso.models.SsoErrors
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.withOtpRequest

/**
 * Tracks the current login error and reacts to it: unverified or unregistered users are sent
 * to OTP verification, other errors show the matching sheet or dialog.
 */
internal fun handleSignupLoginError(
    testPrefix: String,
    navController: NavHostController,
    viewModel: SsoViewModel,
    showDeactivatedAccountSheet: MutableState<Boolean>,
    showDeletingAccountDialog: MutableState<Boolean>,
    pageState: State<LoginState>
) {
    // A popup error is logged for every call, before any branch runs; a null error type is logged
    // as an empty name.
    SsoAnalytics.trackPopUpError(pageState.value.loginErrorType?.name ?: "")
    // The error type is nullable, so a null value matches no listed case and lands in the else
    // branch.
    when (pageState.value.loginErrorType) {
        SsoErrors.USER_NOT_VERIFIED, SsoErrors.USER_NOT_REGISTERED -> {
            // Both error types build the same request with purpose PHONE_VERIFICATION and the
            // EMAIL platform; a missing user or field becomes an empty string, and the names may
            // be passed as null.
            navController.navigate(
                SsoPages.RequestOTP.withOtpRequest(
                    OTPGenerateRequestBody(
                        email = pageState.value.user?.email ?: "",
                        dialingCode = pageState.value.user?.dialingCode ?: "",
                        mobileNumber = pageState.value.user?.phoneNumber ?: "",
                        testPrefix = testPrefix,
                        purpose = Purpose.PHONE_VERIFICATION.purpose
                    ),
                    SocialPlatform.EMAIL,
                    pageState.value.user?.firstName,
                    pageState.value.user?.lastName
                )
            )
            // One value, loginErrorMessage, fills the code, message and custom code fields alike.
            SsoAnalytics.trackSSOApiErrors(
                apiErrorCode = pageState.value.loginErrorMessage,
                apiErrorMessage = pageState.value.loginErrorMessage,
                customErrorMessageCode = pageState.value.loginErrorMessage,
                customErrorMessageDescription = "",
                urlFrom = "signup-home",
                socialPlatform = "",
                urlTo = "${pageState.value.loginMethod?.name} Sign up  API"
            )
            // The reset runs after navigate has been called, so the OTP request is built from the
            // user data while it is still present.
            viewModel.resetLoginState()
        }

        SsoErrors.USER_TERMINATED -> {
            // Terminated and locked accounts share the deactivated-account sheet.
            showDeactivatedAccountSheet.value = true
            // A non-null failedLoginAttempt marks the termination as following failed password
            // attempts, so a fixed message and reset-password description are logged instead of
            // the server message.
            if (pageState.value.failedLoginAttempt != null) {
                SsoAnalytics.trackSSOApiErrors(
                    apiErrorCode = pageState.value.loginErrorMessage,
                    apiErrorMessage = "Invalid_Password_FailedLoginAttempt",
                    customErrorMessageCode = pageState.value.loginErrorMessage,
                    customErrorMessageDescription = "invalid_attempt_reset_password",
                    urlFrom = "signup-home",
                    socialPlatform = pageState.value.loginErrorMessage ?: "",
                    urlTo = "${pageState.value.loginMethod?.name} Sign up API"
                )
            } else {
                // Without failed attempts, the server message is logged under the
                // deactivated_account description.
                SsoAnalytics.trackSSOApiErrors(
                    apiErrorCode = pageState.value.loginErrorMessage,
                    apiErrorMessage = pageState.value.loginErrorMessage,
                    customErrorMessageCode = pageState.value.loginErrorMessage,
                    customErrorMessageDescription = "deactivated_account",
                    urlFrom = "signup-home",
                    socialPlatform = pageState.value.loginErrorMessage ?: "",
                    urlTo = "${pageState.value.loginMethod?.name} Sign up API"
                )
            }
            // The deactivation event is sent in both sub-cases, after the API error.
            SsoAnalytics.trackUserAccountDeactivated(
                errorDescription = pageState.value.loginErrorMessage ?: ""
            )
        }

        SsoErrors.USER_LOCKED -> {
            showDeactivatedAccountSheet.value = true
            SsoAnalytics.trackUserAccountDeactivated(
                errorDescription = pageState.value.loginErrorMessage ?: ""
            )
            // Unlike the terminated case, the custom code is null here.
            SsoAnalytics.trackSSOApiErrors(
                apiErrorCode = pageState.value.loginErrorMessage,
                apiErrorMessage = pageState.value.loginErrorMessage,
                customErrorMessageCode = null,
                customErrorMessageDescription = "user_locked",
                urlFrom = "signup-home",
                socialPlatform = pageState.value.loginErrorMessage ?: "",
                urlTo = "${pageState.value.loginMethod?.name} Sign up API"
            )
        }

        SsoErrors.USER_SCHEDULED_FOR_DELETION -> {
            showDeletingAccountDialog.value = true
            // Constant strings are logged here instead of loginErrorMessage for the code fields;
            // only socialPlatform carries the message.
            SsoAnalytics.trackSSOApiErrors(
                apiErrorCode = "USER_SCHEDULED_FOR_DELETION",
                apiErrorMessage = "USER_SCHEDULED_FOR_DELETION",
                customErrorMessageCode = "USER_SCHEDULED_FOR_DELETION",
                customErrorMessageDescription = "sc_message_deleting_account",
                urlFrom = "signup-home",
                socialPlatform = pageState.value.loginErrorMessage ?: "",
                urlTo = "${pageState.value.loginMethod?.name}Sign up"
            )
        }

        SsoErrors.FACEBOOK_ACCOUNT_WITH_NO_EMAIL -> {
            // No flag is set and no navigation happens for this error; it is only logged, with a
            // fixed Facebook target.
            SsoAnalytics.trackSSOApiErrors(
                apiErrorCode = "FACEBOOK_ACCOUNT_WITH_NO_EMAIL",
                apiErrorMessage = "FACEBOOK_ACCOUNT_WITH_NO_EMAIL",
                customErrorMessageCode = "FACEBOOK_ACCOUNT_WITH_NO_EMAIL",
                customErrorMessageDescription = "facebook_email_warning",
                urlFrom = "signup-home",
                socialPlatform = pageState.value.loginErrorMessage ?: "",
                urlTo = "Facebook Login API"
            )
        }

        else -> {
            // The else branch covers null and every error type not listed above; it logs a button
            // click plus a generic login API error.
            SsoAnalytics.trackLoginPageButtonClick()
            SsoAnalytics.trackLoginApiError(
                pageState.value.loginErrorMessage,
                "${pageState.value.loginMethod?.name} Sign up  API",
                urlFrom = "signup-home"
            )
        }
    }
}
