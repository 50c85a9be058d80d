/*
 * Exposes the fragment's inbox load as a suspend invoke for coroutine callers.
 */
package com.lannotix.chat.ui.fragment

/**
 * Loads the MoEngage inbox.
 */
internal class CreateNotificationTabInboxLoader(private val fragment: MainChatFragmentV2) {
    suspend operator fun invoke() {
        fragment.moEngageInboxViewModel.loadInbox()
    }
}
