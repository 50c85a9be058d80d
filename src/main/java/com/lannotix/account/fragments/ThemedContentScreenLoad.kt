/*
 * Runs the Account screen load in order: it fetches account data, saves coachmark flags that are
 * set, and fetches social profile data. It may also check the passkey sheet, then logs a
 * screen-load event.
 */
package com.lannotix.account.fragments

import androidx.compose.runtime.MutableState
import com.lannotix.account.AccountHelper
import com.lannotix.core.CoreManager

// DEPENDENCIES:
// accountViewModel
// preferenceHelper
// socialProfileViewModel
// analyticsWrapper
internal suspend fun AccountFragmentV3.themedContentScreenLoad(
    isAccountCoachmarkShowed: MutableState<Boolean>,
    isRNSocialAccountCoachmarkShowed: MutableState<Boolean>,
) {
    accountViewModel.fetchAccountData()
    // Only true values are written, so a false state leaves the stored preference unchanged.
    if (isAccountCoachmarkShowed.value) {
        preferenceHelper.isAccountCoachmarkShown = true
    }
    if (isRNSocialAccountCoachmarkShowed.value) {
        preferenceHelper.setRNSocialAccountCoachmarkShown(true)
    }
    socialProfileViewModel.fetchSocialProfileData()

    // This is skipped when the bridge is null or passkeys are disabled; the duration is read from
    // CoreManager under the key shown.
    AccountHelper.bridge?.takeIf { it.isPasskeyEnabled() }?.let {
        val durationInSec = CoreManager.getLong("enable_passkey_bottom_sheet_duration_in_sec")
        accountViewModel.checkAndShowBottomSheet(durationInSec)
    }

    val eventData = hashMapOf(
        "Screen Name" to "Account"
    )
    analyticsWrapper.pushEvent("aa_all_app_screenload", eventData)
}
