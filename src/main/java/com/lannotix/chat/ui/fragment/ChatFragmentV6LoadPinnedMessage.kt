/*
 * Loads the channel's pinned messages, keeps the first one in pendingReaction and sets
 * isInputFocused to whether one was found.
 */
package com.lannotix.chat.ui.fragment

import kotlin.coroutines.cancellation.CancellationException

internal suspend fun ChatFragmentV6.loadPinnedMessageImpl() {
    try {
        val pinnedMessages = chatViewModel.getPinnedMessages(channelId.toString())

        pendingReaction.value = if (!pinnedMessages.isNullOrEmpty()) {
            pinnedMessages.firstOrNull()
        } else {
            null
        }
        isInputFocused.value = pendingReaction.value != null
    } catch (t: Throwable) {
        // Rethrowing cancellation lets the coroutine stop; any other failure clears both values.
        if (t is CancellationException) throw t
        pendingReaction.value = null
        isInputFocused.value = false
    }
}
