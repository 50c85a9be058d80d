/*
 * Lays out a list of content card models as a horizontal row, a vertical column or a fixed-column
 * grid of lazily composed cards, chosen by an Orientation value. ContentCardGroupView branches on
 * the orientation and passes the list and the lazy scope to one private helper per layout, and
 * each helper emits one ContentCardView per model. The preview reads deeplink query parameters to
 * pick the orientation and override sample text and image URLs. It holds one loading state shared
 * by every sample card, which switches to success after a delay, and renders the group under
 * headings.
 */
@file:JvmName("ContentCardGroupViewKt")

package com.lannotix.phoenix.ui.widgets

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
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import tokens.removeRedEyeIcon
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.base.Orientation
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.components.AvatarView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.LabelView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getQueryParameter
import com.lannotix.phoenix.ui.resources.Res
import com.lannotix.phoenix.ui.resources.phoenix_placeholder_circle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Content group view for [ContentCardView] in different layouts.
 *
 * @param orientation the layout orientation of the cards.
 * @param items the list of cards to be shown.
 */
@Composable
fun ContentCardGroupView(
    modifier: Modifier,
    items: List<ContentCardView.Model>,
    orientation: Orientation? = Orientation.Horizontal
) {
    Box {
        // The orientation parameter is nullable, so null, or any value that is not Horizontal,
        // Vertical or a Grid, falls to the empty else branch and leaves the Box with no cards.
        when (orientation) {
            Orientation.Horizontal -> {
                // The caller's modifier goes on the lazy container rather than the outer Box, so
                // size and padding constraints limit the scrolling list itself.
                LazyRow(modifier = modifier) {
                    addRowItems(items, this)
                }
            }

            Orientation.Vertical -> {
                LazyColumn(modifier = modifier) {
                    addColumnItems(items, this)
                }
            }

            is Orientation.Grid -> {
                // The column count comes from orientation.columns. User scrolling is enabled only
                // when the value is a GridVertical, so any other Grid lays out its cells without
                // responding to scroll gestures.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(orientation.columns),
                    userScrollEnabled = orientation is Orientation.GridVertical,
                    modifier = modifier
                ) {
                    addGridItems(items, this)
                }
            }

            else -> {}
        }
    }
}

/**
 * A helper function for adding list of [items] in [Orientation.Horizontal] orientation.
 */
private fun addRowItems(items: List<ContentCardView.Model>, scope: LazyListScope) {
    // Each item emits its card followed by a 4dp-wide spacer in the same item slot, so the gap
    // also follows the last card in the row.
    scope.items(items) { item ->
        ContentCardView(item)
        Spacer(modifier = Modifier.width(4.dp))
    }
}

/**
 * A helper function for adding list of [items] in [Orientation.Vertical] orientation.
 */
private fun addColumnItems(items: List<ContentCardView.Model>, scope: LazyListScope) {
    // As in the row helper, each card is followed by a 4dp-tall spacer inside its own item, so the
    // gap also follows the final card.
    scope.items(items) { item ->
        ContentCardView(item)
        Spacer(modifier = Modifier.height(4.dp))
    }
}

/**
 * A helper function for adding list of [items] in [Orientation.Grid] orientation.
 */
private fun addGridItems(items: List<ContentCardView.Model>, scope: LazyGridScope) {
    // Grid cells get no spacer, so any gap between cards has to come from the card itself or from
    // the modifier.
    scope.items(items) { item ->
        ContentCardView(item)
    }
}

