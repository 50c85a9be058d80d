/*
 * Applies a checkbox change to a list's selection. It sets the row's selected flag, rebuilds the
 * shared selected list from the models that are now selected, then reports the clicked item and
 * the new list to the optional listeners.
 */
package com.lannotix.phoenix.pages

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lannotix.phoenix.components.ListView

class ItemClickHandler(
    private val allowMultiple: Boolean?,
    private val models: Set<ListView.Model>,
    private val item: ListView.Model,
    private val selectedList: SnapshotStateList<ListView.Model>,
    private val onSelectionChanged: ((ListView.Model, Boolean) -> Unit)?,
    private val onListChanged: ((SnapshotStateList<ListView.Model>) -> Unit)?
) : (ListView.Model, Boolean) -> Unit {

    override fun invoke(clickedItem: ListView.Model, checked: Boolean) {
        // Only an explicit false clears the other rows first, so single selection is kept; null
        // behaves like true and leaves other selections in place.
        if (allowMultiple == false) {
            models.forEach { it.isSelected.value = false }
        }
        item.isSelected.value = checked
        // The list is rebuilt in the set's iteration order, not in click order.
        val newList = models.filter { it.isSelected.value }
        selectedList.clear()
        selectedList.addAll(newList)
        onSelectionChanged?.invoke(clickedItem, checked)
        onListChanged?.invoke(selectedList)
    }
}
