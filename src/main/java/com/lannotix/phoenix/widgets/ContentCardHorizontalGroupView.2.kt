/*
 * Lays out a list of content card models as a horizontally scrolling row, a vertical column or a
 * horizontal grid with a fixed row count, chosen by the Orientation argument. The public
 * composable only picks the lazy container. One private helper per container fills it with one
 * index-based item per model, each emitting ContentCardHorizontalView followed by a 4dp spacer.
 * The preview reads orientation, border and image settings from a deeplink URI. It then builds
 * five sample cards whose state flips from LOADING to SUCCESS after a delay, and shows the group
 * twice under headings.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.R
import com.lannotix.phoenix.base.Orientation
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterBoolean
import com.lannotix.phoenix.textStyle
import shared.removeRedEyeIcon
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ContentCardHorizontalGroupView(
    modifier: Modifier,
    items: List<ContentCardView.Model>,
    orientation: Orientation = Orientation.Horizontal
) {
    // The caller's modifier goes to the lazy container chosen below, not to this Box; an
    // Orientation that matches none of the three branches leaves the Box empty.
    Box() {
        if (orientation == Orientation.Horizontal) {
            LazyRow(modifier = modifier) {
                populateHorizontalRow(items, scope = this)
            }
        } else if (orientation == Orientation.Vertical) {
            LazyColumn(modifier = modifier) {
                populateVerticalColumn(items, scope = this)
            }
        } else if (orientation is Orientation.GridHorizontal) {
            LazyHorizontalGrid(
                rows = GridCells.Fixed(orientation.rows),
                modifier = modifier
            ) {
                populateHorizontalGrid(items, scope = this)
            }
        }
    }

}

/**
 * No key is passed, so Compose identifies each item by its index, and reordering the list moves
 * remembered item state to whichever model now sits at that position. contentType always returns
 * null, so all items share one reuse type.
 */
private fun populateHorizontalRow(
    items: List<ContentCardView.Model>,
    scope: LazyListScope
) {
    scope.items(items.size, contentType = { null }) { index ->
        val item = items[index]
        ContentCardHorizontalView(item)
        // The spacer is emitted inside every item, so the 4dp gap also trails the last card.
        Spacer(modifier = Modifier.width(4.dp))
    }
}

/**
 * Mirrors populateHorizontalRow for LazyColumn, so the spacer takes a height instead of a width.
 */
private fun populateVerticalColumn(
    items: List<ContentCardView.Model>,
    scope: LazyListScope
) {
    scope.items(items.size, contentType = { null }) { index ->
        val item = items[index]
        ContentCardHorizontalView(item)
        Spacer(modifier = Modifier.height(4.dp))
    }
}

/**
 * Grid counterpart of populateHorizontalRow; the spacer adds width along the grid's scrolling
 * axis, not space between its rows.
 */
private fun populateHorizontalGrid(
    items: List<ContentCardView.Model>,
    scope: LazyGridScope
) {
    scope.items(items.size, contentType = { null }) { index ->
        val item = items[index]
        ContentCardHorizontalView(item)
        Spacer(modifier = Modifier.width(4.dp))
    }
}


