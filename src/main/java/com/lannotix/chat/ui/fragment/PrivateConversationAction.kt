package com.lannotix.chat.ui.fragment

/**
 * Opens the private conversation when the user URL is not empty.
 */
internal fun ChatFragment.startPrivateConversation(data: String?) {
            // Null or empty URLs are ignored without any navigation.
            data?.takeIf { it.isNotEmpty() }?.let { userUrl ->
                goToPrivateConversation(userUrl)
            }
    
}
