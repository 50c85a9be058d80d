/*
 * Scrolls a lazy list so that the row just above the first selected model's entry comes to the
 * top. It finds that entry as the first display name that contains the model's primary text.
 */
package com.lannotix.phoenix.pages

import androidx.compose.foundation.lazy.LazyListState
import com.lannotix.phoenix.components.ListView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.scrollToFirstMatch(
    models: Set<ListView.Model>,
    names: ArrayList<String>,
    listState: LazyListState
) {
    // Gives -1 when nothing is selected; elementAtOrNull then returns null, no name matches, and
    // position becomes -2.
    var index = models.indexOfFirst { it.isSelected.value }
    // One position before the first name that matches the selected model
    val position = names.indexOfFirst {
        models.elementAtOrNull(index)?.primaryText?.let { primaryText -> it.contains(primaryText) } == true
    } - 1
    // For example, a match at names index 3 scrolls to 2; a match at index 0 (giving -1) or no
    // match at all skips the scroll.
    if (position >= 0) {
        launch{listState.scrollToItem(position)}
    }
}
