/*
 * Implements two chat host interfaces in one class, so a single instance can serve both the
 * new-chat screen and the channels tab. Every method looks up the main activity from the fragment
 * on each call and forwards to it. When there is no main activity, the calls do nothing and
 * getBottomAppBar returns null.
 */
package com.lannotix.util

import android.view.View
import androidx.fragment.app.Fragment
import com.lannotix.chat.ui.fragment.ChannelsTabFragment
import com.lannotix.chat.ui.fragment.MainChatFragmentV2
import com.lannotix.mobile.mainActivity

/**
 * Host bridge for the chat channels tab; forwards navigation and bottom bar
 * actions to the main activity.
 */
class ChannelsTabBridge : MainChatFragmentV2.NewChatBridge, ChannelsTabFragment.Bridge {

    /**
     * The lookup goes through fragment.activity instead of the fragment itself. A null fragment,
     * activity or main activity gives false, as does a bar that is not scrolled up.
     */
    override fun isBottomAppBarShown(fragment: Fragment?): Boolean =
        fragment?.activity?.mainActivity()?.isBottomBarScrolledUp == true

    override fun onBottomAppBarSlideDown(fragment: Fragment?) {
        fragment?.mainActivity()?.slideDownBottomAppBar()
    }

    override fun onBottomAppBarSlideUp(fragment: Fragment?) {
        fragment?.mainActivity()?.slideUpBottomAppBar()
    }

    override fun openChannels(fragment: Fragment) {
        fragment.mainActivity()?.openChannelsFragment()
    }

    override fun openChatSettings(fragment: Fragment) {
        // Passes null as the channel id, while ChatFragmentBridge forwards a specific one.
        fragment.mainActivity()?.openChatSettingsFragment(null)
    }

    override fun openCommunities(
        fragment: Fragment,
        gameId: String?,
        gameName: String?,
        additionalView: String?
    ) {
        fragment.mainActivity()?.openCommunities(gameId, gameName, additionalView)
    }

    override fun openDeeplink(fragment: Fragment, url: String) {
        // requireContext() throws if the fragment is detached. It runs only when both the main
        // activity and its deepLinkRouter are non-null, because the safe-call chain skips argument
        // evaluation.
        fragment.mainActivity()?.deepLinkRouter?.route(fragment.requireContext(), url)
    }

    override fun openFriendsListFragment(fragment: Fragment) {
        fragment.mainActivity()?.openFriendsListFragment()
    }

    override fun openLoginActivity(fragment: Fragment) {
        fragment.mainActivity()?.openAuthFlowForResult()
    }

    override fun openNewChatMoreOptions(fragment: Fragment) {
        fragment.mainActivity()?.openNewChatMoreOptions()
    }

    override fun openPublicSocialProfile(fragment: Fragment, loyaltyId: String, nickname: String) {
        fragment.mainActivity()?.openPublicSocialProfile(loyaltyId, nickname)
    }

    override fun openChatFragment(
        fragment: Fragment,
        groupChannelUrl: String
    ){
         fragment.mainActivity()?.openChatFragment(groupChannelUrl)
    }

    override fun getBottomAppBar(fragment: Fragment): View? {
        return fragment.mainActivity()?.bottomAppBar
    }
}
