/*
 * Lays out a list of avatar models either as a scrolling row with fixed gaps or as an overlapping
 * stack with an optional caption on one side. In stack mode each avatar is shifted right by a step
 * picked from the first avatar's size. A circular outline is drawn behind each one. The stack's
 * widest offset is accumulated while drawing and then reserved with a spacer, so the caption after
 * it starts clear of the overlap. The preview composable builds sample lists and lets deeplink
 * query parameters override stack size, direction and caption.
 */
package com.lannotix.phoenix.ui.components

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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import typography.captionTextStyle
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.base.Orientation
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterBoolean
import com.lannotix.phoenix.ui.preview.getParameterInt
import com.lannotix.phoenix.ui.preview.getQueryParameter
import com.lannotix.phoenix.ui.resources.Res
import com.lannotix.phoenix.ui.resources.phoenix_placeholder_circle
import org.jetbrains.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.times

class AvatarGroupView

@Composable
fun AvatarGroupView(
    modifier: Modifier,
    orientation: Orientation? = Orientation.Horizontal,
    list: List<AvatarView.Model>,
    rtl: Boolean = false,
    trailingText: String? = null,
) {
    // Full gap between avatars in the row; half of it (4dp) separates the stack from its caption.
    val intervalWidth = 8.dp
    // Only Horizontal and Stack are handled; any other orientation, including null, emits nothing.
    if (orientation == Orientation.Horizontal) {
        LazyRow(modifier) {
            // Each avatar gets its own trailing 8dp spacer, so the last item in the row also ends
            // with a gap.
            items(list) { model ->
                AvatarView(model)
                Spacer(Modifier.width(intervalWidth))
            }
        }
    } else if (orientation is Orientation.Stack) {
        // Caps the stack at the list length and falls back to 1 when the orientation gives no
        // size: Stack(3) over six items draws 3, and an empty list draws none.
        val stackSize: Int = minOf(orientation.stackSize ?: 1, list.size)
        // Only the first avatar's size chooses the step, so a mixed list is spaced for its first
        // entry; an empty list yields null and a 0.dp step.
        val size = list.getOrNull(0)?.size
        // Horizontal step between stacked avatars, based on the first avatar's size
        val intervalXOffset = when (size) {
            AvatarView.Size.EXTRA_SMALL -> 20.dp
            AvatarView.Size.SMALL -> 28.dp
            AvatarView.Size.MEDIUM -> 36.dp
            AvatarView.Size.LARGE -> 44.dp
            AvatarView.Size.EXTRA_LARGE -> 76.dp
            AvatarView.Size.EXTRA_EXTRA_LARGE -> 116.dp
            else -> 0.dp
        }
        // Box runs its content inline, so this value is final by the time the Spacer after the Box
        // reads it.
        var totalWidth: Dp = 0.dp
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier,
        ) {
            // In rtl mode the caption comes before the stack instead of after it.
            if (trailingText != null && rtl) {
                TextView(
                    TextView.Model(
                        text = trailingText, style = ThemeRegistry.captionTextStyle
                    )
                )
                Spacer(Modifier.width(intervalWidth / 2))
            }
            // Box stacks its children at the same origin, and later children draw over earlier
            // ones, so overlap comes only from the offsets below.
            Box(contentAlignment = Alignment.TopStart) {
                for (i in 0 until stackSize) {
                    val model = list[i]
                    // Reverses the position order in rtl mode: the first model goes to the far
                    // right, and the avatar drawn last, on top, is the leftmost.
                    val _i = if (rtl) stackSize - 1 - i else i
                    // With MEDIUM avatars and three stacked, the offsets are 0, 36 and 72dp.
                    val modifier_xOffset: Dp = _i * intervalXOffset
                    // This ends as the largest offset of any avatar drawn, in either order.
                    totalWidth = maxOf(totalWidth, modifier_xOffset)

                    val viewModifier = Modifier
                        .offset(x = modifier_xOffset)
                        .drawBehind {
                            // A ring with a 10-pixel stroke centred on the avatar's edge, so half
                            // of it lies outside the avatar; it is drawn before the avatar's own
                            // content.
                            drawCircle(
                                color = ThemeRegistry.sys.colour.outline_none.color(),
                                radius = this.size.width / 2,
                                style = Stroke(width = 10f)
                            )
                        }
                    // The copy replaces any modifier the model already carried with the offset and
                    // ring modifier.
                    AvatarView(model.copy(modifier = viewModifier))
                }
            }
            // The offset does not change the Box's measured width, so the overhang is reserved
            // here; for the MEDIUM example this is 4 + 72 = 76dp.
            Spacer(Modifier.width(intervalWidth / 2 + totalWidth))
            if (trailingText != null && !rtl) {
                TextView(
                    TextView.Model(
                        text = trailingText, style = ThemeRegistry.captionTextStyle
                    )
                )
            }
        }
    }

}

