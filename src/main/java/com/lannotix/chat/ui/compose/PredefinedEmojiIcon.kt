/*
 * Draws a single emoji's image from its icon URL in a fixed 32 by 32 dp area, with the placeholder
 * drawable passed alongside, as a parameterless composable lambda.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.chat.R
import com.lannotix.chat.model.chat.emoji.Emoji
import com.lannotix.phoenix.components.ImageView

class PredefinedEmojiIcon(private val emoji: Emoji) : @Composable ()-> Unit {

    @Composable
    override fun invoke() {
        ImageView(

            modifier = Modifier
                .height(32.dp)
                .width(32.dp),
            url = emoji.iconUrl,
            placeHolder = R.drawable.ic_move_placeholder
        )
    }
}
