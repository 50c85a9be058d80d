/*
 * Finishes a login once the state holds a user: it either raises the culture dialog or tracks the
 * success and passes the user to navigation.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.ui.SsoNavigation

internal suspend fun loginSuccessEffect(
    loginViewState: State<LoginState>,
    cultureCodeOfApp: String,
    showCultureDialog: MutableState<Boolean>,
    navigation: SsoNavigation
) {
    val user = loginViewState.value.user ?: return
    // A null or empty user culture code never shows the dialog; e.g. a user code "en" against an
    // app code "fr" shows it and skips onLoginSuccess.
    if (!user.cultureCode.isNullOrEmpty() && user.cultureCode != cultureCodeOfApp) {
        showCultureDialog.value = true
    } else {
        val userId = SsoClientManager.getInstance().userId
        SsoAnalytics.trackLoginSuccessfully(
            userId,
            user.bigMemberId,
            loginViewState.value.loginMethod?.name,
            false
        )
        navigation.onLoginSuccess(user)
    }
}
