/*
 * Finds a message's position in the list and passes a JumpTo intent to setScrollIntent. The intent
 * holds that index and a reduced copy of the message.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.Message

internal class ScrollToMessageAction19(
    private val list: SnapshotStateList<AbstractMessage>,
    private val state: MutableState<ScrollIntent?>
) : (Message?) -> Unit {

    override fun invoke(message: Message?) {
        // Only the id and the creation time are kept; a null message or a null id becomes an empty
        // id.
        val msg = Message(
            messageId = message?.messageId ?: "", createdAt = message?.createdAt
        )
        // Ids are compared after trimming, so " a1" matches "a1". With no match, or an empty list,
        // the index passed on is -1.
        val index = list.indexOfFirst { msg.messageId?.trim() == it.baseMessage?.messageId?.trim() }
        setScrollIntent(state, ScrollIntent.JumpTo(index, msg))
    }
}
