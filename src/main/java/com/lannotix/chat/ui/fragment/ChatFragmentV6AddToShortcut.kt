/*
 * Adds the new channel's contacts to a shortcut on the IO dispatcher, but only when the fragment
 * still has a context and the old channel was a group conversation.
 */
package com.lannotix.chat.ui.fragment

import com.lannotix.chat.isGroupConversation
import com.lannotix.chat.model.chat.cls.GroupChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChatFragmentV6.addToShortcutImpl(
    newChannel: GroupChannel,
    oldChannel: GroupChannel?
) {
    withContext(Dispatchers.IO) {
        val currentContext = context
        // A detached fragment has a null context, so nothing is added; a null old channel also
        // skips the call.
        if (currentContext != null && oldChannel?.isGroupConversation() == true) {
            chatViewModel.addContactsToShortCut(
                currentContext,
                newChannel,
                ChatFragmentV6.bridge?.getShortCutIntentClass()
            )
        }
    }
}
