package com.lannotix.chat.client

import com.lannotix.chat.models.SearchMessagesResponse

/**
 * Searches the messages of a channel by a keyword.
 * @param channelUrl The URL of the channel.
 * @param keyword The keyword to search for.
 * @return The [SearchMessagesResponse] object.
 */
public suspend fun ChatClientManager.searchMessagesByKeyword(
    channelUrl: String,
    keyword: String,
    userId: String,
    startDate: String,
    endDate: String,
    sortBy: String,
    order: String
): SearchMessagesResponse = repo.searchMessagesByKeyword(
    channelUrl,
    keyword,
    userId,
    startDate,
    endDate,
    sortBy,
    order
)