@Preview
@Composable
fun ContentCardHorizontalGroupViewPreview() {
    // The deeplink URI attached to the preview's context supplies every tunable setting read
    // below.
    val uri = LocalContext.current.deeplink()
    val themeRegistry = ThemeRegistry
    val modifier = LocalModifier.current
    // Only the exact query value Horizontal selects a row; a missing or any other value falls back
    // to Vertical, so this preview never reaches the grid branch.
    val orientation =
        if (uri.getQueryParameter("orientation") == "Horizontal") Orientation.Horizontal else Orientation.Vertical
    // Borders are on whenever getParameterBoolean yields null for withBorder.
    val withBorder = uri.getParameterBoolean("withBorder") ?: true
    val chips = listOf(
        AvatarView.Model(
            inactiveDrawableRes = R.drawable.phoenix_ic_snap_rounded,
            size = AvatarView.Size.EXTRA_SMALL,
        )
    )
    val coroutineScope = rememberCoroutineScope()
    // The same MutableState object survives recompositions and is the LaunchedEffect key, so the
    // effect runs once and is not restarted when the value changes.
    val contentCardState = remember { mutableStateOf(ContentCardView.State.LOADING) }
    // Simulates the cards finishing loading after one second.
    LaunchedEffect(contentCardState) {
        if (contentCardState.value == ContentCardView.State.LOADING) {
            // The delay runs in a coroutine of rememberCoroutineScope rather than in the effect
            // itself, so it is tied to the preview's composition instead of the effect.
            coroutineScope.launch {
                delay(1000)
                // Writing the state triggers recomposition, which rebuilds cardModels with state =
                // SUCCESS for every card.
                contentCardState.value = ContentCardView.State.SUCCESS
            }
        }
    }
    // Rebuilt on every recomposition. The url query parameter, when present, replaces the sample
    // image for all five cards. The third and fourth cards omit withBorder and take whatever
    // default ContentCardView.Model declares.
    val cardModels = listOf(
        ContentCardView.Model(
            imageModel = ImageView.Model(
                imageModel = uri.getQueryParameter("url") ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png"
            ),
            style = ContentCardView.Style.LARGE_HORIZONTAL,
            iconModel = IconView.Model(icon = themeRegistry.icon.custom.video_play),
            title = "Aseania Resort",
            subtitle = "Hotel Stays (Sponsored by HPL)",
            state = contentCardState.value,
            withBorder = withBorder,
        ),
        ContentCardView.Model(
            imageModel = ImageView.Model(
                imageModel = uri.getQueryParameter("url") ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png"
            ),
            style = ContentCardView.Style.LARGE_HORIZONTAL,
            title = "Aseania Resort",
            subtitle = "Hotel Stays (Sponsored by HPL)",
            description = null,
            state = contentCardState.value,
            info = "Alex",
            infoValue = "130",
            withBorder = withBorder,
            avatars = chips,
            infoIconModel = IconView.Model(icon = removeRedEyeIcon()),
        ),
        ContentCardView.Model(
            imageModel = ImageView.Model(
                imageModel = uri.getQueryParameter("url") ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png"
            ),
            style = ContentCardView.Style.LARGE_HORIZONTAL,
            title = "Citibank Malaysia",
            subtitle = "500 BIG Points",
            state = contentCardState.value,
        ),
        ContentCardView.Model(
            imageModel = ImageView.Model(
                imageModel = uri.getQueryParameter("url") ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png"
            ),
            style = ContentCardView.Style.LARGE_HORIZONTAL,
            title = "Citibank Malaysia",
            subtitle = "500 BIG Points",
            state = contentCardState.value,
        ),
        ContentCardView.Model(
            imageModel = ImageView.Model(
                imageModel = uri.getQueryParameter("url") ?: "https://static.example/mobile/phoenix/storybook/play-ground/content_card.png"
            ),
            style = ContentCardView.Style.LARGE_HORIZONTAL,
            title = "Citibank Malaysia",
            subtitle = "500 BIG Points",
            withBorder = withBorder,
            state = contentCardState.value,
        )
    )
    // Both headings resolve to the current orientation's name, and both groups render the same
    // models with the same orientation and LocalModifier value.
    Column(modifier = Modifier.padding(8.dp)) {
        TextView(
            text = if (orientation == Orientation.Vertical) "Vertical" else "Horizontal",
            textStyle = themeRegistry.sys.typescale.heading_2.textStyle()
        )
        Spacer(modifier = Modifier.height(4.dp))
        ContentCardHorizontalGroupView(
            modifier = modifier,
            items = cardModels,
            orientation = orientation
        )
        TextView(
            text = if (orientation == Orientation.Horizontal) "Horizontal" else "Vertical",
            textStyle = themeRegistry.sys.typescale.heading_2.textStyle()
        )
        Spacer(modifier = Modifier.height(4.dp))
        ContentCardHorizontalGroupView(
            modifier = modifier,
            items = cardModels,
            orientation = orientation
        )
    }
}
