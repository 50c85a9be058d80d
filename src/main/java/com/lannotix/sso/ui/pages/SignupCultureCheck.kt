package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.ui.SsoNavigation

/**
 * Completes the login unless the user's culture code differs from the fetched one,
 * in which case the mismatch sheet is shown instead.
 */
internal fun checkCultureAndLogin(
    pageState: State<LoginState>,
    fetchedCountryCode: String,
    showMismatchSheet: MutableState<Boolean>,
    uiComponents: SsoNavigation,
) {
    // With no user, nothing happens: no sheet is shown and login does not complete.
    pageState.value.user?.let {
        // A null or empty culture code skips the check and logs in. Only a non-empty code that
        // differs from fetchedCountryCode shows the sheet.
        if (it.cultureCode.isNullOrEmpty().not() && it.cultureCode != fetchedCountryCode) {
            showMismatchSheet.value = true
        } else {
            SsoAnalytics.trackLoginSuccessfully(
                SsoClientManager.getInstance().userId,
                it.bigMemberId,
                pageState.value.loginMethod?.name,
                true
            )
            uiComponents.onLoginSuccess(it)
        }
    }
}
