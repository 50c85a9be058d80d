/*
 * Sends a message optimistically. It appends a pending local copy to the shared message list,
 * passes the text and current reply to onSend, then scrolls to the new last item. The reply used
 * comes from replyState, and attachedReply only affects the emptiness check.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lannotix.chat.currentUserId
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SendMessageHandler(
    val messages: SnapshotStateList<AbstractMessage>,
    val replyState: MutableState<Message?>?,
    val onSend: (String, Message?) -> Unit,
    val scope: CoroutineScope,
    val listState: LazyListState
) : (String, Message?) -> Unit {
    override fun invoke(messageText: String, attachedReply: Message?) {
        // Nothing to send: no text and no attachment
        if (messageText.isEmpty() && attachedReply == null) return
        // A missing reply state or no current reply gives an empty id and text rather than null.
        val existingReplyId = replyState?.value?.messageId ?: ""
        val existingReplyText = replyState?.value?.messageText ?: ""
        val newMessage = AbstractMessage(
            message = Message(
                messageText = messageText,
                replyMessageId = existingReplyId,
                replyMessageText = existingReplyText,
                sender = Message.Sender(senderUserId = currentUserId()),
                isDeleted = false
            ),
            replyMessage = replyState?.value,
            dateLabel = "",
            isSentByMe = true,
            showTimestamp = true,
            isFailed = false,
            isPending = true,
            isLastInGroup = true
        )
        // Added before onSend so the entry shows at once, marked pending and sent by the current
        // user.
        messages.add(newMessage)
        onSend(messageText, replyState?.value)
        // lastIndex is read after the add, so with three earlier messages it scrolls to index 3.
        scope.launch { listState.animateScrollToItem(messages.lastIndex) }
    }
}
