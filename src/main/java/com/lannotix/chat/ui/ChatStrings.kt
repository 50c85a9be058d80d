package com.lannotix.chat.ui

/**
 * Bundles the text sets for the chat pages, one field per page.
 */
data class ChatStrings(
    val communityListingPage: ChatCommunityListingPageStrings,
) {
    companion object {
        /** The page's strings are provided by its fragment; read before that, there are none. */
        fun default(): ChatStrings =
            throw NullPointerException("LocalChatStrings has not been initialized. Ensure that a value is provided before accessing it.")
    }
}
