package com.lannotix.phoenix.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.LocalAnalyticsContext
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterInt
import com.lannotix.phoenix.trackViewEvent
import kotlinx.coroutines.delay

/**
 * A view-style [ImageIndicatorView] component that shows a row of indicator dots.
 * Each indicator represents one "page" or item in a carousel/pager context.
 *
 * ### Parameters
 * @param count The total number of indicators to display.
 * @param modifier Standard compose [Modifier] for layout, e.g. padding, alignment, offset.
 * @param style The visual style of the indicators, standard or reversed.
 * @param selectedIndex The index of the currently selected or focused page. This indicator
 *   is visually highlighted.
 * @param activeColor The indicator [androidx.compose.ui.graphics.Color] for the selected indicator.
 * @param inactiveColor The indicator [androidx.compose.ui.graphics.Color] for unselected indicators.
 * @param animationDurationInMillis The animation duration in milliseconds for indicator transitions.
 *
 * ### Usage Example
 * ```
 * ImageIndicatorView(
 *     modifier = Modifier.padding(8.dp),
 *     count = 5,
 *     selectedIndex = pagerState.currentPage
 * )
 * ```
 *
 * This snippet creates a horizontal row of 5 indicators,
 * highlighting the page at [selectedIndex] with [activeColor].
 */
@Composable
fun ImageIndicatorView(
    count: Int,
    modifier: Modifier = Modifier,
    style: ImageIndicatorView.Style = ImageIndicatorView.Style.STANDARD,
    selectedIndex: Int = 0,
    activeColor: Color = if (style == ImageIndicatorView.Style.STANDARD) ThemeRegistry.comp.image_indicator_dot.active.container.colour.color() else ThemeRegistry.comp.image_indicator_dot_reversed.active.container.colour.color(),
    inactiveColor: Color = if (style == ImageIndicatorView.Style.STANDARD) ThemeRegistry.comp.image_indicator_dot.inactive.container.colour.color() else ThemeRegistry.comp.image_indicator_dot_reversed.inactive.container.colour.color(),
    animationDurationInMillis: Int = 300
) {
    // The view event is tagged with style.name, so the category reads STANDARD or REVERSED.
    val analyticsContext = LocalAnalyticsContext.current
    Row(
        modifier = modifier
            .trackViewEvent(
                analyticsContext,
                componentType = "ImageIndicatorView",
                categoryName = style.name,
            ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A count of zero or less draws no dots, and a selectedIndex outside 0 until count leaves
        // every dot unselected.
        for (index in 0 until count) {
            // This passes a fresh Modifier, so the caller's modifier applies only to the
            // surrounding Row, not to each dot.
            ImageIndicatorView.ImageIndicator(
                modifier = Modifier,
                style = style,
                isSelected = index == selectedIndex,
                activeColor = activeColor,
                inactiveColor = inactiveColor,
                animationDurationInMillis = animationDurationInMillis
            )
        }
    }
}

@Preview(showSystemUi = true)
@Composable
@Suppress("unused")
fun ImageIndicatorViewPreview() {
    val deeplink = LocalContext.current.deeplink()
    val modifier = LocalModifier.current
    val numberOfImages = deeplink.getParameterInt("pages") ?: 5
    val (selectedImage, setSelectedImage) = remember { mutableStateOf(0) }

    // Advances the selected indicator every 3 seconds, wrapping around
    LaunchedEffect(selectedImage) {
        delay(3000)
        // The effect is keyed on selectedImage, so each change restarts it and chains the next
        // step. The modulo wraps the index, e.g. with 5 pages 4 becomes 0. The pages value must be
        // positive, because Int modulo by zero throws ArithmeticException.
        setSelectedImage((selectedImage + 1) % numberOfImages)
    }

    // Any other style value, including a missing one, falls back to STANDARD.
    val style =
        when (deeplink.getQueryParameter("style")) {
            "reversed" -> ImageIndicatorView.Style.REVERSED
            else -> ImageIndicatorView.Style.STANDARD
        }

    Column(
        modifier = modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ImageIndicatorView(
            count = numberOfImages,
            modifier = modifier,
            selectedIndex = selectedImage,
            style = style,
            animationDurationInMillis = deeplink.getParameterInt("animationDurationInMillis") ?: 300
        )
        // The same LocalModifier value is reused on every child, so whatever it carries is applied
        // to each of them again.
        Spacer(modifier = modifier.height(20.dp))
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(100.dp)
                .background(color = Color.Gray)
        ) {
            // No duration is passed here, so this reversed row animates with the default 300 ms
            // whatever the deeplink says.
            ImageIndicatorView(
                modifier = modifier,
                count = numberOfImages,
                selectedIndex = selectedImage,
                style = ImageIndicatorView.Style.REVERSED
            )
        }
    }
}
