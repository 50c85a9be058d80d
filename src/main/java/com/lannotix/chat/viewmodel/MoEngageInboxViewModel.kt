/*
 * Both flows start empty and at zero. loadInbox requests the messages and the unread count
 * separately, each with its own handler bound to this view model.
 */
package com.lannotix.chat.viewmodel

import androidx.lifecycle.ViewModel
import app.actions.MoEngageInboxHandler
import com.lannotix.chat.repository.MoEngageInboxRepository
import com.moengage.inbox.core.model.InboxMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The MoEngage inbox of the chat home's notifications tab: its messages and their unread count. */
class MoEngageInboxViewModel internal constructor(private val repository: MoEngageInboxRepository) : ViewModel() {
    val mutableMessages = MutableStateFlow<List<InboxMessage>>(emptyList())
    val messages: StateFlow<List<InboxMessage>> get() = mutableMessages

    val mutableUnreadCount = MutableStateFlow(0L)
    val unreadCount: StateFlow<Long> get() = mutableUnreadCount

    fun loadInbox() {
        repository.fetchMessages(MoEngageInboxHandler(this, 0))
        // The two requests are independent, so either may answer first.
        repository.fetchUnreadCount(MoEngageInboxHandler(this, 1))
    }

    fun onMessageClicked(message: InboxMessage) {
        repository.markClicked(message)
        // Reloads after marking the message clicked, so the list and the count are fetched again.
        loadInbox()
    }
}
