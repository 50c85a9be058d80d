package com.lannotix.account

import com.lannotix.sso.account.models.SocialFriend

/**
 * Requires an ArrayList, not any List; suspends on the repository call.
 */
internal suspend fun AccountViewModelV2.fetchConversationFriends(items: ArrayList<SocialFriend>) =
    accountRepository.fetchOneOnOneFriends(items)
