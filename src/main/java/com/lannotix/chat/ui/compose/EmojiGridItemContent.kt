/*
 * Supplies the per-cell content for a lazy emoji grid. Each cell is an icon button showing one
 * emoji image, and a tap hands that emoji to the caller's click handler with shouldFireRx set to
 * false.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.lannotix.chat.R
import com.lannotix.chat.model.chat.emoji.Emoji
import com.lannotix.phoenix.components.ImageView

class EmojiGridItemContent(
    private val emojis: List<Emoji>,
    private val onEmojiClick: (emoji: Emoji, shouldFireRx: Boolean) -> Unit
) :
    @Composable()
    ((LazyGridItemScope, Int) -> Unit) {
    @Composable
    override fun invoke(gridItemScope: LazyGridItemScope, index: Int) {
        // The grid index maps straight into emojis, so the grid's item count must not exceed the
        // list size or this lookup throws.
        val emoji = emojis[index]
        IconButton(
            onClick = {
                onEmojiClick.invoke(
                    emoji,
                    false
                )
            },
            content = {

                ImageView(
                    url = emoji.iconUrl,
                    placeHolder = R.drawable.ic_move_placeholder
                )
            }

        )
    }
}
