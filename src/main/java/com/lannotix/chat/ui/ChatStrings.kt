package com.lannotix.chat.ui

/**
 * Bundles the text sets for the chat pages, one field per page.
 */
data class ChatStrings(
    val communityListingPage: ChatCommunityListingPageStrings,
)
