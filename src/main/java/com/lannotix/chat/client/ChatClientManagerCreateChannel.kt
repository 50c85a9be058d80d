/*
 * Passes the channel details and an optional file, which may be null, straight to the repository
 * and returns its result.
 */
package com.lannotix.chat.client

import com.lannotix.chat.models.FileRequest
import com.lannotix.chat.models.GroupChannelDto

internal suspend fun ChatClientManager.createChannel(groupChannelDto: GroupChannelDto, file: FileRequest?) = run {
	repo.createChannel(groupChannelDto, file)
}
