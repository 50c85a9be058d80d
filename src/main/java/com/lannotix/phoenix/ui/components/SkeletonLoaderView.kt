/*
 * Draws an empty placeholder box for content that is still loading, whose background can pulse
 * forever between two container colours from the design tokens. SkeletonLoaderView takes a
 * modifier whose default already paints a static background and fixes the box size; when animation
 * is on, it chains an animated background and the same size on top of that modifier. The preview
 * reads size, width, height and the animation flag from the preview deeplink, and lays out loaders
 * in every corner shape the tokens provide.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import callbacks.invokeWithDarkTheme
import colours.containerLowColor
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.easing
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterBoolean
import com.lannotix.phoenix.ui.preview.getParameterHeight
import com.lannotix.phoenix.ui.preview.getParameterSize
import com.lannotix.phoenix.ui.preview.getParameterWidth
import com.lannotix.phoenix.ui.toShape
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Empty class; the composable below is a top-level function and does not reference it.
 */
class SkeletonLoaderView

/**
 * SkeletonLoaderView is a composable function that displays a skeleton loading view.
 *
 * @param minWidth - The minimum width of the SkeletonLoaderView.
 * @param minHeight - The minimum height of the SkeletonLoaderView.
 * @param size - The size of the SkeletonLoaderView.
 * @param backgroundColor - The background color of the SkeletonLoaderView.
 * @param shape - The shape of the SkeletonLoaderView.
 * @param playAnimation - Whether the animation should play or not.
 * @param modifier - The modifier to be applied to the SkeletonLoaderView.
 */
@Composable
@JvmName("SkeletonLoaderView")
fun SkeletonLoaderView(
    minWidth: Dp? = null,
    minHeight: Dp? = null,
    size: Dp = 50.dp,
    backgroundColor: Color = DesignTokens.containerLowColor,
    shape: Shape = DesignTokens.sys.shape.corner.extra_small.toShape(),
    playAnimation: Boolean = true,
    modifier: Modifier = Modifier
        .background(color = backgroundColor, shape = shape)
        .height(minHeight ?: size)
        .width(minWidth ?: size),
) {
    // When playAnimation is false the given modifier is used unchanged, so a caller who passes a
    // modifier without a background gets a box with no fill.
    val appliedModifier = if (playAnimation) {
        val infiniteTransition = rememberInfiniteTransition("SkeletonLoader")
        val designToken = DesignTokens

        // Picks container_high in dark theme and containerLowColor otherwise; this value is the
        // animation's initialValue, so each cycle starts and ends here.
        val containerColorEnd =
            if (invokeWithDarkTheme(designToken.isInDarkTheme)) designToken.sys.colour.container_high.color() else designToken.containerLowColor

        // Moves linearly to container_medium over extra_long2 milliseconds, then Reverse plays it
        // back, so one full pulse takes twice that duration. The delegated value is the current
        // colour, and reading it recomposes on every animation frame.
        val column by infiniteTransition.animateColor(
            initialValue = containerColorEnd,
            targetValue = designToken.sys.colour.container_medium.color(),
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = designToken.sys.motion.duration.extra_long2,
                    easing = designToken.sys.motion.easing.linear.easing(),
                ),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "SkeletonLoader",
        )

        // The animated background is drawn over any background already in the modifier, so it
        // covers the default static fill. Height and width are applied again so that a caller
        // modifier with no size still gets minHeight ?: size, for example 50dp tall when minHeight
        // is null and size is 50. If the modifier already fixed a size, that outer constraint
        // takes precedence.
        modifier.background(color = column, shape = shape).height(minHeight ?: size)
            .width(minWidth ?: size)
    } else {
        modifier
    }

    // The Box has no content, so its size comes only from the modifier.
    Box(modifier = appliedModifier)
}

@Preview
@Composable
fun SkeletonLoaderViewPreview() {
    // Each preview parameter falls back to 50, or to true for playAnimation, when the deeplink
    // does not supply it.
    val previewDeeplink = LocalContext.current.deeplink()
    val localModifier = LocalModifier.current
    val size: Int = previewDeeplink.getParameterSize() ?: 50
    val playAnimation: Boolean = previewDeeplink.getParameterBoolean("playAnimation") ?: true
    val minWidth: Int = previewDeeplink.getParameterWidth() ?: 50
    val minHeight: Int = previewDeeplink.getParameterHeight() ?: 50
    val designTokens = DesignTokens

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This row passes minWidth and minHeight, so those values set the box size instead of
            // size. With width 80 and size 50, the box is 80dp wide.
            SkeletonLoaderView(
                minWidth = minWidth.dp,
                minHeight = minHeight.dp,
                size = size.dp,
                shape = designTokens.sys.shape.corner.none.toShape(),
                playAnimation = playAnimation,
            )
            // A Spacer with only padding has zero content size, so 8dp on each side leaves a 16dp
            // gap.
            Spacer(modifier = Modifier.padding(8.dp))
            SkeletonLoaderView(
                minWidth = minWidth.dp,
                minHeight = minHeight.dp,
                size = size.dp,
                shape = designTokens.sys.shape.corner.extra_small.toShape(),
                playAnimation = playAnimation,
            )
            Spacer(modifier = Modifier.padding(8.dp))
            SkeletonLoaderView(
                minWidth = minWidth.dp,
                minHeight = minHeight.dp,
                size = size.dp,
                shape = designTokens.sys.shape.corner.small.toShape(),
                playAnimation = playAnimation,
            )
        }
        Spacer(modifier = Modifier.padding(8.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Without min values, height and width both fall back to size, so every box in this
            // row is a square.
            SkeletonLoaderView(
                size = size.dp,
                shape = designTokens.sys.shape.corner.medium.toShape(),
                playAnimation = playAnimation,
            )
            Spacer(modifier = Modifier.padding(8.dp))
            SkeletonLoaderView(
                size = size.dp,
                shape = designTokens.sys.shape.corner.large.toShape(),
                playAnimation = playAnimation,
            )
            Spacer(modifier = Modifier.padding(8.dp))
            SkeletonLoaderView(
                size = size.dp,
                shape = designTokens.sys.shape.corner.extra_large.toShape(),
                playAnimation = playAnimation,
            )
        }

        Spacer(modifier = Modifier.padding(8.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The full corner shape is placed alone in the last row, with the same size and
            // animation flag as the others.
            SkeletonLoaderView(
                size = size.dp,
                shape = designTokens.sys.shape.corner.full.toShape(),
                playAnimation = playAnimation,
            )
        }
    }
}
