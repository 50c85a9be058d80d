/*
 * Draws a row of dots for a set of images, where the dot at the selected index is wider and uses
 * the active colour while the others stay narrow and inactive. ImageIndicatorView lays out one
 * private ImageIndicator per index and tells each dot whether it is selected. Each dot animates
 * its own width and colour whenever that flag changes. When colours and shapes are not given, they
 * come from DesignTokens, chosen by Style. The preview reads page count, style and duration from a
 * deeplink and moves the selection on every three seconds.
 */
@file:JvmName("ImageIndicatorViewKt")

package com.lannotix.phoenix.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.toShape
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterInt
import com.lannotix.phoenix.ui.preview.getQueryParameter
import kotlinx.coroutines.delay
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * The shape default depends on isSelected, so the shape switches at once while width and colour
 * tween. The call from ImageIndicatorView never passes shape, so this default is always used from
 * there.
 */
@Composable
private fun ImageIndicator(
    modifier: Modifier,
    style: ImageIndicatorView.Style = ImageIndicatorView.Style.STANDARD,
    isSelected: Boolean = false,
    activeColor: Color = if (style == ImageIndicatorView.Style.STANDARD) {
        DesignTokens.comp.image_indicator_dot.active.container.colour.color()
    } else {
        DesignTokens.comp.image_indicator_dot_reversed.active.container.colour.color()
    },
    inactiveColor: Color = if (style == ImageIndicatorView.Style.STANDARD) {
        DesignTokens.comp.image_indicator_dot.inactive.container.colour.color()
    } else {
        DesignTokens.comp.image_indicator_dot_reversed.inactive.container.colour.color()
    },
    shape: Shape = if (style == ImageIndicatorView.Style.STANDARD) {
        if (isSelected) {
            DesignTokens.comp.image_indicator_dot.active.container.shape.toShape()
        } else {
            DesignTokens.comp.image_indicator_dot.inactive.container.shape.toShape()
        }
    } else {
        if (isSelected) {
            DesignTokens.comp.image_indicator_dot_reversed.active.container.shape.toShape()
        } else {
            DesignTokens.comp.image_indicator_dot_reversed.inactive.container.shape.toShape()
        }
    },
    animationDurationMillis: Int = 300
) {
    // Changing isSelected retargets the animation from the colour shown now, so a quick reselect
    // reverses smoothly. On first composition the dot starts at its target colour without
    // animating.
    val animatedColor = animateColorAsState(
        targetValue = if (isSelected) activeColor else inactiveColor,
        animationSpec = tween(durationMillis = animationDurationMillis),
        label = "",
    )
    // The width and colour tweens both take animationDurationMillis, so they finish together.
    val animatedWidth = animateDpAsState(
        targetValue = if (isSelected) 20.dp else 6.dp,
        animationSpec = tween(durationMillis = animationDurationMillis),
        label = "",
    )
    val width = animatedWidth.value
    // Height stays at 6 dp, so an unselected dot is 6 by 6 dp and the selected one settles at 20
    // by 6 dp.
    Box(
        modifier
            .height(6.dp)
            .width(width)
            .background(
                color = animatedColor.value,
                shape = shape
            )
    )
}

/**
 * A view to indicate the selected image out of the total images
 * to be shown in the ImageIndicatorView
 *
 * @param modifier - modifier
 * @param count - Total image count
 * @param style - style of the [ImageIndicatorView]
 * @param selectedImage - selected image
 * @param activeColor - Color of the selected image
 * @param inactiveColor - Color of the rest of the images
 * @param animationDurationMillis - The duration of the tween animation used when changing the indicator dot
 */
@Composable
@JvmName("ImageIndicatorView")
fun ImageIndicatorView(
    modifier: Modifier = Modifier,
    count: Int,
    style: ImageIndicatorView.Style = ImageIndicatorView.Style.STANDARD,
    selectedImage: Int = 0,
    activeColor: Color = if (style == ImageIndicatorView.Style.STANDARD) {
        DesignTokens.comp.image_indicator_dot.active.container.colour.color()
    } else {
        DesignTokens.comp.image_indicator_dot_reversed.active.container.colour.color()
    },
    inactiveColor: Color = if (style == ImageIndicatorView.Style.STANDARD) {
        DesignTokens.comp.image_indicator_dot.inactive.container.colour.color()
    } else {
        DesignTokens.comp.image_indicator_dot_reversed.inactive.container.colour.color()
    },
    animationDurationMillis: Int = 300,
) {

    // Once the animations settle, five dots with one selected take 20 + 4·6 + 4·4 = 60 dp. If
    // selectedImage is outside 0 until count, no dot is selected and the row takes 5·6 + 4·4 = 46
    // dp.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A count of zero or less gives an empty range, so the Row has no children.
        for (i in 0 until count) {
            // Each dot gets a plain Modifier, so the caller's modifier applies only to the Row.
            ImageIndicator(
                modifier = Modifier,
                style = style,
                isSelected = i == selectedImage,
                activeColor = activeColor,
                inactiveColor = inactiveColor,
                animationDurationMillis = animationDurationMillis
            )
        }
    }
}

@Preview
@Composable
fun ImageIndicatorViewPreview() {
    val deeplink = deeplink(LocalContext.current)
    val modifier = LocalModifier.current
    // When the deeplink gives no pages parameter, five dots are shown.
    val pages = deeplink.getParameterInt("pages") ?: 5
    val (selectedImage, setSelectedImage) = remember { mutableStateOf(0) }
    // The effect is keyed on selectedImage, so each update restarts it with another 3-second wait,
    // and that chain is what repeats. With one page, (0 + 1) % 1 is 0, the state stays the same,
    // the effect is not relaunched and cycling stops.
    LaunchedEffect(selectedImage) {
        delay(3000L) // Wait for 3 seconds before updating
        // The modulo wraps the index back to the first page, e.g. with 5 pages 4 becomes 0.
        // Nothing advances unless pages is positive, as Int modulo by zero throws.
        if (pages > 0) setSelectedImage((selectedImage + 1) % pages) // Cycle through all pages
    }
    // A missing or unknown style value falls back to STANDARD.
    val style = when(deeplink.getQueryParameter("style")) {
        "standard" -> ImageIndicatorView.Style.STANDARD
        "reversed" -> ImageIndicatorView.Style.REVERSED
        else -> ImageIndicatorView.Style.STANDARD
    }
    // The same LocalModifier value is reused on the Column, both views, the Spacer and the Box, so
    // whatever it carries applies to each of them.
    Column(
        modifier = modifier
            .wrapContentSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only this view takes its duration from the deeplink; the one below keeps the default of
        // 300 ms.
        ImageIndicatorView(
            modifier = modifier,
            count = pages,
            style = style,
            selectedImage = selectedImage,
            animationDurationMillis = deeplink.getParameterInt("animationDurationInMillis") ?: 300
        )
        Spacer(
            modifier = modifier.height(20.dp)
        )
        // This second view always uses REVERSED, whatever the style parameter says. It is drawn at
        // the top-left of a 100 dp grey box and shares selectedImage, so both rows move together.
        Box(
            modifier
                .fillMaxWidth()
                .height(100.dp)
                .background(Color.Gray),
            contentAlignment = Alignment.TopStart
        ) {
            ImageIndicatorView(
                modifier = modifier,
                count = pages,
                style = ImageIndicatorView.Style.REVERSED,
                selectedImage = selectedImage
            )
        }
    }
}
