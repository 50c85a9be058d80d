package com.lannotix.account.fragments

import androidx.compose.runtime.State
import com.lannotix.account.models.AccountData

// DEPENDENCIES:
// accountViewModel
internal suspend fun themedContentStateHandler(
    it: State<AccountData>,
    accountFragmentV3: AccountFragmentV3
) {
    val state = it.value.state
    // The GA event fires on both Success and Error, but only Success runs the extra view setup;
    // any other state does nothing.
    if (state == com.lannotix.sso.account.models.State.Success) {
        accountFragmentV3.accountViewModel.trackGAEvent()
        // do the additional view setup here
        accountFragmentV3.handleAdditionalViewArguments()
    } else if (state is com.lannotix.sso.account.models.State.Error) {
        // Track the GA event on error as well.
        accountFragmentV3.accountViewModel.trackGAEvent()
    }
}
