/*
 * Renders the no-network view for the details area, like the channel-status version but with
 * fragment action codes 15 and 16.
 */
package com.lannotix.chat.ui.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import chat.ui.callbacks.ChatFragmentAction
import com.lannotix.chat.ui.compose.CommunityDetailsView

/**
 * No-network content set by ChatFragment.applyChatDetailsData.
 */
@Composable
internal fun ShowNoNetworkContent(fragment: ChatFragment) {
            val context = fragment.requireContext()
            val communityDetailsView = CommunityDetailsView()
    // Keying remember on the fragment keeps one callback instance per fragment across
    // recompositions.
    communityDetailsView.ShowNoNetworkConnection(
        context,
        remember(fragment) { ChatFragmentAction(fragment, 15) }::invoke,
        remember(fragment) { ChatFragmentAction(fragment, 16) }::invoke
    )
}
