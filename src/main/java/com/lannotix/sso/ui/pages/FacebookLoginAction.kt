/*
 * Builds the Facebook login click handler. When consent is required but unchecked, it only shows
 * the consent error; otherwise it launches the Facebook login in the given scope. Analytics are
 * recorded in both cases.
 */
package com.lannotix.sso.ui.pages

import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.ui.SsoNavigation
import com.lannotix.sso.ui.SsoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Facebook social-login button click: check consent, start the Facebook login, then track. */
internal fun FacebookLoginAction(
    requiresConsentCheck: Boolean,
    consentChecked: MutableState<Boolean>,
    consentErrorVisible: MutableState<Boolean>,
    scope: CoroutineScope,
    loginState: MutableState<String?>,
    navigation: SsoNavigation?,
    viewModel: SsoViewModel,
    isMobileMode: Boolean,
    modeState: State<Boolean>,
): () -> Unit = {
    if (requiresConsentCheck && !consentChecked.value) {
        consentErrorVisible.value = true
    } else {
        scope.launch { facebookLogin(loginState, navigation, viewModel) }
    }
    // Track social login FB click for the current login screen
    if (isMobileMode && modeState.value) {
        // Mobile mode with modeState on reports the generic social click; every other combination
        // reports the email-screen variant. The Facebook click event then follows unconditionally.
        SsoAnalytics.trackSocialLoginClick(SocialPlatform.FACEBOOK)
    } else {
        SsoAnalytics.trackEmailLoginScreenSocialLoginClick(SocialPlatform.FACEBOOK)
    }
    SsoAnalytics.trackLoginFacebookClick()
}
