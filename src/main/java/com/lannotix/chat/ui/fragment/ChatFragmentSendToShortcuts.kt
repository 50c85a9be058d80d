package com.lannotix.chat.ui.fragment

import com.lannotix.chat.isGroupConversation
import com.lannotix.chat.model.chat.cls.GroupChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * If the channel is a group conversation, adds the channel's contacts to the shortcuts.
 */
internal suspend fun ChatFragment.addGroupContactsToShortcut(
    channel: GroupChannel, connectionManager: GroupChannel
) {
    // Runs on IO. If the fragment has no context, the group check is skipped and nothing is added.
    withContext(Dispatchers.IO) {
        context?.let {
            if (connectionManager.isGroupConversation()) {
                chatViewModel.addContactsToShortCut(
                    it, channel, ChatFragment.bridge?.shortCutIntentClass
                )
            }
        }
    }
}
