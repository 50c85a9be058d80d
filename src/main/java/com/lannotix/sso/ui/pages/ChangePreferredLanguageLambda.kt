/*
 * Completes login after the user accepts the preferred language. It sets loading, invokes
 * navigation.downloadLanguage with the culture code, hides the dialog and clears loading. Then, if
 * loginState holds a user, it records the login with SsoAnalytics and calls onLoginSuccess.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.ui.SsoNavigation

suspend fun changePreferredLanguageLambda(
    navigation: SsoNavigation,
    preferredCultureCode: String,
    state: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    loginState: State<LoginState>, isSignUpPage: Boolean
) {
    loading.value = true
    // If this call throws, none of the later steps run, so loading stays true and the dialog stays
    // open.
    navigation.downloadLanguage.invoke(preferredCultureCode)
    state.value = false
    loading.value = false
    loginState.value.user?.let { user ->
        SsoAnalytics.trackLoginSuccessfully(
            SsoClientManager.getInstance().userId,
            user.bigMemberId,
            loginState.value.loginMethod?.name,
            isSignUpPage
        )
        navigation.onLoginSuccess.invoke(user)
    }
}
