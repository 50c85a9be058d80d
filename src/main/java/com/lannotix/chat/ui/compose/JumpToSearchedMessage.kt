/*
 * Turns a search result into a JumpTo scroll intent. The intent pairs the message's current index
 * in the list with a Message holding the result's id and its rightText read as a timestamp.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.models.SearchedMessageItem

fun jumpToSearchedMessage(
    messages: SnapshotStateList<AbstractMessage>,
    jumpTo: SearchedMessageItem?,
    scrollIntentState: MutableState<ScrollIntent?>,
) {
    // The index is -1 when the searched message is not yet in the list.
    val jumpIndex = messages.indexOfFirst { it.baseMessage?.messageId == jumpTo?.id }
    val message = Message(
        messageId = jumpTo?.id,
        createdAt = jumpTo?.rightText?.toLong()
    )
    setScrollIntent(
        scrollIntentState, ScrollIntent.JumpTo(
        index = jumpIndex,
        message = message
    )
    )
}
