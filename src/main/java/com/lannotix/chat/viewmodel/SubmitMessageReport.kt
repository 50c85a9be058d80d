/*
 * Reports a message to the chat manager under a category and description. Failures are logged and
 * swallowed, so the caller never sees them.
 */
package com.lannotix.chat.viewmodel

import com.lannotix.chat.model.chat.cls.Message

suspend fun submitMessageReport(
    model: ChatViewModel,
    reason: String,
    description: String,
    message: Message
) {
    try {
        model.chatManager.reportMessage(
            reportCategory = reason,
            reportDescription = description,
            message = message
        )
    } catch (ex: Throwable) {
        model.crashlyticsHolder.logException(ex)
    }
}
