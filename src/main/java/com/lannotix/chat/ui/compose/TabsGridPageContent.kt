/*
 * Builds one pager page as an adaptive lazy grid of emoji buttons. The column count follows the
 * available width divided by a design-token minimum cell size. Each cell is drawn by
 * EmojiGridItemContent from the shared tabs list, and its clicks go to onEmojiClick.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.lannotix.chat.model.chat.emoji.Emoji
import com.lannotix.phoenix.models.DesignTokens

internal class TabsGridPageContent(
    private val query: MutableState<TextFieldValue>,
    private val onEmojiClick: (emoji: Emoji, shouldFireRx: Boolean) -> Unit,
    private val tabs: SnapshotStateList<Emoji>

) :
    @Composable
    PagerScope.(page: Int) -> Unit {
    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        LazyVerticalGrid(
            columns = GridCells.Adaptive(
                minSize = DesignTokens.ref.space.spacing90.px.dp
            ),
            modifier = Modifier,

            ) {
            // The grid reads the SnapshotStateList directly, so when TabsPageSync clears and
            // refills it, the grid updates with the new emojis. Count and cell content come from
            // the same list, so every index stays in range.
            val emojis = tabs
            items(
                count = emojis.size,
                contentType = GridItemsIndexedNullableLambda(GridItemNullLambda, emojis),
                itemContent = EmojiGridItemContent(
                    emojis,
                    onEmojiClick
                )
            )
        }
    }
}
