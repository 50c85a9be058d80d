package com.lannotix.account

import com.lannotix.sso.account.models.SocialFriend

/** Returns an empty friends list. */
internal fun emptyConversationFriends(): List<SocialFriend> = emptyList()
