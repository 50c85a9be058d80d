/*
 * Draws a switch whose thumb can be tapped or dragged. A swipeable state holds the thumb's pixel
 * offset between two anchors: 0 for unchecked and the thumb path length for checked. SwitchImpl
 * paints the track and places the thumb at that offset. rememberSwipeableStateFor keeps the swipe
 * state and the caller's checked value in step: it animates when the caller changes the value and
 * reports back when a drag settles on the other anchor. Track and thumb outlines come from the
 * design tokens.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.indication
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.SwipeableState
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.swipeable
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalLayoutDirection
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import kotlin.math.roundToInt
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Groups the component's name string and its Model; the composables of the same name do the
 * drawing.
 */
class ToggleView {
    companion object {
        val name = "ToggleView"
    }

    /**
     * Holds the main overload's parameters except colours and interaction source, which keep their
     * defaults when the switch is built from a Model.
     */
    data class Model(
        val checked: Boolean,
        val modifier: Modifier = Modifier,
        val enabled: Boolean = true,
        val onCheckedChange: ((Boolean) -> Unit)?
    )
}

val TrackWidth: Dp = 34.dp
val TrackStrokeWidth: Dp = 14.dp
val ThumbDiameter: Dp = 20.dp
private val ThumbRippleRadius = 24.dp
private val DefaultSwitchPadding = 2.dp
/**
 * The drawn switch is 34 by 20 dp: the track length by the thumb diameter.
 */
private val SwitchWidth = TrackWidth
private val SwitchHeight = ThumbDiameter
/**
 * The distance the thumb travels, 34 - 20 = 14 dp; converted to pixels it becomes the checked
 * anchor.
 */
private val ThumbPathLength = (SwitchWidth - SwitchHeight)
/**
 * Duration of the snap animation when the thumb settles on an anchor or follows a new checked
 * value.
 */
private val AnimationSpec = TweenSpec<Float>(durationMillis = 100)
private val ThumbDefaultElevation = 1.dp
/**
 * Used while any press or drag is in progress; otherwise the thumb sits at 1 dp.
 */
private val ThumbPressedElevation = 6.dp

/**
 * A null onCheckedChange makes the switch display-only: no toggleable modifier, no minimum touch
 * size, and swipe disabled. Null colors fall back to SwitchDefaults.colors() when SwitchImpl is
 * called.
 */
@Composable
fun ToggleView(
  checked: Boolean,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  colors: SwitchColors? = SwitchDefaults.colors(
    checkedThumbColor = DesignTokens.comp.toggle.selected.knot_container.colour.color(),
    checkedTrackColor = DesignTokens.comp.toggle.selected.track_container.colour.color(),
    checkedTrackAlpha = DesignTokens.comp.toggle.selected.track_container.colour.alpha,
    uncheckedThumbColor = DesignTokens.comp.toggle.knot_container.colour.color(),
    uncheckedTrackColor = DesignTokens.comp.toggle.track_container.colour.color(),
    uncheckedTrackAlpha = DesignTokens.comp.toggle.track_container.colour.alpha,
    disabledCheckedThumbColor = DesignTokens.comp.toggle.selected_disabled.knot_container.colour.color(),
    disabledCheckedTrackColor = DesignTokens.comp.toggle.selected_disabled.track_container.colour.color(),
    disabledUncheckedThumbColor = DesignTokens.comp.toggle.disabled.knot_container.colour.color(),
    disabledUncheckedTrackColor = DesignTokens.comp.toggle.disabled.track_container.colour.color()
  ),
  onCheckedChange: ((Boolean) -> Unit)? = null
) {
  // [minBound, maxBound] mapped to [0, thumbPathPx]
  val thumbPathPx = with(LocalDensity.current) { ThumbPathLength.toPx() }
  // The empty lambda lets the helper be called even when there is no listener.
  val state = rememberSwipeableStateFor(
    checked,
    onCheckedChange ?: {},
    AnimationSpec,
  )
  // Passed as reverseDirection so the sense of a horizontal drag flips in right-to-left layouts.
  val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
  // indication is null here because the ripple is drawn on the thumb in SwitchImpl, from the same
  // interactionSource.
  val toggleableModifier =
    if (onCheckedChange != null) {
      Modifier.toggleable(
        value = checked,
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        role = Role.Switch,
        onValueChange = onCheckedChange
      )
    } else {
      Modifier
    }
  // The touch-size, toggle and swipe modifiers come before padding and requiredSize, so they act
  // on the outer box while the drawn switch stays 34 by 20 dp, centred, inside 2 dp padding. At
  // density 2, thumbPathPx is 28, so a drag released past 14 px (FractionalThreshold 0.5) settles
  // on checked.
  Box(
    modifier
      .then(if (onCheckedChange != null) Modifier.minimumInteractiveComponentSize() else Modifier)
      .then(toggleableModifier)
      .swipeable(
        state = state,
        anchors = mapOf(0f to false, thumbPathPx to true),
        thresholds = { _, _ -> FractionalThreshold(0.5f) },
        orientation = Orientation.Horizontal,
        enabled = enabled && onCheckedChange != null,
        reverseDirection = isRtl,
        interactionSource = interactionSource
      )
      .wrapContentSize(Alignment.Center)
      .padding(DefaultSwitchPadding)
      .requiredSize(SwitchWidth, SwitchHeight),
    contentAlignment = Alignment.TopStart
  ) {
    // state.offset is passed as a State so the thumb position is read inside the offset lambda at
    // layout time rather than during composition.
    SwitchImpl(checked, enabled, colors ?: SwitchDefaults.colors(), state.offset, interactionSource)
  }
}

