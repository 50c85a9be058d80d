/*
 * Drives the side letter bubble from vertical drags. Starting or moving a drag shows the bubble
 * and passes the pointer's y position, relative to the pointer input area, to
 * updateSelectedIndexIfNeeded along with the list and scroll state. Ending the drag hides the
 * bubble. The function suspends for as long as detectVerticalDragGestures keeps handling gestures.
 */
package com.lannotix.phoenix.ui.pages

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.input.pointer.PointerInputScope

import com.lannotix.phoenix.ui.components.ListView

import kotlinx.coroutines.CoroutineScope

suspend fun  PointerInputScope.trackBubbleDrag(
    isBubbleVisible: MutableState<Boolean>,
    offsets: SnapshotStateMap<Int, Float>,
    selectedItemIndex: MutableIntState,
    indexes: List<Char>,
    sortedItems: MutableState<List<ListView.Model>>,
    categoryList: List<ListView.Model>,
    availableHeader: List<String>,
    coroutineScope: CoroutineScope,
    scrollState: LazyListState
) {
    // The drag delta is ignored and the absolute position picks the entry, so each move event is
    // evaluated on its own.
    detectVerticalDragGestures(
        onDragStart = { offset ->
            isBubbleVisible.value = true
            updateSelectedIndexIfNeeded(offsets,selectedItemIndex, indexes, sortedItems, categoryList, availableHeader, coroutineScope, scrollState, offset.y)
        },
        onDragEnd = { isBubbleVisible.value = false },
        onVerticalDrag = { change, _ ->
            isBubbleVisible.value = true
            updateSelectedIndexIfNeeded(offsets, selectedItemIndex, indexes, sortedItems, categoryList, availableHeader, coroutineScope, scrollState, change.position.y)
        }
    )
}
