/*
 * Screen state for a friends list: an optional load state and an optional immutable list of friend
 * items.
 */
package com.lannotix.account.models

import androidx.annotation.Keep
import com.lannotix.sso.account.models.State
import kotlinx.collections.immutable.ImmutableList

@Keep
data class FriendsItemData(
    val state: State? = null,
    val friendItems: ImmutableList<FriendItem>? = null
)
