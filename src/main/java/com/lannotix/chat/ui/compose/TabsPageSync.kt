/*
 * Runs as a coroutine block that keeps the emoji grid in step with the pager. It records the
 * current page into selectedPageState and makes sure the recent-emoji collection is in the shared
 * collections list. It then replaces tabItems with the icons that pickerView returns for that
 * page.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lannotix.chat.model.chat.emoji.Emoji
import com.lannotix.chat.model.chat.emoji.EmojiCollection
import kotlinx.coroutines.CoroutineScope

internal class TabsPageSync(
    private val pagerState: PagerState,
    private val recentEmojis: List<Emoji>,
    private val collections: ArrayList<EmojiCollection>,
    private val tabItems: SnapshotStateList<Emoji>,
    private val pickerView: ReactionPickerView,
    private val selectedPageState: MutableIntState
) : suspend CoroutineScope.() -> Unit {

    // Stores the pager's current page, appends the recent emojis collection and reloads the grid items
    override suspend fun invoke(scope: CoroutineScope) {
        val newPage = pagerState.currentPage
        selectedPageState.intValue = newPage
        val collection = EmojiCollection(
            storeId = "recent01",
            storeName = "recentEmojis",
            iconUrl = "https://static.example/life/emojis/category_icons/Recent.png",
            items = recentEmojis
        )
        // The storeId check stops repeated runs from adding the recent collection more than once.
        // The list is changed in place and is shared with the caller.
        if (collections.none { it.storeId == collection.storeId }) {
            collections.add(collection)
        }

        tabItems.clear()
        tabItems.addAll(pickerView.getIcons(selectedPageState.intValue, collections))
    }
}
