/*
 * Lays out a list of content card models in a lazy row, a lazy column or a fixed-row horizontal
 * grid, chosen by the orientation argument. Each cell is drawn by ContentCardHorizontalView and
 * followed by a 4dp spacer. Three private helpers fill the lazy scope for each layout. The preview
 * reads orientation and border flags from the deeplink and builds five large horizontal cards.
 * These share a loading state that switches to success after one second, and the group is rendered
 * twice under headings.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.base.Orientation
import com.lannotix.phoenix.ui.components.AvatarView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterBoolean
import com.lannotix.phoenix.ui.preview.getQueryParameter
import com.lannotix.phoenix.ui.resources.Res
import com.lannotix.phoenix.ui.resources.phoenix_placeholder_circle
import tokens.removeRedEyeIcon
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Has no members; the composable function of the same name below does the work.
 */
class ContentCardHorizontalGroupView

/**
 * Content card group view
 * Supports carousel and grid
 */
@Composable
fun ContentCardHorizontalGroupView(
    modifier: Modifier = Modifier,
    items: List<ContentCardView.Model>,
    orientation: Orientation? = Orientation.Horizontal
) {
    Box(contentAlignment = Alignment.TopStart) {
        // The when has no else branch, so a null orientation, or any kind other than the three
        // matched here, leaves the Box empty.
        when {
            orientation == Orientation.Horizontal ->
                LazyRow(modifier = modifier) { populateLazyRow(items, this) }
            orientation == Orientation.Vertical ->
                LazyColumn(modifier = modifier) { populateLazyColumn(items, this) }
            // The type check smart-casts orientation so its rows count can be read; for example,
            // rows = 2 gives a grid two cards tall that scrolls sideways.
            orientation is Orientation.GridHorizontal ->
                LazyHorizontalGrid(
                    modifier = modifier,
                    rows = GridCells.Fixed(orientation.rows)
                ) { populateLazyGrid(items, this) }
        }
    }
}

/**
 * Each of the items.size slots looks up its model by index and emits the card, then a 4dp
 * horizontal spacer. An empty list adds no slots.
 */
private fun populateLazyRow(items: List<ContentCardView.Model>, lazyListScope: LazyListScope) {
    lazyListScope.items(
        count = items.size,
        itemContent = { index ->
            ContentCardHorizontalView(items[index])
            Spacer(Modifier.width(4.dp))
        }
    )
}

/**
 * Works like the row helper, but the trailing spacer is 4dp tall.
 */
private fun populateLazyColumn(items: List<ContentCardView.Model>, lazyListScope: LazyListScope) {
    lazyListScope.items(
        count = items.size,
        itemContent = { index ->
            ContentCardHorizontalView(items[index])
            Spacer(Modifier.height(4.dp))
        }
    )
}

/**
 * The two nulls are passed by position as the key and span arguments, so cells get default keys
 * and a single-cell span. The spacer is 4dp wide.
 */
private fun populateLazyGrid(items: List<ContentCardView.Model>, lazyGridScope: LazyGridScope) {
    lazyGridScope.items(
        items.size,
        null,
        null,
        itemContent = { index ->
            ContentCardHorizontalView(items[index])
            Spacer(Modifier.width(4.dp))
        }
    )
}

