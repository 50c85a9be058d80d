/*
 * Renders the no-network view inside the community details area and routes its two callbacks to
 * fragment actions with codes 17 and 18.
 */
package com.lannotix.chat.ui.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import chat.ui.callbacks.ChatFragmentAction
import com.lannotix.chat.ui.compose.CommunityDetailsView

/**
 * No-network content shown when the channel status check fails.
 */
@Composable
internal fun ChannelStatusNoNetworkContent(fragment: ChatFragment) {
                        val context = fragment.requireContext()
                        val communityDetailsView = CommunityDetailsView()
    // Each callback is remembered with the fragment as key, so recomposition reuses the same
    // action object.
    communityDetailsView.ShowNoNetworkConnection(
        context,
        remember(fragment) { ChatFragmentAction(fragment, 17) }::invoke,
        remember(fragment) { ChatFragmentAction(fragment, 18) }::invoke
    )
}
