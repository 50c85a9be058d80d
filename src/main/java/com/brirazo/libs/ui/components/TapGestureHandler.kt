/*
 * Routes taps on a pointer input scope to a SearchableListTapHandler built from the picker,
 * selection, filter, list and scope state this class holds. It mirrors DragGestureHandler's
 * drag-start wiring but passes 0 as the final argument where that passes 1.
 */
package com.brirazo.libs.ui.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.wrappers.SearchableListTapHandler
import kotlinx.coroutines.CoroutineScope

class TapGestureHandler(
    private val showPicker: MutableState<Boolean>,
    private val selectedIndexMap: SnapshotStateMap<*, *>,
    private val selectedIndex: MutableIntState,
    private val items: List<*>,
    private val filteredState: MutableState<*>,
    private val filteredItems: List<*>,
    private val selectedItems: ArrayList<*>,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) {

    suspend operator fun invoke(pointerInputScope: PointerInputScope) {
        // detectTapGestures loops over taps until its coroutine is cancelled, so invoke only
        // returns on cancellation.
        pointerInputScope.detectTapGestures(
            onTap = SearchableListTapHandler(showPicker, selectedIndexMap, selectedIndex, items, filteredState, filteredItems, selectedItems, scope, listState, 0)
        )
    }
}
