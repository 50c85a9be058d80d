/*
 * Lets the wallet top-up screen open a URL through a fresh DeepLinkRouter, using the fragment's
 * context.
 */
package com.lannotix.util

import androidx.fragment.app.Fragment
import com.lannotix.wallet.fragment.WalletTopUpFragment

class PocketBridgeImpl : WalletTopUpFragment.Bridge {
    override fun route(fragment: Fragment, url: String) {
        val router =  DeepLinkRouter()
        router.route(fragment.context,url," ")
    }
}
