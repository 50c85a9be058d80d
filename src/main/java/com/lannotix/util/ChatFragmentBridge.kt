/*
 * Implements the chat screen's host bridge. Settings and point transfer go through the main
 * activity, the gift page goes through a new DeepLinkRouter, and two constant properties give the
 * app id and the shortcut target.
 */
package com.lannotix.util

import androidx.fragment.app.Fragment
import com.lannotix.chat.ui.fragment.ChatFragment
import com.lannotix.mobile.MainActivity2
import com.lannotix.mobile.mainActivity

/**
 * Host bridge for [ChatFragment]; forwards navigation to the main activity.
 */
class ChatFragmentBridge : ChatFragment.Bridge {

    override fun openChatSettings(fragment: Fragment, channelId: String?) {
        fragment.mainActivity()?.openChatSettingsFragment(channelId)
    }

    override fun openGiftPage(fragment: Fragment) {
        // This call does not need the main activity, so it runs under any host. requireContext()
        // throws if the fragment is detached.
        DeepLinkRouter().redirectToGiftWidget(fragment.requireContext(), null, "")
    }

    override fun openPointTransactionScreen(fragment: Fragment) {
        fragment.mainActivity()?.openPointTransferFragment()
    }

    override val applicationId: String get() = "com.lannotix.mobile"

    // Activity launched by shortcut intents.
    override val shortCutIntentClass: Class<*> get() = MainActivity2::class.java
}
