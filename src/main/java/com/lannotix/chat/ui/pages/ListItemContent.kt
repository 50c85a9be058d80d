/*
 * Draws the channel at the given index as a community list item, passing the navigation flag, view
 * model and navigation handler straight through.
 */
package com.lannotix.chat.ui.pages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.lannotix.chat.models.GroupChannel
import com.lannotix.chat.ui.ChatNavigation
import com.lannotix.chat.ui.CommunityListingViewModel

@Composable
fun ListItemContent(
    lazyItemScope: LazyItemScope,
    index: Int,
    items: List<GroupChannel>,
    enableInternalNavigation: MutableState<Boolean>,
    viewModel: CommunityListingViewModel,
    navigationHandler: ChatNavigation
) {
    // items[index] throws if the index is outside the list, so the caller must pass an index taken
    // from this same list.
    val item = items[index]
    CommunityListItem(
        enableInternalNavigation = enableInternalNavigation,
        viewModel = viewModel,
        channel = item,
        navigationHandler = navigationHandler
    )
}
