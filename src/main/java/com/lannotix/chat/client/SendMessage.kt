package com.lannotix.chat.client

import com.lannotix.chat.models.FileRequest
import com.lannotix.chat.models.Message
import com.lannotix.chat.models.MessageDto

/**
 * Sends a message to a group channel by a channel url.
 * @param channelDto The [MessageDto] object.
 * @param fileRequest The [FileRequest] object.
 * @return The [Message] object.
 */
public suspend fun ChatClientManager.sendMessage(
    channelUrl: String,
    channelDto: MessageDto,
    fileRequest: FileRequest
): Message = repo.sendMessage(
    channelUrl,
    channelDto,
    fileRequest
)
