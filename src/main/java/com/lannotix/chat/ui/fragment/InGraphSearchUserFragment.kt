/*
 * Search screen whose openChatFragment moves to the chat screen through the navigation graph,
 * passing only the channel URL as channelId.
 */
package com.lannotix.chat.ui.fragment

import androidx.navigation.fragment.findNavController
import com.lannotix.chat.util.Utils

class InGraphSearchUserFragment : SearchUserFragment() {
    override fun openChatFragment(channelUrl: String) {
        // The flag is read on every call; true picks the V6 action, and false picks the other
        // action with the same arguments.
        if(Utils.isChatroomV6Enabled()){
            val action =
                InGraphSearchUserFragmentDirections.actionToChatFragmentV6(channelId = channelUrl)
            findNavController().navigate(action)
        }else {
            val action =
                InGraphSearchUserFragmentDirections.actionToChatFragment(channelId = channelUrl)
            findNavController().navigate(action)
        }
    }
}
