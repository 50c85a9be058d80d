/*
 * Draws one row of a chat list built with the lazy itemsIndexed call. It reads the message at the
 * given index and picks one of five composables: a centered control message, a sent or received
 * points transfer, or a sent or received ordinary message. The callbacks, settings and states
 * captured at construction are shared by every row. They are wrapped in small callback objects
 * before they are handed down. Reply, react and forward callbacks also carry the row's own
 * message.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.emoji.EmojisData

class ShowChatRoomItemsIndexed3 internal constructor(
    private val `$messages`: List<*>,
    private val `$setting`: ChatRoomConversations.ChatRoomUserSetting,
    private val `$trClipboard`: Function1<Any?, Unit>,
    private val `$messageAction`: MutableState<Boolean>,
    private val `$onMenuAction`: Function1<Any?, Unit>,
    private val `$emojisData`: MutableState<EmojisData>?,
    private val `$onReload`: Function0<Unit>,
    private val `$messageText`: MutableState<TextFieldValue>,
    private val `$onReactMenuClick`: Function2<Any?, Any?, Unit>,
    private val `$onReplyMsgClick`: Function1<Any?, Unit>,
    private val `$onForwardMsgClick`: Function1<Any?, Unit>,
    private val `$pinnedMessages`: SnapshotStateList<*>,
    private val `$onPinAction`: MutableState<*>
) : Function4<LazyItemScope?, Int?, Composer?, Int?, Unit> {
    /**
     * The bit checks let the row skip recomposition when the composer reports that neither the
     * scope nor the index has changed.
     */
    override fun invoke(
        `$this$itemsIndexed`: LazyItemScope?,
        index: Int?,
        `$composer`: Composer?,
        `$changed`: Int?
    ) {
        val `$composer` = `$composer`!!
        val `$changed` = `$changed`!!
        // Skips the item when neither the scope nor the index changed.
        var `$dirty` = `$changed`
        // When the caller has not already marked the scope's state, the composer is asked: 4 means
        // changed and 2 means the same.
        if ((`$changed` and 6) == 0) {
            `$dirty` = `$changed` or (if (`$composer`.changed(`$this$itemsIndexed`)) 4 else 2)
        }
        // The index uses the next slot in the same way: 32 means changed and 16 means the same.
        if ((`$changed` and 0x30) == 0) {
            `$dirty` = `$dirty` or (if (`$composer`.changed(index!!)) 32 else 16)
        }
        // Skipping needs bits 0x02, 0x10 and 0x80 set and bit 0x01 clear. For example, a dirty
        // value of 0x92 with the composer skipping returns early, before any trace starts.
        if ((`$dirty` and 0x93) == 0x92 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1091073711, `$dirty`, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)")
        }
        // A null index or a list element that is not an AbstractMessage throws here.
        val message: AbstractMessage = `$messages`[index!!.toInt()] as AbstractMessage

        // Control messages are tested first, so a control message that is also a transfer is still
        // drawn centered.
        if (message.getBaseMessage()?.isControlMessage() == true) {
            // The float font size is truncated to an Int, so 14.7 becomes 14.
            CenteredControlMessage(message, `$setting`.fontSize.value.toInt(), `$composer`, 0, 0)
        } else if (message.getBaseMessage()?.isTransferPoints() == true) {
            // A plain call is enough here because the safe call on the line above already returned
            // true, so the base message is not null.
            if (message.getBaseMessage().isSentByUser()) {
                SentTransferPointsMessage(
                    message, MessageCallback1(`$trClipboard`),
                    MessageCallback2(`$messageAction`),
                    `$setting`.fontSize.value.toInt(), MessageCallback3(`$onMenuAction`),
                    if ((`$emojisData` == null)) null else `$emojisData`.value,
                    MessageCallback4(`$onReload`),
                    `$messageText`, `$composer`, 0, 0
                )
            } else {
                ReceivedTransferPointMessage(
                    message, MessageCallback5(`$trClipboard`),
                    MessageCallback6(`$messageAction`),
                    MessageCallback7(`$onReactMenuClick`, message),
                    `$setting`.avatarSize.value.toInt(),
                    `$setting`.fontSize.value.toInt(), MessageCallback8(`$onMenuAction`),
                    if ((`$emojisData` == null)) null else `$emojisData`.value,
                    MessageCallback9(`$onReload`),
                    `$messageText`, `$composer`, 0, 0
                )
            }
        } else if (message.getBaseMessage()?.isSentByUser()==true) {
            // Ordinary messages get only the current text string, read during this composition,
            // while transfer rows get the whole text state.
            SentMessage(
                message, MessageCallback10(`$trClipboard`),
                MessageCallback11(`$messageAction`),
                MessageCallback12(`$onReplyMsgClick`, message),
                MessageCallback13(`$onReactMenuClick`, message),
                MessageCallback14(`$pinnedMessages`, `$onPinAction`),
                MessageCallback15(`$onMenuAction`),
                `$setting`.fontSize.value.toInt(),
                if ((`$emojisData` == null)) null else `$emojisData`.value,
                `$messageText`.value.text, `$composer`, 196608, 0
            )
        } else {
            // Only received rows take the avatar size and a forward callback.
            ReceivedMessage(
                message, MessageCallback16(`$trClipboard`),
                MessageCallback17(`$messageAction`),
                MessageCallback18(`$onReactMenuClick`, message),
                MessageCallback19(`$pinnedMessages`, `$onPinAction`),
                MessageCallback20(`$onReplyMsgClick`, message),
                MessageCallback21(`$onMenuAction`),
                MessageCallback22(
                    `$onForwardMsgClick`,
                    message
                ),
                `$setting`.avatarSize.value.toInt(), `$setting`.fontSize.value.toInt(),
                if ((`$emojisData` == null)) null else `$emojisData`.value,
                `$messageText`.value.text, `$composer`, 24576, 0, 0
            )
        }
        // This end call pairs with the start above, since both check the same tracing flag.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
