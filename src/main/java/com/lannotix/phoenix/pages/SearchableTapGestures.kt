/*
 * Installs tap detection on a searchable list and hands its mode, selection, picker, filtered-item
 * and scroll state, with the coroutine scope, to a SearchableListTapHandler that serves as the
 * onTap callback.
 */
package com.lannotix.phoenix.pages

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import app.ui.wrappers.SearchableListTapHandler

suspend fun PointerInputScope.detectSearchableListTaps(
    mode: MutableState<Any?>,
    selectedIndexMap: SnapshotStateMap<Any?, Any?>,
    selectedIndex: MutableIntState,
    models: List<Any?>,
    showPicker: MutableState<Any?>,
    options: List<Any?>,
    filteredItems: ArrayList<Any?>,
    scope: CoroutineScope,
    listState: LazyListState
) = detectTapGestures(
    onTap = SearchableListTapHandler(
        mode,
        selectedIndexMap,
        selectedIndex,
        models,
        showPicker,
        options,
        filteredItems,
        scope,
        listState,
        2
    )
)
