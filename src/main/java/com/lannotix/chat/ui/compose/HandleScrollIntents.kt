/*
 * Carries out one pending scroll request for the chat list. It reads the request from a shared
 * intent state, acts on it, then clears the state so a new request can be posted. A jump scrolls
 * to a loaded message, or calls the load callback repeatedly until the message shows up. A bottom
 * request scrolls to the last message. Next and previous requests hand loading to the callback
 * with direction flags, and the previous case keeps the viewport in place after the list grows.
 * The function suspends, so it must run inside a coroutine.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lannotix.chat.model.AbstractMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first

suspend fun handleScrollIntents(
    scrollIntentState: MutableState<ScrollIntent?>,
    messages: SnapshotStateList<AbstractMessage>,
    lazyListState: LazyListState,
    loadMessagesAround: (messageId: String, timestamp: Long, isJumping: Boolean, isScrollingDown: Boolean, isScrollingUp: Boolean) -> Unit,
    highlightedMessageId: MutableState<String?>,
    isJumping: MutableState<Boolean>,
    pendingMessage: MutableState<String?>,
    pendingJump: MutableState<Long?>
) {
    // A null intent falls through to the empty branch, so calling this with no pending request is
    // harmless.
    when (val intent = getScrollIntent(scrollIntentState)) {
        is ScrollIntent.JumpTo -> {
            val index = intent.index
            val range = messages.indices

            // Highlight the target message
            setHighlightedMessageId(highlightedMessageId, intent.message.messageId)

            // A JumpTo built from a search result carries -1 when the message was not in the list
            // at that moment, which sends it to the loading branch below.
            if (index in range && index != -1) {
                // Scroll to the item if it exists in messages
                setIsJumping(isJumping, true)
                // The instant jump brings the target into composition first; the animated call
                // that follows only settles the final position.
                lazyListState.scrollToItem(index)

                lazyListState.animateScrollToItem(index)
                // The jumping flag and the highlight stay set for 300 ms after the scroll, then
                // are cleared along with the intent.
                delay(300)
                setIsJumping(isJumping, false)
                setHighlightedMessageId(highlightedMessageId, null)
                setScrollIntent(scrollIntentState, null)
            } else {
                // Message not loaded yet: request messages around it and check again
                var jumpIndex =
                    messages.indexOfFirst { it.baseMessage?.messageId == intent.message.messageId }
                var count = 0
                // Polls at most 10 times, 200 ms apart, so a missing message gives up after about
                // 2 s. For example, a message that appears after the third load leaves count at 3
                // and jumpIndex at its position.
                while (jumpIndex == -1) {
                    if (count >= 10) break // Avoid infinite loop for missing messages

                    // The positional flags are isJumping=true, isScrollingDown=false and
                    // isScrollingUp=false; a missing createdAt is sent as 0.
                    loadMessagesAround(
                        "${intent.message.messageId}",
                        intent.message.createdAt ?: 0L,
                        true,
                        false,
                        false
                    )
                    delay(200) // Small delay to allow message loading
                    jumpIndex =
                        messages.indexOfFirst { it.baseMessage?.messageId == intent.message.messageId }
                    count++
                }

                // If polling gave up, no scroll happens, but all jump state below is still reset.
                if (jumpIndex != -1) {
                    setIsJumping(isJumping, true)
                    lazyListState.scrollToItem(jumpIndex)
                    lazyListState.animateScrollToItem(jumpIndex)
                    delay(300)
                    setIsJumping(isJumping, false)
                }

                // Reset jump-related state
                setHighlightedMessageId(highlightedMessageId, null)
                // The pending message and jump values are cleared only on this loading path, not
                // when the target was already in range.
                setPendingMessage(pendingMessage, null)
                setPendingJump(pendingJump, null)
                setScrollIntent(scrollIntentState, null)
            }
        }

        is ScrollIntent.ScrollToBottom -> {
            // lastIndex is -1 for an empty list, so there is nothing to scroll to; the intent is
            // cleared in both branches.
            if (messages.lastIndex != -1) {
                lazyListState.scrollToItem(messages.lastIndex)
                lazyListState.animateScrollToItem(messages.lastIndex)
                delay(300)
                setScrollIntent(scrollIntentState, null)
            } else {
                setScrollIntent(scrollIntentState, null)
            }
        }

        is ScrollIntent.ScrollToNext -> {
            val baseMessage = intent.message
            // Only the isScrollingDown flag is set, and the intent is cleared right away without
            // waiting for new messages.
            loadMessagesAround(
                "${baseMessage.messageId}",
                baseMessage.createdAt ?: 0L,
                false,
                true,
                false
            )
            setScrollIntent(scrollIntentState, null)
        }

        is ScrollIntent.ScrollToPrev -> {
            // The position is captured before loading so it can be restored once older items are
            // added.
            val scrollIndex = lazyListState.firstVisibleItemIndex
            val scrollOffset = lazyListState.firstVisibleItemScrollOffset
            val currentHighlighted = getHighlightedMessageId(highlightedMessageId)
            // A load is requested only when no message is highlighted.
            if (currentHighlighted == null) {
                loadMessagesAround(
                    "",
                    0L,
                    false,
                    false,
                    true
                )
            }

            // Suspends until messages.size changes from its current value, whether or not a load
            // was requested above.
            snapshotFlow { messages.size }
                .drop(1) // wait for update
                .first()
            // Restores the saved offset at the saved index moved forward by 30 items; for example,
            // index 4 becomes 34.
            lazyListState.scrollToItem(scrollIndex + 30, scrollOffset)
            setScrollIntent(scrollIntentState, null)
        }

        null -> {
            // Nothing to do
        }
    }
}
