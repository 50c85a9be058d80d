/*
 * Turns vertical drags into letter navigation: each drag step moves currentLetterIndex, scrolls
 * the list and, on a new letter, leaves that letter as the only key in currentLetterKey and sets
 * the overlay flag. scrollDragging is true from drag start to drag end.
 */
package com.lannotix.phoenix.pages

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun PointerInputScope.detectSearchableListDrag(
    scrollDragging: MutableState<Boolean>,
    currentLetterKey: SnapshotStateMap<String, Boolean>,
    currentLetterIndex: MutableIntState,
    letters: List<String>,
    showLetterOverlay: MutableState<Boolean>,
    indexQueue: List<Int>,
    initialLetters: ArrayList<String>,
    scope: CoroutineScope,
    listState: LazyListState,
) {
    detectVerticalDragGestures(
        onDragStart = {
            scrollDragging.value = true
        },
        onDragEnd = {
            scrollDragging.value = false
        },
        onVerticalDrag = { _, dragAmount ->
            val index = (currentLetterIndex.intValue + dragAmount).roundToInt()
            if (index < letters.size && index >= 0 && index in indexQueue) {
                currentLetterIndex.intValue += dragAmount.roundToInt()

                val firstVisibleIndex = listState.firstVisibleItemIndex
                val newKey = letters.getOrNull(index)

                // scroll the list along with the drag.
                scope.launch {
                    // Offsets by dragAmount truncated to whole items, floored at 0; every event
                    // launches a separate animation.
                    listState.animateScrollToItem((firstVisibleIndex + (dragAmount.toInt())).coerceAtLeast(0))
                }

                // Repeated events on the same letter skip the map and overlay updates.
                if (currentLetterKey[newKey] != true) {
                    currentLetterKey.clear()
                    currentLetterKey[newKey.toString()] = true

                    // Empty initials hide the overlay; non-empty or missing entries show it.
                    if (initialLetters.getOrNull(index)?.isEmpty() == true) {
                        showLetterOverlay.value = false
                    } else {
                        showLetterOverlay.value = true
                    }
                }

            }
        },
    )
}
