/*
 * Lays out a list of avatar models either as a horizontally scrolling row or as a stack whose
 * avatars are shifted by x offsets inside a Box. Optional trailing text goes before the stack in
 * RTL mode and after it otherwise. In stack mode the step between avatars comes from the first
 * item's size, and the largest offset reached sizes the spacer that keeps the text clear of the
 * stack. The preview renders four groups, with some stack size, RTL and text values overridable by
 * deeplink query parameters.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.R
import com.lannotix.phoenix.base.Orientation
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterBoolean
import com.lannotix.phoenix.preview.getParameterInt
import textstyles.captionTextStyle

class AvatarGroupView

/**
 * Avatar group view is grouping multiple avatar views either in stack or horizontal one by one
 */
@Composable
fun AvatarGroupView(
    modifier: Modifier,
    orientation: Orientation? = Orientation.Horizontal,
    list: List<AvatarView.Model>,
    rtl: Boolean = false,
    trailingText: String? = null,
) {
    // A null orientation, or any orientation that is neither Horizontal nor Stack, matches neither
    // branch and renders nothing.
    if (orientation == Orientation.Horizontal) {
        // Show list of avatars horizontally
        LazyRow(modifier = modifier) {
            // Every avatar, the last included, is followed by an 8dp gap.
            items(list) { item ->
                AvatarView(item)
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    } else if (orientation is Orientation.Stack) {
        // A null stack size means one avatar, and the count is clamped to the list size, so asking
        // for 4 with 3 items shows 3; an empty list, zero or a negative size makes the loop below
        // draw nothing.
        val stackSize = (orientation.stackSize ?: 1).coerceAtMost(list.size)
        // The step is taken from the first item only, so every stacked avatar uses it whatever its
        // own size; a missing first item or a null size gives 0dp and piles all avatars at offset
        // 0.
        val totalWidth = when (list.getOrNull(0)?.size) {
            AvatarView.Size.EXTRA_SMALL -> 20.dp
            AvatarView.Size.SMALL -> 28.dp
            AvatarView.Size.MEDIUM -> 36.dp
            AvatarView.Size.LARGE -> 44.dp
            AvatarView.Size.EXTRA_LARGE -> 76.dp
            AvatarView.Size.EXTRA_EXTRA_LARGE -> 116.dp
            else -> 0.dp
        }
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tracks the largest offset used, which the spacer after the Box needs because offsets
            // do not widen the Box.
            var end = 0.dp
            // In RTL mode the text leads the stack, separated by a 4dp gap.
            if (trailingText != null && rtl) {
                // RTL 3 +
                TextView(
                    TextView.Model(
                        text = trailingText, style = captionTextStyle(DesignTokens)
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))
            }

            Box(contentAlignment = Alignment.TopStart) {
                for (index in 0 until stackSize) {
                    val item = list[index]
                    // RTL reverses the positions, so with MEDIUM and three avatars index 0 sits at
                    // 72dp, then 36dp and 0dp, while LTR gives 0, 36 and 72; either way end ends
                    // at 72dp.
                    end = maxOf(end, if (rtl) {
                        totalWidth * (stackSize - 1 - index)
                    } else {
                        totalWidth * index
                    })
                    // Offset moves where the avatar is drawn without changing its measured size,
                    // so the Box stays as wide as a single avatar.
                    val avatarModifier = Modifier
                        .offset(x = end)
                        .drawBehind {
                            // Draws a ring in the outline_none colour with a radius of half the
                            // avatar's width; the 10f stroke is in pixels and is centred on that
                            // circle, so half of it falls outside the avatar.
                            drawCircle(
                                color = DesignTokens.sys.colour.outline_none.color(),
                                radius = this.size.width / 2,
                                style = Stroke(width = 10f)
                            )
                        }
                    // The copy replaces any modifier the item already carried with the offset and
                    // ring modifier.
                    AvatarView(item.copy(modifier = avatarModifier))
                }
            }
            // end holds the largest offset in either order. With MEDIUM and stackSize 3, the
            // offsets are 0, 36 and 72, so this spacer is 76dp and the text starts past the stack.
            Spacer(modifier = Modifier.width(4.dp + end))
            // In LTR mode the text follows the spacer, which already includes the 4dp gap.
            if (trailingText != null && !rtl) {
                // LTR + 3
                TextView(
                    TextView.Model(
                        text = trailingText, style = captionTextStyle(DesignTokens)
                    )
                )
            }
        }
    }
}

/**
 * The preview reads the trailingText, stackSize and rtl query parameters from the deeplink; when
 * one is absent, the hard-coded default shown beside it applies.
 */
@Preview(name ="Avatar Group View [**deeplink]")
@Composable
fun AvatarGroupViewPreview() {
    val deeplink = deeplink(LocalContext.current)
    val localModifier = LocalModifier.current
    val list = listOf(
        AvatarView.Model(size = AvatarView.Size.MEDIUM, drawableId = R.drawable.phoenix_ic_snap_rounded),
        AvatarView.Model(size = AvatarView.Size.MEDIUM, drawableId = R.drawable.phoenix_ic_snap_rounded),
        AvatarView.Model(size = AvatarView.Size.MEDIUM, drawableId = R.drawable.phoenix_ic_snap_rounded),
        AvatarView.Model(size = AvatarView.Size.MEDIUM, drawableId = R.drawable.phoenix_ic_snap_rounded),
        AvatarView.Model(size = AvatarView.Size.MEDIUM, drawableId = R.drawable.phoenix_ic_snap_rounded),
        AvatarView.Model(size = AvatarView.Size.MEDIUM, drawableId = R.drawable.phoenix_ic_snap_rounded)
        )
    val smallList = listOf(
        AvatarView.Model(size = AvatarView.Size.SMALL, drawableId = R.drawable.phoenix_ic_snap_rounded),
        AvatarView.Model(size = AvatarView.Size.SMALL, drawableId = R.drawable.phoenix_ic_snap_rounded),
        AvatarView.Model(size = AvatarView.Size.SMALL, drawableId = R.drawable.phoenix_ic_snap_rounded)
    )
    val localList = listOf(
        AvatarView.Model(
            url = "https://static.cdn.example/design/icons/product-tile/app/ride_flat_20221230.png",
            size = AvatarView.Size.EXTRA_SMALL
        ),
        AvatarView.Model(
            url = "https://static.cdn.example/design/icons/product-tile/app/ride_flat_20221230.png",
            size = AvatarView.Size.EXTRA_SMALL
        ),
        AvatarView.Model(
            url = "https://static.cdn.example/design/icons/product-tile/app/ride_flat_20221230.png",
            size = AvatarView.Size.EXTRA_SMALL
        ),
        AvatarView.Model(
            url = "https://static.cdn.example/design/icons/product-tile/app/ride_flat_20221230.png",
            size = AvatarView.Size.EXTRA_SMALL
        ),
        AvatarView.Model(
            url = "https://static.cdn.example/design/icons/product-tile/app/ride_flat_20221230.png",
            size = AvatarView.Size.EXTRA_SMALL
        ),
        AvatarView.Model(
            url = "https://static.cdn.example/design/icons/product-tile/app/ride_flat_20221230.png",
            size = AvatarView.Size.EXTRA_SMALL
        )
    )
    Column (
        modifier  = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        // Uses the default Horizontal orientation, so all six MEDIUM avatars go into the scrolling
        // row.
        AvatarGroupView(modifier = localModifier, list = list)
        Spacer(modifier = Modifier.height(16.dp))
        // Stacks three of the six MEDIUM avatars in LTR order, with the text after the stack.
        AvatarGroupView(
            modifier = localModifier,
            orientation = Orientation.Stack(stackSize = 3),
            list = list,
            trailingText = deeplink.getQueryParameter("trailingText")
                ?: "and 78 others"
        )
        Spacer(modifier = Modifier.height(16.dp))
        // A deeplink stackSize above 3 is clamped to the three SMALL items, with 28dp steps.
        AvatarGroupView(
            modifier = localModifier,
            orientation = Orientation.Stack(
                stackSize = deeplink.getParameterInt("stackSize")
                    ?: 3
            ),
            list = smallList,
            rtl = deeplink.getParameterBoolean("rtl") ?: false
        )
        Spacer(modifier = Modifier.height(16.dp))
        // With six EXTRA_SMALL avatars and a stack of 4, the offsets are 60, 40, 20 and 0dp in
        // RTL, and the spacer is 64dp. The text is fixed at "+2" from 6 minus 4, even when the
        // deeplink changes the stack size. Because RTL defaults to true here, the text appears
        // before the stack.
        AvatarGroupView(
            modifier = localModifier,
            orientation = Orientation.Stack(
                stackSize = deeplink.getParameterInt("stackSize")
                    ?: 4
            ),
            list = localList,
            rtl = deeplink.getParameterBoolean("rtl") ?: true,
            trailingText = "+${localList.size - 4}"
        )
    }
}
