/*
 * Supplies the content of one lazy-list row: it looks up the model at the given index, builds a
 * click handler that carries the selection mode, selected keys and callbacks, and passes both to
 * ListItem.
 */
package com.lannotix.phoenix.pages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class SearchableListItemContent(
    private val items: List<com.lannotix.phoenix.components.ListView.Model>,
    private val multiSelect: Boolean?,
    private val selectedKeys: Set<*>,
    private val onAction: (Set<*>, Any?) -> Unit,
    private val onChange: (Set<*>) -> Unit,
    private val list: SnapshotStateList<*>
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // Index must be within items, since the lookup is not checked.
        val item = items[index]
        val isSelected = item.isSelected
        // The handler is kept across recompositions and rebuilt only when one of these keys
        // changes; list is not a key, so a new list alone does not rebuild it.
        val itemAction = remember(multiSelect, selectedKeys, item, onAction, onChange) {
            SearchableListItemAction(
                multiSelect,
                selectedKeys,
                item,
                list,
                onAction,
                onChange
            )
        }
        ListItem(
            model = item,
            isSelected = isSelected,
            onItemClick = itemAction
        )
    }
}
