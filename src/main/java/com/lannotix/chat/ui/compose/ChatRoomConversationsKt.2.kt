@file:JvmName("ChatRoomConversationsKt")

package com.lannotix.chat.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lannotix.chat.R
import com.lannotix.chat.model.chat.emoji.Emoji
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import app.helpers.AppHelpers
import palette.ReactionColors
import unnamed.ComposeNodeHelper

/**
 * Shows up to six reaction icons in a rounded chip, followed by the count
 * when more than one reaction exists. Renders a spacer when [count] is not positive.
 */
@Composable
fun ReactionListWithCounter(
    selected: Boolean = false,
    list: List<Emoji>?,
    onClick: () -> Unit,
    textSize: Int = 14,
    count: Int = 0
) {
    // Caps the icons at six; e.g. a list of 9 shows the first 6.
    val take = list?.take(6)
    // Tested against the full list size, not the capped one or count: a list of 1 hides the number
    // even when count is 5, and a list of 9 shows six icons plus the number.
    val b = (list?.size ?: 0) > 1
    // count alone decides whether the chip appears; with count > 0 and a null or empty list, an
    // empty bordered chip is still drawn.
    if (count > 0) {
        Box(
            modifier = Modifier
                .background(
                    if (selected) color(ThemeRegistry.sys.colour.secondary_low)
                    else ReactionColors.unselectedBackground(ThemeRegistry),
                    RoundedCornerShape(8.dp)
                )
                .border(
                    1.5.dp,
                    if (selected) AppHelpers.getSecondaryColor(ThemeRegistry)
                    else color(ThemeRegistry.sys.colour.outline_medium),
                    RoundedCornerShape(8.dp)
                )
                .clickable { onClick() }
                .padding(horizontal = 4.dp, vertical = 2.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The placeholder and error drawables are the same, so a loading icon and a failed
                // one look alike.
                take?.forEach { emoji ->
                    val build = ImageRequest.Builder(LocalContext.current)
                        .data(emoji?.iconUrl)
                        .placeholder(R.drawable.ic_move_placeholder)
                        .error(R.drawable.ic_move_placeholder)
                        .crossfade(true)
                        .build()
                    // Padding comes after the clip, so the 16dp circle holds a 12dp image (16
                    // minus 2dp on each side).
                    AsyncImage(
                        model = build,
                        contentDescription = "reaction icon",
                        modifier = Modifier
                            .size(16.dp)
                            .clip(CircleShape)
                            .padding(2.dp)
                            .background(Color.Transparent),
                        contentScale = ContentScale.Crop
                    )
                }
                if (b) {
                    TextView(
                        count.toString(),
                        modifier = Modifier.padding(start = 2.dp),
                        color = ComposeNodeHelper.counterTextColor(ThemeRegistry),
                        fontSize = textSize.sp
                    )
                }
            }
        }
    } else {
        // Keeps 16dp of width, one icon's size, when count is zero or negative.
        Spacer(Modifier.width(16.dp))
    }
}
