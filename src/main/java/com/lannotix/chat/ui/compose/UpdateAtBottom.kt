/*
 * Records whether the last visible list item sits before the final message, using helpers that
 * read and write a shared Boolean state. When that stored value is false and no search jump is
 * active, it posts a ScrollToBottom intent.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.models.SearchedMessageItem

fun updateAtBottom(
    lazyListState: LazyListState,
    messages: SnapshotStateList<AbstractMessage>,
    activeJump: SearchedMessageItem?,
    isAtBottomState: MutableState<Boolean>,
    scrollIntentState: MutableState<ScrollIntent?>,
) {
    val lastVisibleItem = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()
    // For example, last visible index 5 with lastIndex 9 stores true and posts nothing. An empty
    // list compares 0 < -1, stores false, and posts ScrollToBottom, which handleScrollIntents then
    // clears without scrolling.
    setAtBottom(isAtBottomState, (lastVisibleItem?.index ?: 0) < messages.lastIndex)
    if (!isAtBottom(isAtBottomState) && activeJump == null) {
        setScrollIntent(scrollIntentState, ScrollIntent.ScrollToBottom)
    }
}

fun setAtBottom(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun isAtBottom(state: MutableState<Boolean>): Boolean = state.value
