/*
 * Groups every callback the sso screens use to hand control back to the host app into one value
 * that is passed around whole. Four callbacks have no default and must always be supplied. The
 * rest default either to null or to an empty lambda. A companion factory builds a placeholder
 * instance. Two extension functions open the terms of use and privacy policy pages directly on a
 * given NavHostController.
 */
package com.lannotix.sso.ui

import androidx.navigation.NavHostController
import com.lannotix.sso.models.AccessTokenResponse
import com.lannotix.sso.models.User
import com.lannotix.sso.models.UserUpdateRequestBody
import com.lannotix.sso.ui.compontents.MenuItem

/**
 * Nullable callbacks default to null, so screens must check them before invoking. Non-null ones
 * such as onMobileUpdated, onScreenViewed, onProfileUpdate, onRequestOtpBackClicked and
 * hideSignoutDialog default to empty lambdas, so they can be called without a check. Because this
 * is a data class holding lambdas, equality compares the lambda references, and instances built
 * from separate lambda literals never compare equal.
 */
data class SsoNavigation(
    val onLoginSuccess: (User) -> Unit,
    val onLanguageChanged: (String) -> Unit,
    val downloadLanguage: (String) -> Unit,
    val onEmailOpenedInAppBrowser: (email: String, url: String) -> Unit,
    val onGetHelpClicked: (() -> Unit)? = null,
    val onTermsOfUseClicked: (() -> Unit)? = null,
    val onPrivacyPolicyClicked: (() -> Unit)? = null,

    val onLoginClicked: ((email: String, password: String, deviceId: String) -> Unit)? = null,
    val onGoogleClicked: (suspend () -> Pair<String, String>)? = null,
    val onAppleClicked: (() -> Unit)? = null,
    val onFacebookClicked: (suspend () -> Pair<String, String>)? = null,
    val onDeleteAccountClicked: (() -> Unit)? = null,
    val onDeleteAccountGoogleClicked: (suspend () -> Pair<String, String>)? = null,
    val onDeleteAccountFacebookClicked: (suspend () -> String)? = null,
    val onDeleteAccountAppleClicked: (() -> Unit)? = null,

    val onBackToLoginClicked: (() -> Unit)? = null,
    val onOtpVerified: ((AccessTokenResponse) -> Unit)? = null,
    val onMobileUpdated: () -> Unit = {},

    val onVerifyAccountClicked: (() -> Unit)? = null,
    val onCombineAccountDialogClicked: ((linkEmail: Boolean) -> Unit)? = null,
    val onSignOutClicked: (() -> Unit)? = null,
    val onScreenViewed: (String) -> Unit = {},

    val onMenuItemClicked: ((MenuItem) -> Unit)? = null,
    val onShortCutCardClicked: ((name: String, referenceId: String) -> Unit)? = null,
    val onSubscriptionItemClick: ((storeType: String, benefitGroup: String) -> Unit)? = null,
    val onProfileUpdate: (UserUpdateRequestBody) -> Unit = {},
    val fetchStates: (suspend (query: String, countryId: String) -> Unit)? = null,
    val onContactCustomerSupportClicked: (() -> Unit)? = null,

    val onRequestOtpBackClicked: () -> Unit = {},

    val onSocialTokenReceived: ((String, String, String) -> Unit)? = null,
    val requestPasskey: (suspend () -> Pair<String, String>)? = null,
    val onPasskeyClicked: (() -> Unit)? = null,
    val requestAppleCredentials: (suspend () -> Pair<String, String>)? = null,
    val onTokenReceived: ((AccessTokenResponse) -> Unit)? = null,
    val onForgotPasswordClicked: (() -> Unit)? = null,
    val onChangeLanguageClicked: (() -> Unit)? = null,
    val onCountrySelected: ((String) -> Unit)? = null,
    val onPasskeyDeleteClicked: (() -> Unit)? = null,
    val onBackClicked: (() -> Unit)? = null,
    val onAccountVerified: ((isVerified: Boolean) -> Unit)? = null,
    val hideSignoutDialog: () -> Unit = {},
) {
    companion object {
        /**
         * Sends login success, language change and in-app email opening to showClickMessage, makes
         * downloadLanguage do nothing, and makes Google and Facebook return a constant pair
         * without suspending. Every other callback keeps its constructor default, so with no
         * argument the whole instance performs no action.
         */
        fun default(showClickMessage: () -> Unit = {}) = SsoNavigation(
            onLoginSuccess = { showClickMessage() },
            onLanguageChanged = { showClickMessage() },
            downloadLanguage = { },
            onEmailOpenedInAppBrowser = { _, _ -> showClickMessage() },
            onGoogleClicked = suspend { Pair("", "") },
            onFacebookClicked = suspend { Pair("", "")},
        )
    }
}

/** Opens the sso graph's terms of use page, the web view page that the graph holds for it. */
fun SsoNavigation.onTermsPage(controller: NavHostController) =
    controller.navigate(SsoPages.TermsOfUse.route)

/** Opens the sso graph's privacy policy page, the web view page that the graph holds for it. */
fun SsoNavigation.onPrivacyPolicyPage(controller: NavHostController) =
    controller.navigate(SsoPages.PrivacyPolicy.route)
