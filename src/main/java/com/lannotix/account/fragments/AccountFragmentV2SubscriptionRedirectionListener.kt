/*
 * Routes a tapped subscription card through the bridge's route with its deep link and title,
 * ignoring cards whose deep link is null or empty.
 */
package com.lannotix.account.fragments

import com.lannotix.account.AccountHelper
import com.lannotix.phoenix.adapters.SubscriptionViewListener
import com.lannotix.phoenix.widgets.SubscriptionView

class AccountFragmentV2SubscriptionRedirectionListener(private val fragment: AccountFragmentV2) : SubscriptionViewListener {

        override fun onItemClicked(data: SubscriptionView.Model?) {
            if (!data?.actionDeeplink.isNullOrEmpty()) {
                AccountHelper.bridge?.route(fragment, data?.actionDeeplink, data?.title)
            }
        }
}
