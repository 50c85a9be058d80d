/*
 * Looks up the existing channel url, then navigates to it on the main thread.
 */
package com.lannotix.chat.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Resolve target channel url and navigate. */
internal class ResolveChannelUrlAction(
    private val channelUrl: String?,
    private val fragment: ChatFragmentV6,
) {
    suspend fun run() {
        // A null input skips the lookup, and a null or empty result leads to no navigation.
        val resolved = channelUrl?.let { fragment.chatViewModel.getExistingChannelUrl(it) }
        // Navigation is switched to Main after the lookup.
        withContext(Dispatchers.Main) { GoToPrivateConversationAction(resolved, fragment).run() }
    }
}
