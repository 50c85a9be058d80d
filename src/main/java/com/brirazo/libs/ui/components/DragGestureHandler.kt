/*
 * Connects vertical drag detection on a pointer input scope to three callback objects, all built
 * from the state this class holds. Drag start and each drag step receive the full shared state,
 * differing in class and trailing integer, while drag end receives only showPicker.
 */
package com.brirazo.libs.ui.components

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.input.pointer.PointerInputScope
import app.sso.callbacks.StateUpdateAction
import app.ui.wrappers.OrdersRequestCallbacks
import app.ui.wrappers.SearchableListTapHandler
import kotlinx.coroutines.CoroutineScope

class DragGestureHandler(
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
        // detectVerticalDragGestures keeps awaiting gestures until its coroutine is cancelled, so
        // invoke does not return on its own; each callback object must implement the function type
        // its parameter expects.
        pointerInputScope.detectVerticalDragGestures(
            onDragStart = SearchableListTapHandler(showPicker, selectedIndexMap, selectedIndex, items, filteredState, filteredItems, selectedItems, scope, listState, 1),
            onDragEnd = StateUpdateAction(showPicker, 9),
            onVerticalDrag = OrdersRequestCallbacks(showPicker, selectedIndexMap, selectedIndex, items, filteredState, filteredItems, selectedItems, scope, listState, 0)
        )
    }
}
