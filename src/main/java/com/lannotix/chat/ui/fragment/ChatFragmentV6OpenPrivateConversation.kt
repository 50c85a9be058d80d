/*
 * Looks up the existing channel URL for a user, then navigates to it on the main thread.
 */
package com.lannotix.chat.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChatFragmentV6.openPrivateConversationImpl(userId: String?) {
    // A null userId skips the lookup, so there is no navigation.
    val channelUrl = userId?.let { chatViewModel.getExistingChannelUrl(it) }

    withContext(Dispatchers.Main) {
        if (!channelUrl.isNullOrEmpty()) {
            goToPrivateConversation(channelUrl)
        }
    }
}
