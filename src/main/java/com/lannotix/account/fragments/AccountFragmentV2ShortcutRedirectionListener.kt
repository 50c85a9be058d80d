/*
 * Routes a tapped account shortcut: check-in deep links open the check-in screen directly, and any
 * other non-empty deep link goes through the bridge's route with the shortcut title.
 */
package com.lannotix.account.fragments

import com.lannotix.account.AccountHelper
import com.lannotix.phoenix.adapters.ShortCutViewListener
import com.lannotix.phoenix.widgets.ShortcutData

class AccountFragmentV2ShortcutRedirectionListener(private val fragment: AccountFragmentV2) : ShortCutViewListener {

        override fun onItemClicked(data: ShortcutData?) {
            if (!data?.actionDeeplink.isNullOrEmpty()) {
                val deeplink = data?.actionDeeplink ?: ""
                // A substring match, so any deep link containing "checkin" takes the direct path.
                if (deeplink.contains("checkin")) {
                    AccountHelper.bridge?.openCheckIn(fragment)
                } else {
                    AccountHelper.bridge?.route(fragment, data?.actionDeeplink, data?.title)
                }
            }
        }
}
