/*
 * Lets the one-to-one chat screen open deep links through its hosting MainActivity's router.
 * Nothing happens outside a MainActivity.
 */
package com.lannotix.util

import androidx.fragment.app.Fragment
import com.lannotix.chat.ui.fragment.SingleChatFragment
import com.lannotix.mobile.mainActivity

class SingleChatBridgesImpl : SingleChatFragment.SendBirdSingleChatsFragmentBridge {
    override fun openDeeplink(fragment: Fragment, url: String) {
        fragment.mainActivity()?.deepLinkRouter?.route(fragment.requireContext(), url)
    }

}
