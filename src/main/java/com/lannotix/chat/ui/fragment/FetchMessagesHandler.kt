/*
 * Turns a message-fetch request from the UI into one of three chatViewModel.fetchMessages calls: a
 * jump to a given message for global search, a scroll load anchored on a given message, or a plain
 * fetch. A Message built from the id and the timestamp serves as the anchor for the first two.
 */
package com.lannotix.chat.ui.fragment

import androidx.compose.runtime.MutableState
import com.lannotix.chat.model.chat.cls.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FetchMessagesHandler(
    private val fragment: ChatFragmentV6,
    private val scope: CoroutineScope,
    private val showProgressBar: MutableState<Boolean>,
    private val showBottomProgressBar: MutableState<Boolean>
) : (String, Long, Boolean, Boolean, Boolean) -> Unit {

    override fun invoke(
        messageId: String,
        fetchAfter: Long,
        globalSearch: Boolean,
        fetchPrevious: Boolean,
        fetchNext: Boolean
    ) {
        // Only messageId and createdAt are filled in, and fetchAfter becomes the anchor's
        // timestamp.
        val message = Message(
            messageId = messageId,
            createdAt = fetchAfter
        )

        // Branches are tried in order, so a non-empty id with globalSearch wins over fetchPrevious
        // and fetchNext. If none match, for example an empty id with globalSearch true and both
        // flags false, nothing is fetched.
        when {
            messageId.isNotEmpty() && globalSearch -> {
                fragment.chatViewModel.fetchMessages(
                    isJumpToMessage = true,
                    parentMessage = message
                )
                // The progress bar update runs in a coroutine after the jump fetch has been
                // requested.
                scope.launch {
                    ThemedContentMessageUpdate(showProgressBar, showBottomProgressBar)
                }
            }
            // The anchor is passed as getLastMessage with loadNextMessageOnScroll set to true.
            fetchPrevious -> fragment.chatViewModel.fetchMessages(
                loadNextMessageOnScroll = true,
                getLastMessage = message
            )
            fetchNext -> fragment.chatViewModel.fetchMessages()
        }
    }
}
