/*
 * Turns scrolling of the lazy list into letter updates: each change of the first visible item
 * index goes to InitialLetterCollector, which writes selectedCharAction.
 */
package com.lannotix.phoenix.pages

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

internal suspend fun collectInitialLetters(
    listState: LazyListState,
    initialLetters: ArrayList<String?>,
    items: List<*>?,
    selectedCharAction: MutableState<Char?>,
) {
    // This gives the first visible item index in the LazyList
    snapshotFlow { listState.firstVisibleItemIndex }
        .collect(InitialLetterCollector(initialLetters, items, selectedCharAction))
}
