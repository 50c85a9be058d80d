package com.lannotix.chat.client

import com.lannotix.chat.models.FileRequest
import com.lannotix.chat.models.GroupChannel
import com.lannotix.chat.models.GroupChannelDto

/**
 * Updates a group channel.
 * @param channelDto The [GroupChannelDto] object.
 * @param fileRequest The [FileRequest] object.
 * @return The [GroupChannel] object.
 */
public suspend fun ChatClientManager.updateGroupChannel(
    channelUrl: String,
    channelDto: GroupChannelDto,
    fileRequest: FileRequest
): GroupChannel = repo.updateGroupChannel(
    channelUrl,
    channelDto,
    fileRequest
)
