package com.lannotix.phoenix.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.toShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.lannotix.phoenix.LocalAnalyticsContext
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterInt
import com.lannotix.phoenix.trackViewEvent
import kotlinx.coroutines.delay

class ImageIndicatorView {
  companion object {
    const val name: String = "ImageIndicatorView"
    /**
     * Composable Image Indicator
     *
     * @param style Indicator style Variant to be used [ImageIndicatorView.Style]
     * @param selected Indicator selected or not
     * @param activeColor Indicator color on selected state
     * @param inactiveColor Indicator color on non-selected state
     * @param shape Indicator shape
     * @param animationDurationMillis Indicator State changing animation duration
     */
    @Composable
    fun ImageIndicator(
      modifier: Modifier,
      style: Style = Style.STANDARD,
      selected: Boolean = false,
      activeColor: Color =
        if (style == Style.STANDARD) {
          // Kotlin defaults can read earlier parameters, so style chooses the token set. A color
          // passed in explicitly ignores style.
          ThemeRegistry.comp.image_indicator_dot.active.container.colour.color()
        } else {
          ThemeRegistry.comp.image_indicator_dot_reversed.active.container.colour.color()
        },
      inactiveColor: Color =
        if (style == Style.STANDARD) {
          ThemeRegistry.comp.image_indicator_dot.inactive.container.colour.color()
        } else {
          ThemeRegistry.comp.image_indicator_dot_reversed.inactive.container.colour.color()
        },
      shape: Shape =
        if (style == Style.STANDARD) {
          // The shape is picked from selected on each call, so it switches at once rather than
          // animating.
          if (selected) {
            toShape(ThemeRegistry.comp.image_indicator_dot.active.container.shape)
          } else {
            toShape(ThemeRegistry.comp.image_indicator_dot.inactive.container.shape)
          }
        } else {
          if (selected) {
            toShape(ThemeRegistry.comp.image_indicator_dot_reversed.active.container.shape)
          } else {
            toShape(ThemeRegistry.comp.image_indicator_dot_reversed.inactive.container.shape)
          }
        },
      animationDurationMillis: Int = 300,
    ) {

      // Color fades over animationDurationMillis, 300 ms by default.
      val color by
        androidx.compose.animation.animateColorAsState(
          if (selected) activeColor else inactiveColor,
          tween(animationDurationMillis),
          label = "",
        )
      // Width uses the default animation spec rather than animationDurationMillis, so it can
      // finish at a different time than the color. Height stays 6.dp, so an unselected indicator
      // is a 6x6 dot and a selected one is a 20x6 bar.
      val width by animateDpAsState(if (selected) 20.dp else 6.dp, label = "")
      Box(
        modifier =
          modifier
            .height(6.dp)
            .width(width)
            .background(color = color, shape = shape)
      )
    }
  }

  /**
   * Any style other than STANDARD reads the image_indicator_dot_reversed tokens.
   */
  enum class Style {
    STANDARD,
    REVERSED,
  }
}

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
@JvmName("ImageIndicatorView")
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
                viewName = "ImageIndicatorView",
                lob = style.name,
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
                selected = index == selectedIndex,
                activeColor = activeColor,
                inactiveColor = inactiveColor,
                animationDurationMillis = animationDurationInMillis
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
        // step. The modulo wraps the index, e.g. with 5 pages 4 becomes 0. Nothing advances unless
        // the pages value is positive, because Int modulo by zero throws ArithmeticException.
        if (numberOfImages > 0) setSelectedImage((selectedImage + 1) % numberOfImages)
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
