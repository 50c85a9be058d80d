/*
 * Renders one row of a lazy list for a searchable, selectable list: the row's model is looked up
 * by position and shown as a ListItem. Clicks go to a SearchableListSelectionLambda, which gets
 * the full item set, the shared selectedItems list and both callbacks.
 */
package com.lannotix.phoenix.ui.pages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lannotix.phoenix.ui.components.ListView

class SearchableListItemContent(
    private val items: List<ListView.Model>,
    private val isMultipleSelect: Boolean?,
    private val completeItemList: Set<ListView.Model>,
    private val onItemClick: (List<String>, ListView.Model) -> Unit,
    private val onChangeValues: (List<String>) -> Unit,
    private val selectedItems: SnapshotStateList<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or the lookup throws; the row's selected look comes from
        // the model's own isSelected flag.
        val item = items[index]
        ListItem(
            model = item,
            isSelected = item.isSelected,
            onItemClick = remember(isMultipleSelect, completeItemList, item, onItemClick, onChangeValues) {
                // remember rebuilds this handler only when one of its five keys changes;
                // selectedItems is passed in but is not a key.
                SearchableListSelectionLambda(
                    isMultipleSelect,
                    completeItemList,
                    item,
                    selectedItems,
                    onItemClick,
                    onChangeValues
                )
            }
        )
    }
}
