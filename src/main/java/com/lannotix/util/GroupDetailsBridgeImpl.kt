/*
 * Lets the group details chat screen drive navigation in the host app. Each callback finds the
 * MainActivity hosting the given fragment and hands the request to it. When the fragment is not
 * hosted by one, the call does nothing.
 */
package com.lannotix.util

import androidx.fragment.app.Fragment
import com.lannotix.chat.ui.fragment.GroupDetailFragment
import com.lannotix.mobile.NavGraphDirections
import com.lannotix.mobile.mainActivity

class GroupDetailsBridgeImpl : GroupDetailFragment.GroupDetailsBridge {
    override fun openNewChatOptionToAddNewMember(
        fragment: Fragment,
        channelId: String
    ) {
        fragment.mainActivity()?.openNewChatMoreOptionsDefaultToGroup(channelId)
    }

    override fun openPublicSocialProfile(
        fragment: Fragment,
        loyaltyId: String,
        nickname: String,
    ) {
        fragment.mainActivity()?.openPublicSocialProfile(loyaltyId, nickname)
    }

    override fun openDeepLink(
        fragment: Fragment,
        link: String,
    ) {
        // requireContext throws if the fragment is detached. It is evaluated only after
        // mainActivity() and its deepLinkRouter have both turned out non-null.
        fragment.mainActivity()?.deepLinkRouter?.route(fragment.requireContext(), link)
    }

    override fun openMyProfile(fragment: Fragment, ) {
        // Opens the account page with its social profile section shown.
        fragment.mainActivity()?.navController?.navigate(NavGraphDirections.actionGlobalToAccount(displaySocialProfile = true))
    }

    override fun openChatFragment(
        fragment: Fragment,
        groupChannelUrl: String,
    ) {
        fragment.mainActivity()?.openChatFragment(groupChannelUrl)
    }

    override fun openChatSettings(fragment: Fragment, channelId: String?) {
        fragment.mainActivity()?.openChatSettingsFragment(channelId)
    }
}
