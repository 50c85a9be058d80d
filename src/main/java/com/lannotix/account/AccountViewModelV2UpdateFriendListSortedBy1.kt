package com.lannotix.account

import com.lannotix.account.models.FriendItem
import kotlin.comparisons.compareValues

/**
 * Orders friends by nickname.
 */
val AccountViewModelV2UpdateFriendListSortedBy1 =
    Comparator { first: FriendItem, second: FriendItem -> compareValues(first.nickname, second.nickname) }
