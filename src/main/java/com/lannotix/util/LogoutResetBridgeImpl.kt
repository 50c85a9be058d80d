/*
 * Resets app-wide user state when the sign-in view model logs out. It disconnects chat, clears the
 * account, the local tables and client user data, and resets the analytics identity.
 */
package com.lannotix.util

import com.lannotix.account.AccountViewModel
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.avalon.client.AvalonClientManager
import com.lannotix.chat.SendBirdManager
import com.lannotix.holder.GTMHolder
import com.lannotix.mobile.R
import com.lannotix.sso.SSOViewModel
import com.facebook.FacebookSdk
import org.koin.java.KoinJavaComponent

class LogoutResetBridgeImpl : SSOViewModel.Bridge {
    override fun clearMenuTables() {
    }

    override fun logoutReset() {
        // Each manager is fetched from Koin at call time, so logout needs Koin to be started.
        KoinJavaComponent.get<SendBirdManager>(SendBirdManager::class.java).disconnect()
        KoinJavaComponent.get<AccountViewModel>(AccountViewModel::class.java).clearAccount()
        AppUtils.clearPostBookingsTable()
        AppUtils.clearBoardingPassTable()
        AppUtils.clearWalletContactTable()
        KoinJavaComponent.get<AvalonClientManager>(AvalonClientManager::class.java).clearUserData()
        // Passing null clears the tracked customer ID. These analytics calls take the application
        // context held by FacebookSdk, so that SDK must already be initialised.
        GTMHolder.trackCustomerID(FacebookSdk.getApplicationContext(), null)
        CleverTapHolderHelper.clearPrefs(FacebookSdk.getApplicationContext().getString(R.string.cleverTapAccountId))
        CleverTapHolderHelper.initInboxAndListener(null)
        ConstantHelper.LogoutReset()
    }
}
