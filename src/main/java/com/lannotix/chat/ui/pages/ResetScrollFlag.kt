package com.lannotix.chat.ui.pages

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

/**
 * Does nothing when the list is idle, so the flag keeps its current value.
 */
internal suspend fun resetScrollFlag(
    listState: LazyListState,
    shouldPaginateForAddedItems: MutableState<Boolean>
) {
    // Only an active scroll clears the flag; an idle list leaves it unchanged.
    if (listState.isScrollInProgress) {
        // Clear the pagination flag while the list is being scrolled.
        shouldPaginateForAddedItems.value = false
    }
}
