package com.lannotix.chat.ui.fragment

/** Navigate to private conversation using existing channel url. */
internal class GoToPrivateConversationAction(
    private val channelUrl: String?,
    private val fragment: ChatFragmentV6,
) {
    fun run() {
        // A null or empty URL means no navigation and no error.
        if (!channelUrl.isNullOrEmpty()) {
            fragment.goToPrivateConversation(channelUrl)
        }
    }
}
