/*
 * Runs AddContactsToShortCutAction on the IO dispatcher, so the shortcut work stays off the
 * caller's thread.
 */
package com.lannotix.chat.ui.fragment

import com.lannotix.chat.model.chat.cls.GroupChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Wrapper to run AddContactsToShortCutAction on IO. */
internal class AddContactsToShortCutOnIo(
    private val fragment: ChatFragmentV6,
    private val channel: GroupChannel?,
    private val targetChannel: GroupChannel,
) {
    suspend fun run() {
        // The caller suspends until the action finishes, then resumes on its own dispatcher.
        withContext(Dispatchers.IO) {
            AddContactsToShortCutAction(fragment, channel, targetChannel).run()
        }
    }
}