@Preview
@Composable
fun ContentCardGroupViewPreview() {
    // The deeplink's query parameters steer the preview. A missing parameter returns null here and
    // the hard-coded fallback value is used instead.
    val link = deeplink(LocalContext.current)
    val modifier = LocalModifier.current

    val avatars = listOf(
        AvatarView.Model(
            size = AvatarView.Size.EXTRA_SMALL,
            drawableRes = Res.drawable.phoenix_placeholder_circle
        )
    )

    val scope = rememberCoroutineScope()
    // One state holder is shared by all four sample models through contentCardState, so every card
    // starts in LOADING and changes together.
    val state = remember { mutableStateOf(ContentCardView.State.LOADING) }

    // The key is the remembered holder object, which stays the same across recompositions, so this
    // effect runs once when the preview enters composition. After 1000 ms it sets SUCCESS, which
    // recomposes the preview and rebuilds the models with the new state.
    LaunchedEffect(state) {
        if (state.value == ContentCardView.State.LOADING) {
            scope.launch {
                delay(1000)
                state.value = ContentCardView.State.SUCCESS
            }
        }
    }

    // Only the exact string "Horizontal" selects the row layout. An absent parameter or any other
    // value, including other casing, gives Vertical, and the preview never chooses a grid.
    val orientation = if (link.getQueryParameter(param = "orientation") == "Horizontal") {
        Orientation.Horizontal
    } else {
        Orientation.Vertical
    }

    // The four models differ in which optional fields they fill, such as label, value, avatars and
    // icons. A single "url" parameter overrides the image of all of them at once.
    val items = listOf(
        ContentCardView.Model(
            image = ImageView.Model(
                url = link.getQueryParameter(param = "url")
                    ?: "https://static.cdn.example/mobile/phoenix/storybook/play-ground/content_card.png"
            ),
            primaryText = "Palm Cove Retreat",
            secondaryText = "Wed, 14 Jun \t- Sat, 17 Jun (3 nights) Superior Twin (1 room)",
            style = ContentCardView.Style.REGULAR,
            bottomIcon = IconView.Model(icon = ThemeRegistry.icon.custom.video_play),
            contentCardState = state.value,
            isFavourite = true
        ),
        ContentCardView.Model(
            image = ImageView.Model(
                url = link.getQueryParameter(param = "url")
                    ?: "https://static.cdn.example/mobile/phoenix/storybook/play-ground/content_card.png"
            ),
            primaryText = "Brew Co RM 10 Voucher for any drink",
            mainLabel = LabelView.Model(
                text = link.getQueryParameter(param = "mainLabel") ?: "4/5",
                containerColor = ThemeRegistry.sys.colour.sentiment_low.color(),
                textColor = ThemeRegistry.sys.colour.content_reversed.color()
            ),
            labelSupportingText = "(1,223 reviews)",
            value = ContentCardView.Value(
                value = link.getQueryParameter(param = "value") ?: "1,250 pts",
                valueEnding = link.getQueryParameter(param = "valueEnding") ?: "or 125 pts + RM 121.21"
            ),
            style = ContentCardView.Style.REGULAR,
            contentCardState = state.value
        ),
        ContentCardView.Model(
            image = ImageView.Model(
                url = link.getQueryParameter(param = "url")
                    ?: "https://static.cdn.example/mobile/phoenix/storybook/play-ground/content_card.png"
            ),
            primaryText = "Example Lender",
            tertiaryText2 = "130",
            secondaryText = "Hotel Stays (Sponsored by Example Holdings)",
            style = ContentCardView.Style.REGULAR,
            value = null,
            tertiaryAvatar = avatars,
            isFavourite = true,
            tertiaryIcon = IconView.Model(icon = removeRedEyeIcon()),
            contentCardState = state.value,
            tertiaryText = "Sim",
        ),
        ContentCardView.Model(
            image = ImageView.Model(
                url = link.getQueryParameter(param = "url")
                    ?: "https://static.cdn.example/mobile/phoenix/storybook/play-ground/content_card.png"
            ),
            primaryText = "Example Lender",
            secondaryText = "7,500 Rewards Points = 500 Club Points",
            style = ContentCardView.Style.REGULAR,
            contentCardState = state.value
        )
    )

    // Because orientation here is only Horizontal or Vertical, both headings resolve to the same
    // word. For example, Vertical yields "Vertical" from either expression.
    Column(modifier = Modifier.padding(8.dp)) {
        TextView(
            text = if (orientation == Orientation.Vertical) "Vertical" else "Horizontal",
            style = ThemeRegistry.sys.typescale.heading_2.textStyle()
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Both groups receive the same modifier from LocalModifier, the same items and the same
        // orientation, so the two sections show identical layouts.
        ContentCardGroupView(modifier = modifier, items = items, orientation = orientation)
        TextView(
            text = if (orientation == Orientation.Horizontal) "Horizontal" else "Vertical",
            style = ThemeRegistry.sys.typescale.heading_2.textStyle()
        )
        Spacer(modifier = Modifier.height(4.dp))
        ContentCardGroupView(modifier = modifier, items = items, orientation = orientation)
    }
}
