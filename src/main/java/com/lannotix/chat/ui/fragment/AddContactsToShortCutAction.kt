/*
 * Adds the target channel as a shortcut through the chat view model, but only while the fragment
 * is attached and the source channel counts as a group conversation.
 */
package com.lannotix.chat.ui.fragment

import com.lannotix.chat.isGroupConversation
import com.lannotix.chat.model.chat.cls.GroupChannel

/** Adds contacts to shortcut. */
internal class AddContactsToShortCutAction(
    private val fragment: ChatFragmentV6,
    private val channel: GroupChannel?,
    private val targetChannel: GroupChannel,
) {
    suspend fun run() {
        // A detached fragment has no context, so the call returns without adding anything.
        val ctx = fragment.context ?: return
        if (channel.isGroupConversation()) {
            fragment.chatViewModel.addContactsToShortCut(
                ctx,
                targetChannel,
                ChatFragmentV6.bridge?.getShortCutIntentClass(),
            )
        }
    }
}
