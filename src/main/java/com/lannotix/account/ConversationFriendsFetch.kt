/*
 * Passes the group channels to accountRepository to fetch one-on-one friends from them.
 */
package com.lannotix.account

import com.lannotix.chat.model.chat.cls.GroupChannel

internal suspend fun AccountViewModelV2.fetchConversationFriends(items: ArrayList<GroupChannel>) =
    accountRepository.fetchOneOnOneFriends(items)
