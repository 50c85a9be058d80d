/*
 * Bundles the chat UI's back, community, join and search callbacks into one value that screens
 * receive.
 */
package com.lannotix.chat.ui

import com.lannotix.chat.models.GroupChannel

data class ChatNavigation(
    val onBackClick: () -> Unit,
    val onCommunityClick: (GroupChannel, String) -> Unit,
    val onJoinClick: (GroupChannel) -> Unit,
    val onSearchCommunityFocus: () -> Unit,
    val onSearchCommunityQuery: (String) -> Unit,
) {
    companion object {
        /**
         * Builds a placeholder in which each callback ignores its arguments and calls
         * showClickMessage. By default that call does nothing, so taps and queries have no effect
         * until a real handler is given.
         */
        fun default(
            showClickMessage: () -> Unit = { },
        ): ChatNavigation {
            return ChatNavigation(
                onBackClick = { showClickMessage() },
                onCommunityClick = { _, _ -> showClickMessage() },
                onJoinClick = { _ -> showClickMessage() },
                onSearchCommunityFocus = { showClickMessage() },
                onSearchCommunityQuery = { _ -> showClickMessage() },
            )
        }
    }
}
