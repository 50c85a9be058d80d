package com.lannotix.chat.client

import com.lannotix.chat.models.User

/**
 * Searches the users of a channel.
 * @param channelUrl The URL of the group channel.
 * @return The found users as an array.
 */
public suspend fun ChatClientManager.searchUsers(channelUrl: String, limit: Int, query: String): Array<User> =
    repo.searchUsers(
        channelUrl,
        limit,
        query
    ).toTypedArray()
