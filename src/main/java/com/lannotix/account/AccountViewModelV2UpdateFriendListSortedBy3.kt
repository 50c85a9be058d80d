/*
 * Compares friends by nickname.
 */
package com.lannotix.account

import com.lannotix.account.models.FriendItem
import kotlin.comparisons.compareValues

/**
 * compareValues puts a null nickname before any non-null one.
 */
val AccountViewModelV2UpdateFriendListSortedBy3 =
    Comparator { first: FriendItem, second: FriendItem -> compareValues(first.nickname, second.nickname) }
