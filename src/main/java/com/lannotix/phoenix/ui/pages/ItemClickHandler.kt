/*
 * Applies a row's selection change to the shared list state and then notifies listeners. In
 * single-select mode it first clears every flag, then sets this row's flag, rebuilds the selected
 * list from the flags, and passes the result to both optional callbacks.
 */
package com.lannotix.phoenix.ui.pages

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lannotix.phoenix.ui.components.ListView

internal class ItemClickHandler(
    private val isMultipleSelect: Boolean?,
    private val completeItemList: Set<ListView.Model>,
    private val item: ListView.Model,
    private val selectedItems: SnapshotStateList<ListView.Model>,
    private val onItemClick: ((item: ListView.Model, isSelected: Boolean) -> Unit)?,
    private val onChangeValues: ((value: List<ListView.Model>) -> Unit)?,
) : (ListView.Model, Boolean) -> Unit {
    override fun invoke(
        clickedItem: ListView.Model,
        isSelected: Boolean,
    ) {
        // Only an explicit false means single-select. A null value behaves like multi-select, so
        // other items stay checked.
        if (isMultipleSelect == false) {
            // uncheck all items
            completeItemList.forEach {
                it.isSelected.value = false
            }
        }

        // set the selection state of this item
        item.isSelected.value = isSelected

        // clear old selection and update the selected items
        selectedItems.apply {
            clear()
            // The rebuilt list follows completeItemList iteration order, not the order of clicks.
            addAll(
                completeItemList.filter {
                    it.isSelected.value
                },
            )
        }

        onItemClick?.invoke(clickedItem, isSelected)
        onChangeValues?.invoke(selectedItems)
    }
}