@Composable
@Preview
@Suppress("unused")
fun AvatarGroupViewPreview() {
    // Query parameters from the deeplink override the caption, stackSize and rtl defaults below.
    val deeplink = deeplink(LocalContext.current)
    val modifier = LocalModifier.current
    val similarImages = listOf<AvatarView.Model>(
        AvatarView.Model(
            size = AvatarView.Size.MEDIUM,
            drawableRes = Res.drawable.phoenix_placeholder_circle,
        ),
        AvatarView.Model(
            size = AvatarView.Size.MEDIUM,
            drawableRes = Res.drawable.phoenix_placeholder_circle,
        ),
        AvatarView.Model(
            size = AvatarView.Size.MEDIUM,
            drawableRes = Res.drawable.phoenix_placeholder_circle,
        ),
        AvatarView.Model(
            size = AvatarView.Size.MEDIUM,
            drawableRes = Res.drawable.phoenix_placeholder_circle,
        ),
        AvatarView.Model(
            size = AvatarView.Size.MEDIUM,
            drawableRes = Res.drawable.phoenix_placeholder_circle,
        ),
        AvatarView.Model(
            size = AvatarView.Size.MEDIUM,
            drawableRes = Res.drawable.phoenix_placeholder_circle,
        ),
    )
    val similarImages_local = listOf<AvatarView.Model>(
        AvatarView.Model(
            size = AvatarView.Size.SMALL,
            drawableRes = Res.drawable.phoenix_placeholder_circle,
        ),
        AvatarView.Model(
            size = AvatarView.Size.SMALL,
            drawableRes = Res.drawable.phoenix_placeholder_circle,
        ),
        AvatarView.Model(
            size = AvatarView.Size.SMALL,
            drawableRes = Res.drawable.phoenix_placeholder_circle,
        ),
    )
    val partnerLogoUrl =
        "https://static.example/design/icons/product-tile/app/ride_flat_20221230.png"
    val size = AvatarView.Size.EXTRA_SMALL
    val multipleURLImages = listOf<AvatarView.Model>(
        AvatarView.Model(url = partnerLogoUrl, size = size),
        AvatarView.Model(url = partnerLogoUrl, size = size),
        AvatarView.Model(url = partnerLogoUrl, size = size),
        AvatarView.Model(url = partnerLogoUrl, size = size),
        AvatarView.Model(url = partnerLogoUrl, size = size),
        AvatarView.Model(url = partnerLogoUrl, size = size),
    )
    Column(
        modifier = modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Uses the default Horizontal orientation, which scrolls all six avatars in a row.
        AvatarGroupView(modifier = modifier, list = similarImages)
        Spacer(Modifier.height(16.dp))
        AvatarGroupView(
            modifier = modifier,
            orientation = Orientation.Stack(3),
            list = similarImages,
            trailingText = deeplink.getQueryParameter("trailingText") ?: "and 78 others",
        )
        Spacer(Modifier.height(16.dp))
        AvatarGroupView(
            modifier = modifier,
            orientation = Orientation.Stack(deeplink.getParameterInt("stackSize") ?: 3),
            list = similarImages_local,
            rtl = deeplink.getParameterBoolean("rtl") ?: false,
        )
        Spacer(Modifier.height(16.dp))
        // Four EXTRA_SMALL avatars step by 20dp, to offsets of 0 to 60dp; rtl defaults to true
        // here, so the caption sits on the left.
        AvatarGroupView(
            modifier = modifier,
            orientation = Orientation.Stack(deeplink.getParameterInt("stackSize") ?: 4),
            list = multipleURLImages,
            rtl = deeplink.getParameterBoolean("rtl") ?: true,
            trailingText = "+${multipleURLImages.size - 4}",
        )
    }

}
