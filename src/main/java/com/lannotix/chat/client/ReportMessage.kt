package com.lannotix.chat.client

import com.lannotix.chat.models.ReportRequest

/**
 * Reports a message in a channel.
 * @param channelUrl The URL of the channel.
 * @param messageId The id of the reported message.
 * @param request The [ReportRequest] object.
 */
public suspend fun ChatClientManager.reportMessage(
    channelUrl: String,
    messageId: String,
    request: ReportRequest
): Unit {
    // Nothing is caught here, so any exception thrown by repo reaches the caller; success returns
    // nothing.
    repo.reportMessage(
        channelUrl,
        messageId,
        request
    )
}
