package com.lannotix.chat.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun createPrivateConversation(channelUrl: String?, fragment: ChatFragment) {
    val existingChannelUrl = channelUrl?.let { fragment.chatViewModel.getExistingChannelUrl(it) }

    // The lookup stays on the caller's dispatcher; only opening the conversation switches to Main,
    // with an empty url when none is found.
    withContext(Dispatchers.Main) {
        fragment.goToPrivateConversation(existingChannelUrl ?: "")
    }
}
