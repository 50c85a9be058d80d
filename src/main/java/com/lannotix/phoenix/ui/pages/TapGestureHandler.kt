/*
 * Turns taps into bubble display and selection updates. run installs a tap detector on the given
 * pointer scope. Each tap shows the bubble, then hands the tap's vertical position to
 * updateSelectedIndexIfNeeded, along with the offsets map, index characters, item lists, headers,
 * coroutine scope and list state.
 */
package com.lannotix.phoenix.ui.pages

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import com.lannotix.phoenix.ui.components.ListView
import kotlinx.coroutines.CoroutineScope

internal class TapGestureHandler(
    private val isBubbleVisible: MutableState<Boolean>,
    private val offsets: SnapshotStateMap<Int, Float>,
    private val selectedItemIndex: MutableIntState,
    private val indexes: List<Char>,
    private val sortedItems: MutableState<List<ListView.Model>>,
    private val categoryList: List<ListView.Model>,
    private val availableHeader: List<String>,
    private val coroutineScope: CoroutineScope,
    private val scrollState: LazyListState,
) {
    /**
     * detectTapGestures keeps handling gestures until its coroutine is cancelled, so this call
     * suspends for as long as detection is active.
     */
    suspend fun run(scope: PointerInputScope) {
        with(scope) {
            detectTapGestures(
                onTap = { offset ->
                    onTapGesture(
                        isBubbleVisible,
                        offsets,
                        selectedItemIndex,
                        indexes,
                        sortedItems,
                        categoryList,
                        availableHeader,
                        coroutineScope,
                        scrollState,
                        offset,
                    )
                },
            )
        }
    }

    companion object {
        /**
         * Takes every value as a parameter instead of reading instance fields, so the helper holds
         * no reference to the handler.
         */
        private fun onTapGesture(
            isBubbleVisible: MutableState<Boolean>,
            offsets: SnapshotStateMap<Int, Float>,
            selectedItemIndex: MutableIntState,
            indexes: List<Char>,
            sortedItems: MutableState<List<ListView.Model>>,
            categoryList: List<ListView.Model>,
            availableHeader: List<String>,
            coroutineScope: CoroutineScope,
            scrollState: LazyListState,
            offset: Offset,
        ) {
            // Visibility is set on every tap, whatever the update below decides. Only the tap's y
            // coordinate is passed on, so horizontal position has no effect.
            isBubbleVisible.value = true
            updateSelectedIndexIfNeeded(
                offsets,
                selectedItemIndex,
                indexes,
                sortedItems,
                categoryList,
                availableHeader,
                coroutineScope,
                scrollState,
                offset.y,
            )
        }
    }
}
