/*
 * Builds and logs the analytics events for the sign-in, sign-up, OTP, passkey and account-deletion
 * screens. Each public method fills the private Event builder with fixed strings plus any
 * arguments, then passes the result straight to AnalyticsHandler.logBasicEvent. The builder maps
 * action to the event name, customDimension to the event's Action and customDimensionMap to the
 * event map. For the view name it uses personal_info_screen, then screen, then an empty string.
 * API failures go through trackSSOApiErrors, which builds a pipe-separated label with
 * formatFieldValue.
 */
package com.lannotix.sso

import com.lannotix.phoenix.ui.AnalyticsHandler
import com.lannotix.phoenix.ui.Event
import com.lannotix.phoenix.ui.extensions.isSet
import com.lannotix.sso.ui.pages.LoginState
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import io.quateza.kmp.core.getPlatform

/**
 * Every event here sends category as an empty string. No method reads or writes shared fields, so
 * the object can be called from any screen without setup.
 */
object SsoAnalytics {
    /**
     * Classifies a failed login or signup call by its stored error message. Text containing
     * unknownhostexception, in any letter case, is logged with key unknown_host; anything else,
     * including a null message, is logged with key connection_error. Both paths send the same
     * client message and use the message as code, description and error text. Both then also log a
     * popup event, so each call produces two events.
     */
    fun trackNoInternetError(
        state: LoginState,
        fromSignup: Boolean = false
    ) {
        // The null-safe chain plus == true sends a null message to the else branch instead of
        // throwing.
        if (state.loginErrorMessage?.lowercase()?.contains("unknownhostexception") == true) {
            // Example: message UnknownHostException, a loginMethod named X and fromSignup false
            // give the label UnknownHostException|UnknownHostException|unknown_host|Connection
            // Error. Please try again. The screen is login, and the functionality is built from X,
            // Login and API. A null loginMethod is printed as the text null.
            trackSSOApiErrors(
                description = state.loginErrorMessage,
                errorMsg = state.loginErrorMessage,
                errorCode = state.loginErrorMessage,
                key = "unknown_host",
                screenName = if (fromSignup) "signup-home" else "login",
                clientMessage = "Connection Error. Please try again.",
                functionality = if (!fromSignup) "${state.loginMethod?.name} ${"Login "} API" else "${state.loginMethod?.name} ${"Signup "} API"
            )
            // The popup event reuses the connection text as its label and sets no screen, so its
            // view name comes from trackPopUpError.
            trackPopUpError(errorMessage = "Connection Error. Please try again.")
        } else {
            // Same fields as the branch above except the key. A null message is written as null in
            // the label by formatFieldValue and is left out of the code and description map
            // entries.
            trackSSOApiErrors(
                description = state.loginErrorMessage,
                errorMsg = state.loginErrorMessage,
                errorCode = state.loginErrorMessage,
                key = "connection_error",
                screenName = if (!fromSignup) "login" else "signup-home",
                clientMessage = "Connection Error. Please try again.",
                functionality = if (!fromSignup) "${state.loginMethod?.name} ${"Login "} API" else "${state.loginMethod?.name} ${"Signup "} API"
            )
            trackPopUpError(errorMessage = "Connection Error. Please try again.")
        }
    }

    /**
     * Sends an API error message to trackSSOApiErrors in one of three ways, checked in order: the
     * message is null or empty, it contains unknownhostexception, or isSet() accepts it. A
     * non-empty message that isSet() rejects matches no branch, so nothing is logged.
     */
    fun trackLoginApiError(
        errorMessage: String?,
        functionality: String? = null,
        errorCode: String? = null,
        screenName: String,
        key: String? = null,
        errorMessageEnglish: String? = null,
    ) {
        when {
            // With no message, the caller's errorCode and key are ignored. The code entry is left
            // out, the key is connection_error and the client text is the generic connection
            // message.
            errorMessage.isNullOrEmpty() -> trackSSOApiErrors(
                description = errorMessage, errorMsg = errorMessage, errorCode = null,
                key = "connection_error", screenName = screenName,
                clientMessage = "Connection Error. Please try again.", functionality = functionality
            )

            // isNullOrEmpty has already ruled out null, so lowercase() runs on the non-null
            // message here. This path keeps the errorCode argument but ignores key and
            // errorMessageEnglish.
            errorMessage.lowercase().contains("unknownhostexception") -> trackSSOApiErrors(
                description = errorMessage,
                errorMsg = errorMessage,
                errorCode = errorCode,
                key = "unknown_host",
                screenName = screenName,
                clientMessage = "Connection Error. Please try again.",
                functionality = functionality,
            )

            // Only this branch uses the caller's key, with an empty string when it is null. It
            // also prefers errorMessageEnglish as the client message and falls back to the raw
            // message.
            errorMessage.isSet() && !errorMessage.lowercase().contains("unknownhostexception") -> trackSSOApiErrors(
                description = errorMessage, errorMsg = errorMessage, errorCode = errorCode,
                key = key ?: "", screenName = screenName, clientMessage = errorMessageEnglish ?: errorMessage,
                functionality = functionality
            )
        }
    }

