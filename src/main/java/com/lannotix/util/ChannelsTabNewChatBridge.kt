/*
 * Carries out the chat home screen's navigation requests, almost all of them by calling the
 * matching method on the hosting main activity. Each call does nothing when mainActivity() returns
 * null. The exceptions are the gift page, which uses a new DeepLinkRouter, and the chat activity,
 * which goes through AppUtils.
 */
package com.lannotix.util

import android.app.Activity

import androidx.fragment.app.Fragment

import com.lannotix.chat.ui.fragment.MainChatFragment
import com.lannotix.mobile.mainActivity

class ChannelsTabNewChatBridge:MainChatFragment.NewChatBridge {
    override fun openLoginActivity(fragment: Fragment) {
        fragment.mainActivity()?.openAuthFlowForResult()
    }

    override fun openNicknameFragment(fragment: Fragment, origin: String) {
        fragment.mainActivity()?.openNicknameFragment(origin)
    }

    override fun openFriendsListFragment(fragment: Fragment) {
        fragment.mainActivity()?.openFriendsListFragment()
    }

    override fun openJoinFLightChannelFragment(fragment: Fragment) {
        fragment.mainActivity()?.openJoinFlightChannelFragment()
    }

    override fun openChannels(fragment: Fragment) {
        fragment.mainActivity()?.openChannelsFragment()
    }

    override fun openGiftPage(fragment: Fragment) {
       // requireContext() throws IllegalStateException if the fragment is not attached. This
       // differs from the other methods, which skip quietly when there is no host. Null and an
       // empty string are passed for the widget arguments.
       DeepLinkRouter().redirectToGiftWidget(fragment.requireContext(),null,"")
    }

    override fun openCommunities(fragment: Fragment, gameId: String?, gameName: String?, additionalView: String?) {
        fragment.mainActivity()?.openCommunities(gameId,gameName,additionalView)
    }

    override fun openChatFragment(fragment: Fragment, channelUrl: String, isBirthdayToday: Boolean) {
        fragment.mainActivity()?.openChatFragment(channelUrl, isBirthdayToday)
    }

    override fun openMessageRequestsFragment(fragment: Fragment) {
        fragment.mainActivity()?.openMessageRequestsFragment()
    }
    override fun openChatSettings(fragment: Fragment) {
        // Null is passed, so the settings screen opens without an argument from this path.
        fragment.mainActivity()?.openChatSettingsFragment(null)
    }

    override fun openNewChatMoreOptions(fragment: Fragment) {
        fragment.mainActivity()?.openNewChatMoreOptions()
    }

    override fun openAvaChatActivity(activity: Activity, encryptedString: String, source: String) {
        AppUtils.openAVAChat(activity, encryptedString, "",source)
    }
    /**
     * Because of the safe-call chain, requireContext() runs only when mainActivity() and its
     * router are both non-null. A detached fragment therefore does not throw here.
     */
    override fun openDeeplink(fragment: Fragment, url: String){ fragment.mainActivity()?.deepLinkRouter?.route(fragment.requireContext(), url)
    }
}