/**
 * Unpacks a Model into the main overload.
 */
@Composable
fun ToggleView(
  model: ToggleView.Model
) {
  ToggleView(
    checked = model.checked,
    modifier = model.modifier,
    enabled = model.enabled,
    onCheckedChange = model.onCheckedChange
  )
}


/**
 * Raises the thumb while a press or drag is active, draws the track on a canvas filling the box,
 * then places the thumb circle at thumbValue.
 */
@Composable
internal fun BoxScope.SwitchImpl(
  checked: Boolean,
  enabled: Boolean,
  colors: SwitchColors,
  thumbValue: State<Float>,
  interaction: InteractionSource
) {
  // Each Press or drag Start is added and removed again on its matching Release, Cancel or Stop,
  // so a non-empty list means a touch or drag is still in progress.
  val interactions: SnapshotStateList<Interaction> = remember { mutableStateListOf() }
  // Keyed on the interaction source, so passing a new source restarts collection; the remembered
  // list itself survives the restart.
  LaunchedEffect(interaction) {
    interaction.interactions.collect { interaction ->
      when (interaction) {
        is PressInteraction.Press -> interactions.add(interaction)
        is PressInteraction.Release -> interactions.remove(interaction.press)
        is PressInteraction.Cancel -> interactions.remove(interaction.press)
        is DragInteraction.Start -> interactions.add(interaction)
        is DragInteraction.Stop -> interactions.remove(interaction.start)
        is DragInteraction.Cancel -> interactions.remove(interaction.start)
      }
    }
  }
  val elevation = if (interactions.isNotEmpty()) ThumbPressedElevation else ThumbDefaultElevation
  val trackColor = colors.trackColor(enabled, checked)
  // Enabled or disabled, checked or not, picks one of four track outline tokens.
  val trackOutlineColor = when {
    enabled -> color((if (checked) DesignTokens.comp.toggle.selected.track_outline else DesignTokens.comp.toggle.track_outline).colour)
    else -> color((if (checked) DesignTokens.comp.toggle.selected_disabled else DesignTokens.comp.toggle.disabled).track_outline.colour)
  }
  Canvas(
    Modifier
      .align(Alignment.Center)
      .fillMaxSize()
  ) {
    drawTrack(
      trackColor = trackColor.value,
      trackOutlineColor = trackOutlineColor,
      trackWidth = TrackWidth.toPx(),
      strokeWidth = TrackStrokeWidth.toPx()
    )
  }
  val thumbColor = colors.thumbColor(enabled, checked)
  val elevationOverlay = LocalElevationOverlay.current
  val absoluteElevation = LocalAbsoluteElevation.current + elevation
  // The elevation overlay is applied only when the thumb colour equals the theme surface and an
  // overlay is provided. Since absolute elevation includes the thumb's own elevation, pressing
  // changes the tint.
  val color =
    if (thumbColor.value == MaterialTheme.colors.surface && elevationOverlay != null) {
      elevationOverlay.apply(thumbColor.value, absoluteElevation)
    } else {
      thumbColor.value
    }
  // At density 2 the thumb's x is 0 - 4 = -4 px when unchecked and 28 + 4 = 32 px when checked.
  // The shadow comes before the background and the border after it, all clipped to the same
  // circle.
  Spacer(
    Modifier
      .align(Alignment.CenterStart)
      .offset {
        // nudge the thumb 4px further towards the side it rests on
        IntOffset(
          x = thumbValue.value.roundToInt() + if (checked) { +4 } else { -4 },
          y = 0
        )
      }
      .indication(
        interactionSource = interaction,
        indication = ripple(bounded = false, radius = ThumbRippleRadius)
      )
      .requiredSize(ThumbDiameter)
      .shadow(
        elevation = elevation,
        shape = CircleShape,
        clip = false
      )
      .background(
        color = color,
        shape = CircleShape
      )
      .border(
        border = BorderStroke(1.dp, if (enabled) {
          // The knot outline uses the same four-way token choice as the track outline.
          color((if (checked) DesignTokens.comp.toggle.selected.knot_outline else DesignTokens.comp.toggle.knot_outline).colour)
        } else {
          color((if (checked) DesignTokens.comp.toggle.selected_disabled else DesignTokens.comp.toggle.disabled).knot_outline.colour)
        }),
        shape = CircleShape
      )
  )

}


