/*
 * Opens a chat, or the user search, from the message request screen by navigating within the
 * current navigation graph.
 */
package com.lannotix.chat.ui.fragment

import androidx.navigation.fragment.findNavController
import com.lannotix.chat.util.Utils

class InGraphMessageRequestFragment : MessageRequestFragment() {
    override fun openChat(channelUrl: String) {
        findNavController().navigate(
            if (Utils.isChatroomV6Enabled()) {
                InGraphMessageRequestFragmentDirections.actionToChatFragmentV6(channelUrl)
            } else {
                InGraphMessageRequestFragmentDirections.actionToChatFragment(channelUrl)
            }
        )
    }

    override fun openSearchUserFragment() {
        findNavController().navigate(
            InGraphMessageRequestFragmentDirections.actionToSearchUserFragment()
        )
    }
}