@Preview
@Composable
fun ContentCardHorizontalGroupViewPreview() {
    val currentContext = LocalContext.current
    val uri = currentContext.deeplink()
    val modifier: Modifier = LocalModifier.current
    // Only an exact "Horizontal" query value selects the horizontal layout. A missing or different
    // value falls back to Vertical, so the preview never shows the grid layout.
    val base = if (uri.getQueryParameter("orientation") == "Horizontal") {
        Orientation.Horizontal
    } else {
        Orientation.Vertical
    }
    // This is null when the parameter is absent. The cards that pass it turn null into true, while
    // the third and fourth cards leave withBorder unset.
    val borderVisibility = uri.getParameterBoolean("withBorder")
    val avatars = listOf(
        AvatarView.Model(
            drawableRes = Res.drawable.phoenix_placeholder_circle,
            size = AvatarView.Size.EXTRA_SMALL
        )
    )
    val coroutineScope = rememberCoroutineScope()
    // The state object is remembered, so its value survives recompositions, and the cards built
    // below read the current value each time.
    val uiState = remember { mutableStateOf(ContentCardView.State.LOADING) }

    // Keyed on the remembered state object rather than its value, so the effect starts once. It
    // launches a coroutine that flips LOADING to SUCCESS after 1000 ms, which recomposes the
    // preview with loaded cards.
    LaunchedEffect(uiState) {
        if (uiState.value == ContentCardView.State.LOADING) {
            coroutineScope.launch {
                delay(1000)
                uiState.value = ContentCardView.State.SUCCESS
            }
        }
    }
    // The image URL comes from the url query parameter, with a fixed fallback; bgUrl below follows
    // the same rule.
    val playBtn = ImageView.Model(
        url = "${uri.getQueryParameter("url")
            ?: "https://static.stgairasia.com/mobile/phoenix/storybook/play-ground/content_card.png"}"
    )
    val videoIcon: IconView.Model = IconView.Model(icon = ThemeRegistry.icon.custom.video_play)
    val bgUrl =
        "${uri.getQueryParameter("url")
            ?: "https://static.stgairasia.com/mobile/phoenix/storybook/play-ground/content_card.png"
        }"
    val eyeIcon: IconView.Model = IconView.Model(icon = removeRedEyeIcon())
    val cStyle = ContentCardView.Style.LARGE_HORIZONTAL
    val headerText = "Aseania Resort"
    val supportingText = "Hotel Stays (Sponsored by HPL)"
    val chip1 = "Sim"
    val chip2 = "130"

    // All five cards share the LARGE_HORIZONTAL style and the current uiState value. The first
    // adds a bottom icon, and the second adds the tertiary texts, icon and avatar.
    val items = listOf(
        ContentCardView.Model(
            image = playBtn,
            primaryText = headerText,
            secondaryText = supportingText,
            bottomIcon = videoIcon,
            style = cStyle,
            contentCardState = uiState.value,
            withBorder = borderVisibility ?: true
        ),
        ContentCardView.Model(
            image = ImageView.Model(url = bgUrl),
            primaryText = headerText,
            secondaryText = supportingText,
            tertiaryText = chip1,
            tertiaryText2 = chip2,
            tertiaryIcon = eyeIcon,
            tertiaryAvatar = avatars,
            style = cStyle,
            contentCardState = uiState.value,
            withBorder = borderVisibility ?: true
        ),
        ContentCardView.Model(
            image = ImageView.Model(url = bgUrl),
            primaryText = "Citibank Malaysia",
            secondaryText = "500 BIG Points",
            style = cStyle,
            contentCardState = uiState.value
        ),
        ContentCardView.Model(
            image = ImageView.Model(url = bgUrl),
            primaryText = "Citibank Malaysia",
            secondaryText = "500 BIG Points",
            style = cStyle,
            contentCardState = uiState.value
        ),
        ContentCardView.Model(
            image = ImageView.Model(url = bgUrl),
            primaryText = "Citibank Malaysia",
            secondaryText = "500 BIG Points",
            style = cStyle,
            contentCardState = uiState.value,
            withBorder = borderVisibility ?: true
        ),
    )
    val typeScale = ThemeRegistry
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // base is only ever Vertical or Horizontal, so this heading names it directly.
        val orientation = if (base == Orientation.Vertical) "Vertical" else "Horizontal"
        TextView(
            text = orientation,
            style = textStyle(typeScale.sys.typescale.heading_2)
        )
        Spacer(Modifier.height(4.dp))

        ContentCardHorizontalGroupView(
            modifier = modifier,
            items = items,
            orientation = base
        )

        // For the same base this gives the same text as the first heading, and the second group
        // below gets the same items and orientation.
        val motherBase = if (base == Orientation.Horizontal) "Horizontal" else "Vertical"
        TextView(
            text = motherBase,
            style = textStyle(typeScale.sys.typescale.heading_2)
        )
        Spacer(Modifier.height(4.dp))
        ContentCardHorizontalGroupView(
            modifier = modifier,
            items = items,
            orientation = base
        )
    }
}
