/*
 * Builds the content of a lazy list from grouped items, emitting each group as a sticky header
 * followed by one row per item. When sticky mode is on and groupItems is non-empty, it also writes
 * the first group's header initial into shared state before any rows are emitted.
 */
package com.brirazo.libs.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

class LazyGroupedListContent(
    private val groupItems: SnapshotStateList<GroupItem>,
    private val stickyEnabled: Boolean,
    private val currentHeader: MutableState<Char?>,
    private val specialHeader: String?,
    private val allItems: List<GroupItem>,
    private val selectedState: SnapshotStateList<ListModel>,
    private val enabled: Boolean?,
    private val rowContent: (Int, ListModel) -> Unit
) : LazyListScope.() -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        // When groupItems is empty or sticky mode is off, allItems is shown instead and
        // currentHeader keeps its previous value.
        val itemsToDisplay = if (groupItems.isNotEmpty() && stickyEnabled) {
            // When sticky is enabled, determine the current header before displaying items
            if (groupItems.firstOrNull()?.header == specialHeader) {
                // A null header together with a null specialHeader also counts as a match, so it
                // also yields '#'.
                currentHeader.value = '#'
            } else {
                // A header of "Apple" sets 'A', while an empty or null header sets null.
                currentHeader.value = groupItems.firstOrNull()?.header?.firstOrNull()
            }
            groupItems
        } else {
            allItems // Otherwise fall back to the full list
        }

        itemsToDisplay.forEachIndexed { _, group ->
            // Add sticky header
            scope.stickyHeader {
                SearchableListHeader(group)
            }

            // Add list items for the current group
            scope.items(group.items) { item ->
                SearchableListItemRow(
                    item = item,
                    selectedState = selectedState,
                    enabled = enabled,
                    rowContent = rowContent
                )
            }
        }
    }
}
