/*
 * Wraps the MoEngage inbox helper for one Context to fetch all inbox messages, count unclicked
 * ones and record a click. Fetch results arrive through callbacks instead of return values.
 */
package com.lannotix.chat.repository

import android.content.Context
import com.moengage.inbox.core.MoEInboxHelper
import com.moengage.inbox.core.model.InboxMessage

internal class MoEngageInboxRepository(private val context: Context) {

    /**
     * Obtained once, when the repository is created, and reused by every call.
     */
    private val inboxHelper = MoEInboxHelper.getInstance()

    fun fetchMessages(onResult: (List<InboxMessage>) -> Unit) {
        inboxHelper.fetchAllMessagesAsync(context) { messages -> onResult(messages) }
    }

    fun fetchUnreadCount(onResult: (Long) -> Unit) {
        inboxHelper.getUnClickedMessagesCountAsync(context) { count -> onResult(count) }
    }

    fun markClicked(message: InboxMessage) {
        inboxHelper.trackMessageClicked(context, message)
    }
}
