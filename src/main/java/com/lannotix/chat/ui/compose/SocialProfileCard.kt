/*
 * Renders a profile card over a background image loaded from title: a column paints that image or
 * a colour fallback, a padded box places the caller's content in a themed card, and an avatar sits
 * over the card's top edge. Coil's load state drives a LaunchedEffect that switches the stored
 * painter between the loaded image and a themed solid colour, and records a failed load in shared
 * state. That flag, together with showPlaceholder, decides whether the column paints transparency
 * or the stored painter.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.lannotix.chat.R
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.BadgeView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color

@Composable
fun SocialProfileCard(
    kind: String? = null,
    title: String? = null,
    cardContent: @Composable () -> Unit,
    showBadge: Boolean = false,
    fillHeight: Boolean = false,
    name: String? = null,
    handle: String? = null,
    showPlaceholder: Boolean = false,
) {
    // Becomes true when the load reaches Error or Empty, which lets a failure override
    // showPlaceholder so the fallback colour shows instead of transparency.
    val isError = remember { mutableStateOf(false) }
    val painter = rememberAsyncImagePainter(title)
    // Holds the painter the column draws; it is created once from the first painter and afterwards
    // changed only by the effect below, so the background follows the load state rather than each
    // recomposition.
    val updatedPainter: MutableState<Painter> = remember { mutableStateOf(painter) }

    // Falls back to a solid colour when the background image fails or is empty
    LaunchedEffect(painter.state) {
        // The effect is keyed on painter.state, so it reruns on every state change; a later
        // Success therefore puts the image back as the painter.
        if (painter.state is AsyncImagePainter.State.Error || painter.state is AsyncImagePainter.State.Empty) {
            isError.value = true
            updatedPainter.value = ColorPainter(color(ThemeRegistry.sys.colour.on_primary))
        } else {
            updatedPainter.value = painter
        }
    }

    // With fillHeight the column takes the parent's full height and the image is cropped to fit;
    // otherwise the column wraps its content and the image is stretched with FillBounds. Example:
    // showPlaceholder true with no error paints transparent, while after an error the fallback
    // colour shows even with showPlaceholder true.
    Column(
        modifier = Modifier.fillMaxWidth()
            .then(
                if (fillHeight) Modifier.fillMaxHeight()
                else Modifier.wrapContentHeight()
            )
            .paint(
                if (!isError.value && showPlaceholder)
                    ColorPainter(Color.Transparent)
                else updatedPainter.value,
                contentScale = if (fillHeight) ContentScale.Crop else ContentScale.FillBounds
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed 140dp top padding leaves a band of background above the card, which the lifted
        // avatar reaches into.
        Box(
            modifier = Modifier.wrapContentSize().padding(
                start = ThemeRegistry.ref.space.spacing40.px.dp,
                top = 140.dp,
                end = ThemeRegistry.ref.space.spacing40.px.dp,
                bottom = ThemeRegistry.ref.space.spacing40.px.dp
            ),
            contentAlignment = Alignment.TopCenter
        ) {
            // The card spans the padded width, and cardContent decides its height.
            Card(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                shape = ThemeRegistry.sys.shape.corner.extra_large.toShape(),
                colors = CardDefaults.cardColors(
                    containerColor = color(ThemeRegistry.sys.colour.container_none),
                    contentColor = color(ThemeRegistry.sys.colour.content_primary)
                )
            ) {
                cardContent.invoke()
            }
            // Avatar overlaps the top edge of the card
            Box(
                modifier = Modifier.align(Alignment.TopCenter).offset(0.dp, (-58).dp).wrapContentSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The name is used only when kind is null or empty; otherwise a non-empty handle
                // with one leading @ removed is used, and if that is empty too, a single space.
                // Example: kind null, name "", handle "@abc" gives "abc"; with kind set, a
                // non-empty name is skipped in favour of the handle. kind is passed as the avatar
                // url, and the badge model exists only when showBadge is true.
                AvatarView(
                    name = if (kind.isNullOrEmpty() && !name.isNullOrEmpty()) name else if (!handle.isNullOrEmpty()) handle.removePrefix("@") else " ",
                    url = kind,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .wrapContentSize()
                        .border(3.dp, color(ThemeRegistry.sys.colour.outline_none), CircleShape),
                    size = AvatarView.Size.EXTRA_EXTRA_LARGE,
                    model = if (showBadge) BadgeView.Model(
                        modifier = Modifier.offset(x = (-10).dp, y = (-58).dp),
                        style = BadgeView.Style.REGULAR_ICON,
                        icon = IconView.Model(drawableId = R.drawable.ic_green_super_plus),
                    ) else null
                )
            }
        }
    }
}
