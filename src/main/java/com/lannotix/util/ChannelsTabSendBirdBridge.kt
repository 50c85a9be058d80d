/*
 * Serves the channels list screen by passing login, navigation, profile and deep-link requests to
 * the hosting main activity. It also controls the main activity's bottom bar. Every request is
 * dropped when mainActivity() returns null.
 */
package com.lannotix.util

import androidx.fragment.app.Fragment

import com.lannotix.chat.ui.fragment.ChannelsFragment
import com.lannotix.mobile.mainActivity

class ChannelsTabSendBirdBridge:ChannelsFragment.SendBirdChannelsFragmentBride {
    override fun openLoginActivity(fragment: Fragment) {
        fragment.mainActivity()?.openAuthFlowForResult()
    }

    override fun openFriendsListFragment(fragment: Fragment) {
        fragment.mainActivity()?.openFriendsListFragment()
    }

    override fun navigateUp(fragment: Fragment) {
        // Pops the main activity's navigation back stack, not the fragment's own controller.
        fragment.mainActivity()?.navController?.navigateUp()
    }

    override fun slideUpBottomBar(fragment: Fragment?) {
        fragment?.let {
            // The check against false means a null host or a null flag skips the slide. Only a bar
            // known to be scrolled down is slid up, so repeated calls do nothing once it is up.
            if (fragment.mainActivity()?.isBottomBarScrolledUp == false) {
                fragment?.mainActivity()?.slideUpBottomAppBar()
            }
        }
    }

    override fun openNicknameFragment(fragment: Fragment, origin: String) {
        fragment.mainActivity()?.openNicknameFragment(origin)
    }

    override fun openNewChatMoreOptions(fragment: Fragment) {
        fragment.mainActivity()?.openNewChatMoreOptions()
    }
    override fun openPublicSocialProfile(
        fragment: Fragment,
        loyaltyId: String,
        nickname: String
    ) {
        fragment.mainActivity()?.openPublicSocialProfile(loyaltyId, nickname)
    }
    /**
     * requireContext() is evaluated only after the host and router are found non-null, so a
     * detached fragment is skipped rather than crashing.
     */
    override fun openDeeplink(fragment: Fragment, url: String){ fragment.mainActivity()?.deepLinkRouter?.route(fragment.requireContext(), url)
    }
}
