package com.lannotix.chat.ui.fragment

import com.lannotix.chat.isOneOnOneConversation
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.core.CoreManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Helper class for sender click handling
class SenderClickHandler(private val fragment: ChatFragmentV6) : (AbstractMessage) -> Unit {
    /**
     * Does nothing when there is no base message, or for an admin message in a non-group chat.
     */
    override fun invoke(abstractMessage: AbstractMessage) {
        // Early return if the base message is null
        abstractMessage.baseMessage ?: return

        // Early return if it's an admin message in a non-group chat
        if (abstractMessage.baseMessage.isAdminMessageSentByUserNonGroupChat) {
            return
        }

        // Sender id and nickname may be null. The social profile screen needs both, while the
        // fallback path passes the id even when it is null.
        val senderId = abstractMessage.baseMessage.sender?.userId
        val senderNick = abstractMessage.baseMessage.sender?.nickname
        val isSocialProfileEnabled = CoreManager.isFlagEnabled("android_enable_social_profile")

        if (isSocialProfileEnabled) {
            // Navigate to social profile screen if IDs are available
            if (senderId != null && senderNick != null) {
                fragment.goToSocialProfileScreen(senderId, senderNick)
            }
        } else {
            // Nothing to show for a one-on-one conversation
            val isOneOnOneChat =
                fragment.getChatViewModel().getChannelLiveData().value?.data?.isOneOnOneConversation() == true
            // Missing channel data counts as not one-on-one. This check applies only when the
            // social profile flag is off.
            if (isOneOnOneChat) {
                return
            }

            // Otherwise, show content social profile on IO thread
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                ThemedContentSocialProfile(senderId, fragment)
            }
        }
    }
}
