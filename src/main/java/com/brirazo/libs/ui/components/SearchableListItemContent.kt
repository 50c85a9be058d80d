/*
 * Draws one lazy-list row as a ListItem for items[index], hidden once that model is in
 * selectedItems. Clicks may record a selection before always reaching onItemSelected.
 */
package com.brirazo.libs.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

@Composable
private fun LazyItemScope.SearchableListItemContent(
    index: Int,
    items: List<ListModel>,
    selectedItems: SnapshotStateList<ListModel>,
    enableClick: Boolean?,
    onItemSelected: (ListModel?, Int) -> Unit
) {
    // remember keeps the same click lambda across recompositions until enableClick or
    // onItemSelected changes.
    com.brirazo.libs.ui.components.ListItem(
        model = items[index],
        visibility = !selectedItems.contains(items[index]),
        item = remember(enableClick, onItemSelected) {
            { selected: ListModel?, position: Int ->
                if (enableClick == true && selected != null) {
                    // Only reached when enableClick is exactly true and a model was passed; null
                    // or false skips it.
                    selectedItems.add(selected)
                }
                // Runs for every click, including ones that added nothing to selectedItems.
                onItemSelected(selected, position)
            }
        }
    )
}
