package com.brirazo.libs.ui.components

import androidx.compose.runtime.snapshots.SnapshotStateList

class SelectionToggle(
    private val multiSelect: Boolean?,
    private val selectedItems: SnapshotStateList<ListModel>,
    private val onChange: (ListModel, Boolean) -> Unit, // Pass selection change callback
) : (ListModel, Boolean) -> Unit {

    override operator fun invoke(clickedItem: ListModel, isSelectedNow: Boolean) {
        // A null multiSelect is treated the same as single selection.
        if (multiSelect == true) {
            // isSelectedNow is the state before the click, so false means this click selects the
            // item.
            if (!isSelectedNow) {
                selectedItems.add(clickedItem)
            } else {
                selectedItems.remove(clickedItem)
            }
        } else {
            // **Single selection mode**: Allow changing selection if a new item is selected
            selectedItems.clear() // Clear previous selection
            // Clicking the item that is already selected leaves nothing selected.
            if (!isSelectedNow) {
                selectedItems.add(clickedItem) // Select the new item
            }
        }

        // **Trigger the callback to notify changes**
        onChange(clickedItem, !isSelectedNow)
    }
}
