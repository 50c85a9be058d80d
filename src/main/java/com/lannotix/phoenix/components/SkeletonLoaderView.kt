/*
 * Draws a loading placeholder as a Box whose background either pulses between design-token
 * container colours or stays static, and tags it with a view event through the analytics context.
 * Each axis of the loader falls back to defaultSize, and the pulse comes from an infinite
 * transition with a reversing linear tween. The companion's name is passed to tracking for every
 * loader. The preview lays out seven loaders across seven corner tokens, sized from deeplink query
 * parameters.
 */
package com.lannotix.phoenix.components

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.LocalAnalyticsContext
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.trackViewEvent
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterBoolean
import com.lannotix.phoenix.preview.parameterHeight
import com.lannotix.phoenix.preview.parameterSize
import com.lannotix.phoenix.preview.parameterWidth
import com.lannotix.phoenix.models.currentDarkMode
import com.lannotix.phoenix.easing

/**
 * Skeleton loading placeholder.
 */
class SkeletonLoaderView {
    companion object {
        /**
         * Passed to trackViewEvent as the view name for every loader.
         */
        val name = "SkeletonLoaderView"
    }
}

/**
 * Each axis uses its own value or falls back to defaultSize, so width = null, height = 20.dp and
 * defaultSize = 50.dp give a box 50dp wide and 20dp tall. The default modifier already paints
 * containerColor in the given shape and sets that size. A modifier supplied by the caller replaces
 * all of that.
 */
@Composable
@JvmName("SkeletonLoaderView")
fun SkeletonLoaderView(
 width: Dp? = null,
 height: Dp? = null,
 defaultSize: Dp = 50.dp,
 containerColor: Color = DesignTokens.sys.colour.container_low.color(),
 shape: Shape = DesignTokens.sys.shape.corner.extra_small.toShape(),
 playAnimation: Boolean = true,
 modifier: Modifier = Modifier
  .background(containerColor, shape)
  .height(height ?: defaultSize)
  .width(width ?: defaultSize),
) = LocalAnalyticsContext.current.let { context ->
 // While animating, the colour pulses between the low and medium container colours.
 val loaderModifier = if (playAnimation) {
  // The transition is remembered across recompositions, so the pulse keeps its phase instead of
  // starting over each time the function recomposes.
  val loaderTransition = rememberInfiniteTransition(label = "SkeletonLoader")
  // In dark mode the pulse starts from the high container colour rather than the low one.
  // RepeatMode.Reverse runs it forward and back, one extra_long2 tween each way with linear
  // easing.
  val alpha by loaderTransition.animateColor(
   initialValue = if (currentDarkMode) DesignTokens.sys.colour.container_high.color() else DesignTokens.sys.colour.container_low.color(),
   targetValue = DesignTokens.sys.colour.container_medium.color(),
   animationSpec = infiniteRepeatable(
    animation = tween(durationMillis = DesignTokens.sys.motion.duration.extra_long2, easing = easing(DesignTokens.sys.motion.easing.linear)),
    repeatMode = RepeatMode.Reverse,
   ),
   label = "SkeletonLoader",
  )
  // The animated background and size are appended after the incoming modifier, so they still apply
  // when a caller's modifier sets no size. With the default modifier, the animated colour is drawn
  // over the static containerColor, and the size set first takes precedence.
  modifier
   .background(alpha, shape)
   .height(height ?: defaultSize)
   .width(width ?: defaultSize)
 } else {
  // Without animation the modifier is used unchanged, so any colour and size come only from it.
  modifier
 }
 // Tracking wraps whichever modifier was chosen, using the analytics context read at the top of
 // the function.
 Box(modifier = loaderModifier.trackViewEvent(context, SkeletonLoaderView.name, "SkeletonLoader"))
}

@Preview
@Composable
fun SkeletonLoaderViewPreview() = LocalContext.current.deeplink().let { uri ->
 val modifier = LocalModifier.current
 // Each query parameter falls back when absent, to 50 or to true for playAnimation, so a deeplink
 // with no size yields a 50dp default size.
 val size = uri.parameterSize?.toInt() ?: 50
 val playAnimation = uri.getParameterBoolean("playAnimation") ?: true
 val width = uri.parameterWidth?.toInt() ?: 50
 val height = uri.parameterHeight?.toInt() ?: 50
 Column(
  modifier = Modifier.padding(16.dp),
  verticalArrangement = Arrangement.Top,
  horizontalAlignment = Alignment.Start,
 ) {
  // This row always passes width and height, so the size parameter has no effect on these three
  // loaders.
  Row(
   horizontalArrangement = Arrangement.Start,
   verticalAlignment = Alignment.Top,
  ) {
   SkeletonLoaderView(
    width = width.dp,
    height = height.dp,
    playAnimation = playAnimation,
    defaultSize = size.dp,
    shape = DesignTokens.sys.shape.corner.none.toShape(),
   )
   // Padding on an empty Spacer gives it 8dp on each side, so loaders end up 16dp apart.
   Spacer(modifier = Modifier.padding(8.dp))
   SkeletonLoaderView(
    width = width.dp,
    height = height.dp,
    playAnimation = playAnimation,
    defaultSize = size.dp,
    shape = DesignTokens.sys.shape.corner.extra_small.toShape(),
   )
   Spacer(modifier = Modifier.padding(8.dp))
   SkeletonLoaderView(
    width = width.dp,
    height = height.dp,
    playAnimation = playAnimation,
    defaultSize = size.dp,
    shape = DesignTokens.sys.shape.corner.small.toShape(),
   )
  }

  Spacer(modifier = Modifier.padding(8.dp))
  Row(
   horizontalArrangement = Arrangement.Start,
   verticalAlignment = Alignment.Top,
  ) {
   // These rows pass no width or height, so each loader is a square of the size parameter.
   SkeletonLoaderView(
    playAnimation = playAnimation,
    defaultSize = size.dp,
    shape = DesignTokens.sys.shape.corner.medium.toShape(),
   )
   Spacer(modifier = Modifier.padding(8.dp))
   SkeletonLoaderView(
    playAnimation = playAnimation,
    defaultSize = size.dp,
    shape = DesignTokens.sys.shape.corner.large.toShape(),
   )
   Spacer(modifier = Modifier.padding(8.dp))
   SkeletonLoaderView(
    playAnimation = playAnimation,
    defaultSize = size.dp,
    shape = DesignTokens.sys.shape.corner.extra_large.toShape(),
   )
  }

  Spacer(modifier = Modifier.padding(8.dp))
  Row(
   horizontalArrangement = Arrangement.Start,
   verticalAlignment = Alignment.Top,
  ) {
   SkeletonLoaderView(
    playAnimation = playAnimation,
    defaultSize = size.dp,
    shape = DesignTokens.sys.shape.corner.full.toShape(),
   )
  }
 }
}