    /**
     * Shared sink for API errors. The label joins code, message, key and client message with
     * pipes, writing each missing or empty value as null. The map holds code and description only
     * when they are non-null, and always holds a functionality entry prefixed with SSO| and a
     * space.
     */
    fun trackSSOApiErrors(
        description: String?,
        errorMsg: String?,
        errorCode: String?,
        key: String,
        screenName: String,
        clientMessage: String,
        functionality: String?,
    ) {
        // Example: errorCode null, errorMsg timeout, key k and clientMessage c give the label
        // null|timeout|k|c.
        val apiDataEvent =
            (errorCode.formatFieldValue()) + "|" + (errorMsg.formatFieldValue()) + "|${key.formatFieldValue()}|${clientMessage.formatFieldValue()}"
        var map: MutableMap<String, Any> = mutableMapOf()

        // An empty code or description still goes into the map because only null is skipped. The
        // label, by contrast, writes empty as null.
        if (errorCode != null) {
            map.put("code", errorCode)
        }
        if (description != null) {
            map.put("description", description)
        }
        // Falls back to the error message when no functionality is given. If both are null, the
        // entry reads SSO| null.
        map.put("functionality", "SSO| ${functionality ?: errorMsg}")

        // Screen and view name are both set to screenName, so the builder's view-name fallback
        // never applies here.
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "api_error",
                label = apiDataEvent,
                screen = screenName,
                personal_info_screen = screenName,
                customDimensionMap = map,
            )
        )
    }

    /**
     * No action is passed, so the event name is null. Only the label and the view name set this
     * apart from the social-button events on the same screen.
     */
    fun trackLoginContinueClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                label = "email",
                screen = "login",
                personal_info_screen = "sso_login",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    /**
     * Login form focus events share screen login, view name sso_login and mandatory=true. They
     * differ only in action and label.
     */
    fun trackLoginEmailFieldClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_loginemailaddress",
                label = "email",
                screen = "login",
                personal_info_screen = "sso_login",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    fun trackLoginPasswordClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_loginpassword",
                label = "password",
                screen = "login",
                personal_info_screen = "sso_login",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    fun trackLoginForgetPasswordClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_forgotpassword",
                label = "forgot password",
                screen = "login",
                personal_info_screen = "sso_login",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    /**
     * trackSignupClick and the social signup buttons send the same aa_sso_signup action. Screen
     * login and view name sso_login mark this one as coming from the login screen.
     */
    fun trackLoginSignUpClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_signup",
                label = "signup now",
                screen = "login",
                personal_info_screen = "sso_login",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    /**
     * Like the continue click, the social buttons send no action, and the label is the only field
     * that changes between them.
     */
    fun trackLoginGoogleClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                label = "google",
                screen = "login",
                personal_info_screen = "sso_login",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    fun trackLoginFacebookClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                label = "facebook",
                screen = "login",
                personal_info_screen = "sso_login",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    /**
     * Validation failures use action fieldLeftEmpty with a one field|name label and view name
     * sso_login_error, which keeps them apart from the field-click events.
     */
    fun trackLoginEmailEmptyField() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "fieldLeftEmpty",
                label = "one field|email",
                screen = "login",
                personal_info_screen = "sso_login_error",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    /**
     * The label is fixed, so this always reports a single field, never the multiple fields form
     * that summarizeFields can produce.
     */
    fun trackLoginPasswordEmptyField() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "fieldLeftEmpty",
                label = "one field|password",
                screen = "login",
                personal_info_screen = "sso_login_error",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    /**
     * The label here has spaces around the pipe, unlike trackLoginEmailEmptyField, and the view
     * name is sso_login rather than sso_login_error.
     */
    fun trackForgetPasswordEmailFieldEmpty() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "fieldLeftEmpty",
                label = "one field | email",
                screen = "forgot password",
                personal_info_screen = "sso_login",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }


    /**
     * Login modal impression with label loginmodal. trackPasskeyView, trackEmailLoginView and
     * trackMobileLoginView extend this label with extra pipe-separated parts.
     */
    fun trackLoginView() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_view",
                label = "loginmodal",
                screen = "login",
                personal_info_screen = "sso_login",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    /**
     * One method covers both login and signup success. fromSignup switches the screen between
     * Signup and login and the view name between signup and sso_login, while the action stays
     * aa_sso_login_successful.
     */
    fun trackLoginSuccessfully(
        ssoId: String?,
        bigMemberId: String?,
        loginMethod: String?,
        fromSignup: Boolean
    ) {
        val screenDetails = if (fromSignup) "Signup" else "login"
        val action = if (fromSignup) "signup" else "sso_login"
        // Prepare dimensions map

        var map = mutableMapOf<String, Any>()
        // IDs are added only when non-null, so the map may hold nothing but mandatory=true. The
        // label may also be null.
        if (bigMemberId != null) {
            map["bigMemberId"] = bigMemberId
        }
        if (ssoId != null) {
            map["ssoId"] = ssoId
        }
        map["mandatory"] = true
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_login_successful",
                label = loginMethod, // Using the passed loginMethod
                screen = screenDetails,
                personal_info_screen = action,
                customDimensionMap = map
            )
        )
    }

    /**
     * No screen is given, so the screen name is null and the view name is the fixed error-messages
     * text. trackNoInternetError calls this after logging its API error.
     */
    fun trackPopUpError(
        errorMessage: String,
    ) {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "popup",
                label = errorMessage,
                personal_info_screen = "mobile app error messages",
            )
        )
    }

    /**
     * No action is set, so the event name is null, and the view name is Login Error.
     */
    fun trackLoginErrorApiLogin(errorMsg: String) {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                label = errorMsg,
                screen = "login",
                personal_info_screen = "Login Error",
            )
        )
    }

    /**
     * The forgot-password and OTP-request error events fix their screens, while the social-login
     * error events take screenName from the caller. All of them use view name Login Error and put
     * errorMsg in the label.
     */
    fun trackLoginErrorApiForgotPassword(errorMsg: String) {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "API_Forgot_Password_SSO",
                label = errorMsg,
                screen = "Forgot_Password_SSO",
                personal_info_screen = "Login Error",
            )
        )
    }

    fun trackLoginErrorApiGoogleLogin(errorMsg: String, screenName: String) {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "API_Login_Via_Google_SSO",
                label = errorMsg,
                screen = screenName,
                personal_info_screen = "Login Error",
            )
        )
    }

    fun trackLoginErrorApiFacebookLogin(errorMsg: String, screenName: String) {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "API_Login_Via_Facebook_SSO",
                label = errorMsg,
                screen = screenName,
                personal_info_screen = "Login Error",
            )
        )
    }


    fun trackSignupErrorApiRequestOtp(errorMsg: String) {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "API_Generate_OTP",
                label = errorMsg,
                screen = "Request_OTP",
                personal_info_screen = "Login Error",
            )
        )
    }

    /**
     * Logs a generic app error with seven map entries. No screen or view name is passed to the
     * builder, so the view name is an empty string, and screenName appears only inside the map,
     * both on its own and as screenName followed by Not Loading.
     */
    fun trackSsoApiError(
        errorMessage: String,
        url: String,
        screenName: String,
        errorCode: String? = null,
    ) {
        // A missing code is sent as an empty string because the map holds non-null Any values.
        val code = errorCode ?: ""
        val map = HashMap<String, Any>().apply {
            put("Error Screen", screenName)
            put("Error Name", "$screenName Not Loading")
            put("Error Type", "System Generated")
            put("Error Code", code)
            put("Error Message", errorMessage)
            put("Error Endpoint", url)
            // getPlatform() is inserted through its string form after the Mobile App - prefix.
            put("Device Platform", "Mobile App - ${getPlatform()}")
        }
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_all_app_errors",
                customDimensionMap = map
            )
        )
    }

    /**
     * Forgot-password screen events share screen forgot password, view name sso_login and
     * mandatory=true.
     */
    fun trackForgetPasswordEmailClick() {
        AnalyticsHandler.logBasicEvent(
            event = Event(
                category = "",
                action = "aa_sso_forgotemail",
                label = "email",
                screen = "forgot password",
                personal_info_screen = "sso_login",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    fun trackForgetPasswordResetClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_resetpassword",
                label = "reset",
                screen = "forgot password",
                personal_info_screen = "sso_login",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    /**
     * Same action and label as trackSocialLoginClick. Only the screen, emailDefaultLogin or
     * mobileDefaultLogin, shows which login page the tap came from.
     */
    fun trackEmailLoginScreenSocialLoginClick(socialPlatform: SocialPlatform) {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_login",
                label = socialPlatform.platformName,
                screen = "emailDefaultLogin",
                personal_info_screen = "sso_login",
            )
        )
    }

    fun trackSocialLoginClick(socialPlatform: SocialPlatform) {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_login",
                label = socialPlatform.platformName,
                screen = "mobileDefaultLogin",
                personal_info_screen = "sso_login",
            )
        )
    }

    /**
     * Signup entry tap. It shares the aa_sso_signup action with trackLoginSignUpClick but reports
     * screen Signup and view name signup.
     */
    fun trackSignupClick() {
        AnalyticsHandler.logBasicEvent(
            event = Event(
                category = "",
                action = "aa_sso_signup",
                label = "email",
                screen = "Signup",
                personal_info_screen = "signup",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    /**
     * Screen and label both come from the caller. Only action tap and view name signup are fixed.
     */
    fun trackSignUpTap(screenName: String, label: String) {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "tap",
                label = label,
                screen = screenName,
                personal_info_screen = "signup",
            )
        )
    }

    /**
     * The aa_sso_login events that follow carry no map and view name sso_login. They differ only
     * in label and screen: emailDefaultLogin for the email page, mobileDefaultLogin for the phone
     * page, and login for trackPasskeyClick.
     */
    fun trackEmailLoginScreenLoginWithPasskeyCTAClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_login",
                label = "passkeyCTA",
                screen = "emailDefaultLogin",
                personal_info_screen = "sso_login",
            )
        )
    }

    fun trackLoginWithMobileNumberCTAClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_login",
                label = "mobileLoginCTA",
                screen = "emailDefaultLogin",
                personal_info_screen = "sso_login",
            )
        )
    }

    fun trackLoginWithPasskeyCTAClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_login",
                label = "passkeyCTA",
                screen = "mobileDefaultLogin",
                personal_info_screen = "sso_login",
            )
        )
    }

    /**
     * Attempt, OTP input and success events share one action, so the label alone marks each step,
     * for example mobileloginAttempt, then mobileOTPinput, then mobileLoginSuccess.
     */
    fun trackMobileLoginClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_login",
                label = "mobileloginAttempt",
                screen = "mobileDefaultLogin",
                personal_info_screen = "sso_login",
            )
        )
    }

    fun trackEmailLoginClick() {
        AnalyticsHandler.logBasicEvent(
            event = Event(
                category = "",
                action = "aa_sso_login",
                label = "emailLoginAttempt",
                screen = "emailDefaultLogin",
                personal_info_screen = "sso_login",
            )
        )
    }

    /**
     * is2fa true appends |2fa to the label, giving emailLoginSuccess|2fa. The default false gives
     * plain emailLoginSuccess.
     */
    fun trackEmailLoginSuccessful(is2fa: Boolean = false) {
        AnalyticsHandler.logBasicEvent(
            event = Event(
                category = "",
                action = "aa_sso_login",
                label = if (is2fa) "emailLoginSuccess|2fa" else "emailLoginSuccess",
                screen = "emailDefaultLogin",
                personal_info_screen = "sso_login",
            )
        )
    }

    fun trackEmailLogin2FAClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_login",
                label = "email2FAinput",
                screen = "emailDefaultLogin",
                personal_info_screen = "sso_login",
            )
        )
    }

    fun track2FAOTPClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_login",
                label = "email2FAinput",
                screen = "mobileDefaultLogin",
                personal_info_screen = "sso_login",
            )
        )
    }

    fun trackPasskeyClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_login",
                label = "passkey",
                screen = "login",
                personal_info_screen = "sso_login",
            )
        )
    }

    fun trackMobileOTPClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_login",
                label = "mobileOTPinput",
                screen = "mobileDefaultLogin",
                personal_info_screen = "sso_login",
            )
        )
    }

    fun trackMobileLoginClickNoNumber() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_login",
                label = "noNumber",
                screen = "mobileDefaultLogin",
                personal_info_screen = "sso_login",
            )
        )
    }

    fun trackMobileLoginClickInvalidNumber() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_login",
                label = "invalidNumber",
                screen = "mobileDefaultLogin",
                personal_info_screen = "sso_login",
            )
        )
    }

    /**
     * Same as trackEmailLoginSuccessful, but for the phone page: is2fa true gives the label
     * mobileLoginSuccess|2fa.
     */
    fun trackMobileLoginSuccessful(is2fa: Boolean = false) {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_login",
                label = if (is2fa) "mobileLoginSuccess|2fa" else "mobileLoginSuccess",
                screen = "mobileDefaultLogin",
                personal_info_screen = "sso_login",
            )
        )
    }

    fun trackLoginWithEmailCTAClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_login",
                label = "emailLoginCTA",
                screen = "mobileDefaultLogin",
                personal_info_screen = "sso_login",
            )
        )
    }

    /**
     * Extends trackLoginView's label on the same screen, but this event sends no mandatory flag.
     */
    fun trackPasskeyView() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_view",
                label = "loginmodal|passkey",
                screen = "login",
                personal_info_screen = "sso_login",
            )
        )
    }

    /**
     * The literal null|null gives this label the same four-part shape that trackMobileLoginView
     * fills with country name and dialling code.
     */
    fun trackEmailLoginView() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_view",
                label = "loginmodal|email|null|null",
                screen = "emailDefaultLogin",
                personal_info_screen = "sso_login",
            )
        )
    }

    /**
     * String concatenation writes a null countryName as null. Country X and code Y give
     * loginmodal|phoneNumber|X|Y, and a missing country gives loginmodal|phoneNumber|null|Y.
     */
    fun trackMobileLoginView(countryName: String?, defaultCountryCode: String) {
        AnalyticsHandler.logBasicEvent(
            event = Event(
                category = "",
                action = "aa_sso_view",
                label = "loginmodal|phoneNumber|" + countryName + "|" + defaultCountryCode,
                screen = "mobileDefaultLogin",
                personal_info_screen = "sso_login",
            )
        )
    }

    /**
     * Request-OTP screen events share screen request otp, view name sso_login and mandatory=true,
     * and differ only in action and label.
     */
    fun trackOtpRequestView() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_viewrequestotp",
                label = "requestotp",
                screen = "request otp",
                personal_info_screen = "sso_login",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    fun trackOtpRequestOtpClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_requestotp",
                label = "requestotp",
                screen = "request otp",
                personal_info_screen = "sso_login",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    fun trackOtpMobileNumberClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_otpmobilenumber",
                label = "mobile",
                screen = "request otp",
                personal_info_screen = "sso_login",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    fun trackOtpMobileCodeClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_otpmobilecode",
                label = "code",
                screen = "request otp",
                personal_info_screen = "sso_login",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    fun trackOtpFirstNameClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_otpgivenname",
                label = "givenname",
                screen = "request otp",
                personal_info_screen = "sso_login",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )

    }

    fun trackOtpLastNameClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_otpsurname",
                label = "surname",
                screen = "request otp",
                personal_info_screen = "sso_login",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    /**
     * The label comes from summarizeFields, so the fields mobile and code give multiple
     * fields|mobile|code. isSignup picks view name signup instead of sso_login.
     */
    fun trackOtpFieldEmpty(isSignup: Boolean, fields: List<String>) {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "fieldLeftEmpty",
                label = summarizeFields(fields),
                screen = "request otp",
                personal_info_screen = if (isSignup) "signup" else "sso_login",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    /**
     * Submit and view events share label submitotp and screen verify otp. The action
     * (aa_sso_submitotp or aa_sso_viewotp) tells them apart, and fromSignup picks the view name.
     */
    fun trackOtpSubmitOtp(fromSignup: Boolean) {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_submitotp",
                label = "submitotp",
                screen = "verify otp",
                personal_info_screen = if (fromSignup) "signup" else "sso_login",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    fun trackOtpView(fromSignup: Boolean) {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_viewotp",
                label = "submitotp",
                screen = "verify otp",
                personal_info_screen = if (fromSignup) "signup" else "sso_login",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    /**
     * Only customDimension is set, so the event carries Action.view with a null event name and
     * label. The view name falls back to the screen, SignUp_Submit.
     */
    fun trackEmailActivationPageView() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                customDimension = Event.Action.view,
                screen = "SignUp_Submit",
            )
        )
    }

    /**
     * OTP screen taps each have their own view name. Close sends label close, the request tap
     * sends no label, and the validate event takes its action and label from the caller.
     */
    fun trackOtpScreenTap() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "tap",
                label = "close",
                screen = "Otp Screen",
                personal_info_screen = "Otp_Screen",
            )
        )
    }

    fun trackOtpScreenRequestTap() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "tap",
                screen = "Otp Screen",
                personal_info_screen = "Otp_Screen | Request",
            )
        )
    }

    /**
     * trackVerifyOtpError calls this with action Validate and a fail label.
     */
    fun trackOtpScreenValidate(action: String, label: String) {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = action,
                label = label,
                screen = "Otp Screen",
                personal_info_screen = "Otp_Screen | Validate",
            )
        )
    }

    /**
     * Branches on the remaining attempts. Null or 0 logs a full API error on screen verify otp
     * with an empty key and Validate Otp API as functionality. Any other count, negatives
     * included, logs only a validate event, and the error string, code and message are not sent.
     */
    fun trackVerifyOtpError(
        errorString: String?,
        errorCode: String?,
        message: String?,
        attemptsLeft: Int?
    ) {
        // Example: attemptsLeft 2 gives trackOtpScreenValidate with Validate and fail2.
        // attemptsLeft 0 gives a label of code|message|null|message, because the empty key is
        // written as null.
        when ((attemptsLeft == null || attemptsLeft == 0)) {
            true -> trackSSOApiErrors(
                description = errorString,
                errorMsg = message,
                errorCode = errorCode,
                key = "",
                screenName = "verify otp",
                clientMessage = message ?: "",
                functionality = "Validate Otp API"
            )

            false -> trackOtpScreenValidate("Validate", "fail${attemptsLeft}")
        }
    }

    /**
     * The local named functionality holds signup-home or login and is sent as the functionality
     * map entry next to a fixed code. The view name falls back to screen Request_OTP.
     */
    fun trackMultipleOTPRequest(fromSignup: Boolean) {
        val functionality = if (fromSignup) "signup-home" else "login"
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "functional_error",
                label = "Functional multiple otp request",
                screen = "Request_OTP",
                customDimensionMap = mutableMapOf(
                    "code" to "Functional_Multiple_OTP_Request",
                    "functionality" to functionality
                )
            )
        )
    }

    /**
     * Returns field names in the form summarizeFields labels. Entries always come in the fixed
     * order email, password, givenname, surname, mobile, dob, code, whatever order the flags are
     * given in. Mobile and email errors give email then mobile, and all flags false give an empty
     * list.
     */
    fun generateErrorFieldList(
        isEmailError: Boolean = false,
        isPasswordError: Boolean = false,
        isFirstNameError: Boolean = false,
        isSurnameError: Boolean = false,
        isMobileNumberError: Boolean = false,
        isDobError: Boolean = false,
        isDialingCodeError: Boolean = false
    ): List<String> {
        val errorFields = mutableListOf<String>()
        if (isEmailError) errorFields.add("email")
        if (isPasswordError) errorFields.add("password")
        if (isFirstNameError) errorFields.add("givenname")
        if (isSurnameError) errorFields.add("surname")
        if (isMobileNumberError) errorFields.add("mobile")
        if (isDobError) errorFields.add("dob")
        if (isDialingCodeError) errorFields.add("code")
        return errorFields
    }

    /**
     * Returns a new map with six signup result flags, all set to N. Nothing here logs the map or
     * changes a flag.
     */
    fun getSignUpMap(): Map<String, Any> {
        val map = HashMap<String, Any>()
        map["Email Signup Successful"] = "N"
        map["Facebook Signup Successful"] = "N"
        map["Google Signup Successful"] = "N"
        map["WeChat Signup Successful"] = "N"
        map["Apple ID Successful"] = "N"
        map["Signup Failed"] = "N"
        return map
    }

    /**
     * Logs a fixed code and label with functionality login|Signup. A null description leaves only
     * the two fixed map entries.
     */
    fun trackInvalidMobileNumber(description: String?) {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["code"] = "API_Invalid_Mobile_Number"
        map["functionality"] = "login|Signup"
        // let runs only for a non-null description, so an empty string is still sent.
        description?.let { map["description"] = it }
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "api_error",
                label = "API Invalid Mobile Number",
                screen = "Signup|Request_OTP",
                customDimensionMap = map,
            )
        )
    }

    /**
     * Same pattern as trackInvalidMobileNumber but with the generate-OTP failure code. The view
     * name falls back to screen Request_OTP.
     */
    fun trackGenerateOTPFailure(description: String?) {
        val map: MutableMap<String, Any> = mutableMapOf()
        description?.let { map["description"] = it }
        map["functionality"] = "login|Signup"
        map["code"] = "API_Generate_OTP_Failure"
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "api_error",
                label = "API failed to generate OTP",
                screen = "Request_OTP",
                customDimensionMap = map,
            )
        )
    }

    /**
     * The single local value login is used as both the functionality entry and the screen, so the
     * two always match.
     */
    fun trackUserEmailActivationError(description: String?) {
        val functionality = "login"
        val map: MutableMap<String, Any> = mutableMapOf()
        description?.let { map["description"] = it }
        map["code"] = "API_Activation_Email_Failure"
        map["functionality"] = functionality
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "api_error",
                label = "API email activation failure",
                screen = functionality,
                customDimensionMap = map,
            )
        )
    }

    /**
     * Built the same way as trackUserEmailActivationError and differs only in code and label.
     */
    fun trackUserAccountDeactivated(description: String?) {
        val functionality = "login"
        val map: MutableMap<String, Any> = mutableMapOf()
        map["code"] = "API_Account_Deactivated"
        description?.let { map["description"] = it }
        map["functionality"] = functionality
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "api_error",
                label = "API user account deactivated",
                screen = functionality,
                customDimensionMap = map,
            )
        )
    }

    /**
     * The SDK failure methods use action sdk_error rather than api_error. The signup ones report
     * screen and functionality Signup, and the sign-in ones report login, each with its own fixed
     * code and label.
     */
    fun trackFacebookSignUpFailure(description: String?) {
        val functionality = "Signup"
        val map: MutableMap<String, Any> = mutableMapOf()
        map["code"] = "SDK_Facebook_SignUp_Failed"
        description?.let { map["description"] = it }
        map["functionality"] = functionality
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "sdk_error",
                label = "SDK Facebook SignUp Failed",
                screen = functionality,
                customDimensionMap = map,
            )
        )
    }

    fun trackGoogleSignUpFailure(description: String?) {
        val functionality = "Signup"
        val map: MutableMap<String, Any> = mutableMapOf()
        map["code"] = "SDK_Google_SignUp_Failed"
        description?.let { map["description"] = it }
        map["functionality"] = functionality
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "sdk_error",
                label = "SDK Google SignUp Failed",
                screen = functionality,
                customDimensionMap = map,
            )
        )
    }

    fun trackGoogleSignInFailure(description: String?) {
        val functionality = "login"
        val map: MutableMap<String, Any> = mutableMapOf()
        map["code"] = "SDK_Google_SignIn_Failed"
        description?.let { map["description"] = it }
        map["functionality"] = functionality
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "sdk_error",
                label = "SDK Google SignIn Failed",
                screen = functionality,
                customDimensionMap = map,
            )
        )
    }

    fun trackFacebookSignInFailure(description: String?) {
        val functionality = "login"
        val map: MutableMap<String, Any> = mutableMapOf()
        map["code"] = "SDK_Facebook_SignIn_Failed"
        description?.let { map["description"] = it }
        map["functionality"] = functionality
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "sdk_error",
                label = "SDK Facebook SignIn Failed",
                screen = functionality,
                customDimensionMap = map,
            )
        )
    }

    /**
     * No screen is set, so the screen name is null and the view name is login page.
     */
    fun trackLoginPageButtonClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "button click",
                label = "Login",
                personal_info_screen = "login page",
            )
        )
    }

    /**
     * The label is built with plain templates, not formatFieldValue. Null values print as null but
     * empty strings stay empty, so a null code with message cancelled gives null|cancelled.
     */
    fun trackPasskeyLoginUserCancelled(errorCode: String?, errorMsg: String?) {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "api_error",
                label = "${errorCode}|$errorMsg",
                screen = "login",
                personal_info_screen = "SSO|Log in with passkey",
                customDimensionMap = mutableMapOf<String, Any>().apply {
                    // description and code are added only when non-null. functionality is always
                    // present and repeats the view name.
                    errorMsg?.let { put("description", it) }
                    put("functionality", "SSO|Log in with passkey")
                    errorCode?.let { put("code", it) }
                },
            )
        )
    }

    /**
     * Four-part label: code E1, message m, a null key and client text c give E1|m|null|c. The
     * translation key and client message appear only in the label.
     */
    fun trackPasskeyApiError(
        errorCode: String?,
        errorMsg: String?,
        translationKey: String?,
        clientMessage: String?,
    ) {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "api_error",
                label = "$errorCode|$errorMsg|$translationKey|$clientMessage",
                screen = "login",
                personal_info_screen = "SSO|Log in with passkey",
                customDimensionMap = mutableMapOf<String, Any>().apply {
                    errorMsg?.let { put("description", it) }
                    put("functionality", "SSO|Log in with passkey")
                    errorCode?.let { put("code", it) }
                },
            )
        )
    }

    /**
     * This view event sends an empty-string label and view name login. The other account-deletion
     * view events use accountdeletionerror.
     */
    fun trackAccountDeletionLoginView() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                label = "",
                customDimension = Event.Action.view,
                screen = "initial",
                personal_info_screen = "login",
            )
        )
    }

    /**
     * Tap with an empty label on the initial screen. trackAccountDeletionDeleteAccountClicked
     * sends the same fields but with label Delete account.
     */
    fun trackAccountDeletionAppleNotSupported() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "tap",
                label = "",
                screen = "initial",
                personal_info_screen = "accountdeletionerror",
            )
        )
    }

    fun trackAccountDeletionDeleteAccountClicked() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "tap",
                label = "Delete account",
                screen = "initial",
                personal_info_screen = "accountdeletionerror",
            )
        )
    }

    fun trackAccountDeletionEmailAuthView() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                label = "email",
                customDimension = Event.Action.view,
                screen = "auth",
                personal_info_screen = "accountdeletionerror",
            )
        )
    }

    /**
     * loginType becomes the label, so each login type is counted separately on the auth screen.
     */
    fun trackAccountDeletionSocialAuthView(loginType: String) {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                label = loginType,
                customDimension = Event.Action.view,
                screen = "auth",
                personal_info_screen = "accountdeletionerror",
            )
        )
    }

    /**
     * Same label source as the auth-screen views. Only the screen, shredder, differs.
     */
    fun trackAccountDeletionShredderView(loginType: String) {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                label = loginType,
                customDimension = Event.Action.view,
                screen = "shredder",
                personal_info_screen = "accountdeletionerror",
            )
        )
    }

    fun trackAccountDeletionAuthError(loginType: String) {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                label = loginType,
                customDimension = Event.Action.view,
                screen = "auth",
                personal_info_screen = "accountdeletionerror",
            )
        )
    }

    fun trackAccountDeletionEmailAuthButtonClicked() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "tap",
                label = "continue",
                screen = "auth",
                personal_info_screen = "accountdeletionerror",
            )
        )
    }

    fun trackAccountDeletionTnCView() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                label = "",
                customDimension = Event.Action.view,
                screen = "termsandconditions",
                personal_info_screen = "accountdeletionerror",
            )
        )
    }

    fun trackAccountDeletionIAgreeClicked() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "tap",
                label = "I agree",
                screen = "termsandconditions",
                personal_info_screen = "accountdeletionerror",
            )
        )
    }

    fun trackAccountDeletionReadyForDeletionView() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                label = "",
                customDimension = Event.Action.view,
                screen = "creditbalance",
                personal_info_screen = "accountdeletionerror",
            )
        )
    }

    /**
     * Unlike the other account-deletion taps, the view name here is login and the label is the
     * caller's loginType.
     */
    fun trackAccountDeletionAccountConfirmationClicked(loginType: String) {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "tap",
                label = loginType,
                screen = "accountdeletionconfirmation",
                personal_info_screen = "login",
            )
        )
    }

    /**
     * Shares screen initial with trackAccountDeletionLoginView but uses view name
     * accountdeletionerror.
     */
    fun trackAccountDeletionWithRemainingCreditBalanceView() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                label = "",
                customDimension = Event.Action.view,
                screen = "initial",
                personal_info_screen = "accountdeletionerror",
            )
        )
    }

    /**
     * No screen is set, so the view name is Members and the screen name is null.
     */
    fun trackEventMembersSignup() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "Sign Up",
                label = "Big Shot",
                personal_info_screen = "Members",
            )
        )
    }

    /**
     * The label joins code and description with a pipe using a template, so a null description
     * prints as null: E1 with null gives E1|null. The map leaves description out in that case.
     */
    fun trackEditLimitError(
        description: String?,
        errorCode: String
    ) {

        val dataEventText = "${errorCode}|${description}"

        val map = mutableMapOf<String, Any>()
        if (description != null) {
            map["description"] = description
        }
        map["functionality"] = "editlimit|SSO"
        map["code"] = errorCode

        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "api_error",
                label = dataEventText,
                screen = "account-personal-info",
                personal_info_screen = "account-personal-info",
                customDimensionMap = map
            )
        )
    }

    fun trackSignUpActivateAccount() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_signup_activateemail",
                label = "email",
                screen = "activateyouraccount",
                personal_info_screen = "signup",
            )
        )
    }

    /**
     * Uses the same summarizeFields label as trackOtpFieldEmpty, but on screen Signup with view
     * name sso_signup_error.
     */
    fun trackSignupFieldError(fields: List<String>) {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "fieldLeftEmpty",
                label = summarizeFields(fields),
                screen = "Signup",
                personal_info_screen = "sso_signup_error",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )

    }

    /**
     * The prefix depends only on list size. Exactly one entry gives one field, and any other size,
     * including zero, gives multiple fields. So email alone gives one field|email, and an empty
     * list gives multiple fields| with nothing after the pipe.
     */
    private fun summarizeFields(fields: List<String>): String {
        return buildString {
            append(if (fields.size == 1) "one field" else "multiple fields")
            append("|")
            append(fields.joinToString("|").toString())
        }
    }

    /**
     * Signup form field events share screen Signup, view name signup and mandatory=true. Each
     * pairs an aa_signup_ action with the field's label.
     */
    fun trackSignupCodeClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_signup_code",
                label = "code",
                screen = "Signup",
                personal_info_screen = "signup",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    fun trackSignupMobileClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_signup_mobile",
                label = "mobile",
                screen = "Signup",
                personal_info_screen = "signup",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    fun trackSignupDobClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_signup_dob",
                label = "dob",
                screen = "Signup",
                personal_info_screen = "signup",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    fun trackSignupContinueClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_signup_continue",
                label = "continue",
                screen = "Signup",
                personal_info_screen = "signup",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    fun trackSignupEmailClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_signup_emailaddress",
                label = "email",
                screen = "Signup",
                personal_info_screen = "signup",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    fun trackSignupFirstNameClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_signup_givenname",
                label = "givenname",
                screen = "Signup",
                personal_info_screen = "signup",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    fun trackSignupLastNameClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_signup_surname",
                label = "surname",
                screen = "Signup",
                personal_info_screen = "signup",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    fun trackSignupPasswordClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_signup_password",
                label = "password",
                screen = "Signup",
                personal_info_screen = "signup",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    /**
     * The social signup buttons reuse action aa_sso_signup and differ only in label.
     */
    fun trackSignupFacebookClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_signup",
                label = "facebook",
                screen = "Signup",
                personal_info_screen = "signup",
                customDimensionMap = mapOf("mandatory" to true),
            )

        )
    }

    fun trackSignupGoogleClick() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_sso_signup",
                label = "google",
                screen = "Signup",
                personal_info_screen = "signup",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    /**
     * Uses action aa_signup_view rather than the aa_sso_view action of the login modal views.
     */
    fun trackSingUpView() {
        AnalyticsHandler.logBasicEvent(
            Event(
                category = "",
                action = "aa_signup_view",
                label = "email",
                screen = "Signup",
                personal_info_screen = "signup",
                customDimensionMap = mapOf("mandatory" to true),
            )
        )
    }

    /**
     * The events above name their fields as the analytics sheet does (screen, the personal info
     * screen, the custom dimensions); this builds the component Event that AnalyticsHandler logs.
     */
    private fun Event(
        category: String? = null,
        action: String? = null,
        label: String? = null,
        screen: String? = null,
        personal_info_screen: String? = null,
        customDimensionMap: Map<String, Any>? = null,
        customDimension: Event.Action? = null,
    ) = com.lannotix.phoenix.ui.Event(
        viewName = personal_info_screen ?: screen ?: "",
        eventName = action,
        label = label,
        action = customDimension,
        screenName = screen,
        category = category,
        eventMap = customDimensionMap,
    )
}

// Missing or empty values are reported as the literal "null".
private fun String?.formatFieldValue(): String =
    if (isNullOrEmpty()) "null" else this
