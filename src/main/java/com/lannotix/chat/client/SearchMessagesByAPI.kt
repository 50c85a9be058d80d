/*
 * Extends ChatClientManager with a suspending search that passes every filter to repo and returns
 * its response unchanged.
 */
package com.lannotix.chat.client

import com.lannotix.chat.models.SearchMessagesResponse

/**
 * Arguments are passed by position, so their order must match the repository method's parameters.
 */
public suspend fun ChatClientManager.searchMessagesByAPI(
    channelUrl: String,
    keyword: String,
    startDate: String,
    endDate: String,
    sortBy: String,
    order: String
): SearchMessagesResponse = repo.searchMessagesByAPI(
    channelUrl,
    keyword,
    startDate,
    endDate,
    sortBy,
    order
)