private fun DrawScope.drawTrack(
  trackColor: Color,
  trackOutlineColor: Color,
  trackWidth: Float,
  strokeWidth: Float
) {
  // Both lines run from strokeRadius to trackWidth - strokeRadius so the round caps reach exactly
  // 0 and trackWidth. With a 14 dp stroke the segment spans 7 to 27 dp and the caps cover 0 to 34
  // dp. The outline is 5 px wider, leaving 2.5 px visible on each side.
  val strokeRadius = strokeWidth / 2
  // outline is drawn as a slightly wider line underneath the track
  drawLine(
    color = trackOutlineColor,
            start = Offset(strokeRadius, center.y),
            end = Offset(trackWidth - strokeRadius, center.y),
            strokeWidth = strokeWidth + 5,
            cap = StrokeCap.Round
        )
  drawLine(
    color = trackColor,
    start = Offset(strokeRadius, center.y),
    end = Offset(trackWidth - strokeRadius, center.y),
    strokeWidth = strokeWidth,
    cap = StrokeCap.Round
  )
}

/**
 * Four switches share one checked state: an enabled and a disabled switch showing it directly, and
 * an enabled and a disabled switch showing its inverse.
 */
@Preview
@Composable
fun ToggleViewPreview() {
  deeplink(LocalContext.current)
  val modifier = LocalModifier.current
  var checked by remember { mutableStateOf(true) }
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    ToggleView(
      checked = checked,
      enabled = true,
    ) {
      checked = it
    }
    ToggleView(
      checked = checked,
      enabled = false,
    ) {
      checked = it
    }
    ToggleView(
      checked = !checked,
      enabled = true,
    ) {
      // it is the new value of the inverted switch, so storing !it keeps the shared state in the
      // non-inverted sense.
      checked = !it
    }
    ToggleView(
      checked = !checked,
      enabled = false,
    ) {
      checked = it
    }
  }

}

/**
 * Example: value is false and the user drags to true. The DisposableEffect sees currentValue true,
 * reports true and flips forceAnimationCheck. If the caller then passes true, the values match and
 * nothing animates. If the caller keeps false, the relaunched LaunchedEffect animates the thumb
 * back to false.
 */
@Composable
fun <T : Any> rememberSwipeableStateFor(
  value: T,
  onValueChange: (T) -> Unit,
  animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec
): SwipeableState<T> {
  // remember has no keys, so value and animationSpec are used only on the first composition; later
  // changes to animationSpec do not reach the state.
  val swipeableState = remember {
    SwipeableState(
      initialValue = value,
      animationSpec = animationSpec,
      confirmStateChange = { true }
    )
  }
  // Toggled only to relaunch the LaunchedEffect when the caller's value did not change after a
  // report.
  val forceAnimationCheck = remember { mutableStateOf(false) }
  LaunchedEffect(value, forceAnimationCheck.value) {
    if (value != swipeableState.currentValue) {
      swipeableState.animateTo(value)
    }
  }
  DisposableEffect(swipeableState.currentValue) {
    if (value != swipeableState.currentValue) {
      onValueChange(swipeableState.currentValue)
      forceAnimationCheck.value = !forceAnimationCheck.value
    }
    // DisposableEffect requires an onDispose block; there is nothing to release.
    onDispose { }
  }
  return swipeableState
}
