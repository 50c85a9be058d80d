package com.lannotix.chat.ui.fragment

import kotlin.coroutines.cancellation.CancellationException

/** Loader that fetches pinned messages and updates fragment state. */
internal class PinnedMessagesLoader(
    private val fragment: ChatFragmentV6,
) {
    suspend fun run() {
        // Any failure clears the pinned message and its flag; coroutine cancellation is rethrown.
        try {
            val list = fragment.chatViewModel.getPinnedMessages(fragment.channelId.toString())
            fragment.pinnedMessageState.value = list?.firstOrNull()
            // True only when a first pinned message exists; a null or empty list gives false.
            fragment.pinnedLoadingState.value = fragment.pinnedMessageState.value != null
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            fragment.pinnedMessageState.value = null
            fragment.pinnedLoadingState.value = false
        }
    }
}
