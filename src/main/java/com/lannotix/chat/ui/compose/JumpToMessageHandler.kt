/*
 * Turns a requested message into a ScrollIntent.JumpTo that holds the index of the matching loaded
 * message and a copy of the request reduced to its id and timestamp.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.Message

class JumpToMessageHandler(
    private val messages: SnapshotStateList<AbstractMessage>,
    private val intents: MutableState<ScrollIntent?>,
) : (Message?) -> Unit {
    override fun invoke(it: Message?) {
        // Only the id and timestamp are carried over to the jump target
        val safe = Message(
            messageId = it?.messageId,
            createdAt = it?.createdAt
        )
        // Ids are trimmed on both sides, so " a1" matches "a1". When nothing matches, the index is
        // -1, and that -1 is still passed on. A null requested id matches the first message whose
        // id is null.
        val target = messages.indexOfFirst { m -> m.baseMessage?.messageId?.trim() == safe.messageId?.trim() }
        intents.value = ScrollIntent.JumpTo(target, safe)
    }
}
