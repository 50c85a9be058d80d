/*
 * Builds the content of a lazy list as a callback that takes a LazyListScope. When called, it
 * picks either the grouped data or the ungrouped fallback and stores a letter derived from the
 * first group's header in the shared currentLetter state. It then adds each group's header and the
 * group's items in order. The same currentLetter state is passed on to every sticky header.
 */
package com.lannotix.phoenix.pages

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextStyle
import com.lannotix.phoenix.components.ListView

/**
 * Fills the searchable list's lazy column: an optional header per group, followed by the group's items.
 */
@OptIn(ExperimentalFoundationApi::class)
private class SearchableListItemsBuilder(
    private val groups: SnapshotStateList<GroupItem>,
    private val grouped: Boolean,
    private val currentLetter: MutableState<Char?>,
    private val query: String?,
    private val ungrouped: ArrayList<GroupItem>,
    private val filters: List<SearchableListView.FilterItem>,
    private val stickyHeaders: Boolean,
    private val headerStyle: TextStyle,
    private val headerColor: Long,
    private val highlighted: Boolean?,
    private val selectedIds: Set<String>,
    private val itemContent: (String, ListView.Model) -> Unit,
    private val onItemClick: (ListView.Model) -> Unit,
    private val selectedItems: SnapshotStateList<String>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Uses ungrouped when groups is empty or grouping is off, so grouped = true with zero
        // groups still renders the ungrouped list.
        val itemGroups = if (groups.isEmpty() || !grouped) ungrouped else groups

        if (groups.isNotEmpty() && grouped) {
            // Written only when the grouped list is used, otherwise currentLetter keeps its
            // earlier value. A first header equal to the query gives '#', otherwise its first
            // character is used, e.g. header "Apple" with query "ap" gives 'A'.
            currentLetter.value =
                if (groups.firstOrNull()?.header == query) {
                    '#'
                } else {
                    groups.firstOrNull()?.header?.firstOrNull()
                }
        }

        // Headers are added only while the query is non-empty or a filter is set, so with neither
        // the groups' items follow each other without any header.
        itemGroups.forEach { group ->
            if ((query?.isNotEmpty() == true || filters.isNotEmpty())) {
                // stickyHeaders chooses between a header that stays pinned while its group is in
                // view and a plain entry that scrolls away.
                if (stickyHeaders) {
                    scope.stickyHeader {
                        stickyHeaderContent(
                            group,
                            currentLetter,
                            query,
                            headerStyle,
                            headerColor,
                        )
                    }
                } else {
                    scope.item {
                        itemHeaderContent(group, headerStyle, headerColor)
                    }
                }
            }

            // Adds one lazy entry per item. No key is given, so Compose identifies each row by its
            // position.
            scope.items(group.items) { item ->
                renderItem(
                    item = item,
                    highlighted = highlighted,
                    selectedIds = selectedIds,
                    itemContent = itemContent,
                    onItemClick = onItemClick,
                    selectedItems = selectedItems,
                )
            }
        }
    }
}
