/*
 * Load states of the community list; only Success carries the ordered channels.
 */
package com.lannotix.chat.ui

import com.lannotix.chat.models.GroupChannel

sealed class CommunityListState {
    data object Loading : CommunityListState()

    data object Error : CommunityListState()

    data class Success(val data: List<GroupChannel>) : CommunityListState()
}
