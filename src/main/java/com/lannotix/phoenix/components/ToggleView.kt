/*
 * Draws a two-state switch whose thumb position lives in a SwipeableState, with a Canvas-drawn
 * track and a Spacer thumb moved by that state's offset. rememberSwipeableStateFor keeps the state
 * and the caller's checked value in step both ways: an outside change animates the thumb, and a
 * drag that settles on an anchor is reported through onValueChange. Taps go through the toggleable
 * modifier, which logs a click event before calling onCheckedChange, while settled drags reach the
 * same callback through the state helper. SwitchImpl watches the shared interaction source to lift
 * the thumb while it is pressed or dragged, and it picks track, thumb and outline colours by
 * enabled and checked.
 */
package com.lannotix.phoenix.components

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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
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
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.LocalAbsoluteElevation
import kotlin.math.roundToInt

import com.lannotix.phoenix.AnalyticsHandler
import com.lannotix.phoenix.Event
import com.lannotix.phoenix.LocalAnalyticsContext
import com.lannotix.phoenix.trackViewEvent
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.ui.components.ToggleView

/**
 * TrackWidth is also the switch width, so the thumb travels 34dp - 20dp = 14dp between its two
 * anchors.
 */
val TrackWidth = 34.dp
val TrackStrokeWidth = 14.dp
val ThumbDiameter = 20.dp
private val ThumbRippleRadius = 24.dp
private val DefaultSwitchPadding = 2.dp

private val SwitchWidth = TrackWidth
private val SwitchHeight = ThumbDiameter
private val ThumbPathLength = SwitchWidth - SwitchHeight
/**
 * One 100 ms tween serves both the programmatic animateTo and the settle after a drag.
 */
private val AnimationSpec =
    TweenSpec<Float>(durationMillis = 100, delay = 0)

private val ThumbDefaultElevation = 1.dp
private val ThumbPressedElevation = 6.dp


@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ToggleView(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: SwitchColors? = SwitchDefaults.colors(
        checkedThumbColor =
        DesignTokens.comp.toggle.selected.knot_container.colour.color(),

        checkedTrackColor =
        DesignTokens.comp.toggle.selected.track_container.colour.color(),

        checkedTrackAlpha =
        DesignTokens.comp.toggle.selected.track_container.colour.alpha,

        uncheckedThumbColor =
        DesignTokens.comp.toggle.knot_container.colour.color(),

        uncheckedTrackColor =
        DesignTokens.comp.toggle.track_container.colour.color(),

        uncheckedTrackAlpha =
        DesignTokens.comp.toggle.track_container.colour.alpha,

        disabledCheckedThumbColor =
        DesignTokens.comp.toggle.selected_disabled.knot_container.colour.color(),

        disabledCheckedTrackColor =
        DesignTokens.comp.toggle.selected_disabled.track_container.colour.color(),

        disabledUncheckedThumbColor =
        DesignTokens.comp.toggle.disabled.knot_container.colour.color(),

        disabledUncheckedTrackColor =
        DesignTokens.comp.toggle.disabled.track_container.colour.color()
    ),
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    // One interaction source feeds the tap handling, the swipe and the thumb ripple, so every
    // gesture on the Box reaches the thumb's ripple and elevation.
    val source = interactionSource

    // An explicit null falls back to the stock material switch colors.
    val resolvedColors =
        colors ?: SwitchDefaults.colors()

    // The state helper needs a callback even for read-only switches; swiping is disabled then, so
    // the no-op is never reached by a drag.
    val onChange: (Boolean) -> Unit = onCheckedChange ?: {}

    val state =
        rememberSwipeableStateFor(
            value = checked,
            onValueChange = onChange,
            animationSpec = AnimationSpec
        )

    // In right-to-left layouts the drag direction is reversed, matching the offset modifier, which
    // mirrors its x value in that direction.
    val isRtl =
        LocalLayoutDirection.current ==
                LayoutDirection.Rtl

    val analytics = LocalAnalyticsContext.current

    // The checked anchor in pixels, for example 14dp at density 2 gives 28f.
    val thumbPathPx =
        with(LocalDensity.current) {
            ThumbPathLength.toPx()
        }

    // A switch without a callback gets no tap handling; indication is null here because the ripple
    // is drawn on the thumb inside SwitchImpl.
    val baseToggleModifier =
        if (onCheckedChange != null) {
            // toggleable passes the negated value, so the logged label is the new state as text,
            // such as "true" when turning on, and logging happens before the callback.
            Modifier.toggleable(
                value = checked,
                interactionSource = source,
                indication = null,
                enabled = enabled,
                role = Role.Switch,
                onValueChange = {
                    AnalyticsHandler.logEvent(
                        analytics,
                        Event(
                            ToggleView.name,
                            label = it.toString(),
                            action =
                            Event.Action.click
                        )
                    )
                    onCheckedChange(it)
                }
            )
        } else Modifier

    // The minimum touch size applies only to interactive switches, and the centred 2dp padding
    // around a required 34x20dp area gives a 38x24dp visual inside that target; swipe anchors map
    // offset 0 to false and the thumb path to true, and a release past the 0.5 fraction between
    // anchors settles on the far one.
    Box(
        modifier
            .trackViewEvent(
                analytics,
                ToggleView.name,
                checked.toString()
            )
            .then(
                if (onCheckedChange != null)
                    Modifier.minimumInteractiveComponentSize()
                else Modifier
            )
            .then(baseToggleModifier)
            .swipeable(
                state = state,
                anchors = mapOf(
                    0f to false,
                    thumbPathPx to true
                ),
                orientation = Orientation.Horizontal,
                enabled = enabled && onCheckedChange != null,
                reverseDirection = isRtl,
                interactionSource = source,
                thresholds = { _, _ ->
                    FractionalThreshold(0.5f)
                },
                resistance = null
            )
            .wrapContentSize(Alignment.Center)
            .padding(DefaultSwitchPadding)
            .requiredSize(
                SwitchWidth,
                SwitchHeight
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The offset is passed as State and read inside the thumb's offset lambda, so thumb
        // movement only changes placement and does not recompose this content.
        SwitchImpl(
            scope = this,
            checked = checked,
            enabled = enabled,
            colors = resolvedColors,
            thumbValue = state.offset,
            source = source
        )
    }
}

/**
 * Forwards the model's four fields; the interaction source and colours keep their defaults.
 */
@Composable
fun ToggleView(model: ToggleView.Model) {
    ToggleView(
        checked = model.checked,
        modifier = model.modifier,
        enabled = model.enabled,
        onCheckedChange = model.onCheckedChange
    )
}

@Composable
internal fun SwitchImpl(
    scope: BoxScope,
    checked: Boolean,
    enabled: Boolean,
    colors: SwitchColors,
    thumbValue: State<Float>,
    source: InteractionSource
) {
    // Holds the press and drag interactions still in progress; being snapshot state, changes to it
    // recompose the elevation below.
    val interactions = remember {
        mutableStateListOf<Interaction>()
    }

    LaunchedEffect(source) {
        source.interactions.collect {
            // Release and Cancel remove the matching start interaction, so the list empties when
            // every gesture ends; other interaction kinds are ignored.
            when (it) {
                is PressInteraction.Press ->
                    interactions.add(it)

                is PressInteraction.Release ->
                    interactions.remove(it.press)

                is PressInteraction.Cancel ->
                    interactions.remove(it.press)

                is DragInteraction.Start ->
                    interactions.add(it)

                is DragInteraction.Stop ->
                    interactions.remove(it.start)

                is DragInteraction.Cancel ->
                    interactions.remove(it.start)
            }
        }
    }

    // The thumb rises to 6dp while any press or drag is active and rests at 1dp otherwise.
    val elevation =
        if (interactions.isNotEmpty())
            ThumbPressedElevation
        else
            ThumbDefaultElevation

    val trackColor =
        colors.trackColor(enabled, checked)

    val toggle = DesignTokens.comp.toggle

    // Four token branches, one per enabled and checked combination, matching the layout
    // SwitchColors uses for the track fill.
    val trackOutlineColor =
        if (enabled)
            if (checked)
                toggle.selected.track_outline.colour.color()
            else
                toggle.track_outline.colour.color()
        else
            if (checked)
                toggle.selected_disabled.track_outline.colour.color()
            else
                toggle.disabled.track_outline.colour.color()

    // run gives access to BoxScope.align for the children drawn below.
    scope.run {
        Canvas(
            Modifier
                .align(Alignment.Center)
                .fillMaxSize()
        ) {
            // Sizes are converted to pixels here because drawTrack works in pixels.
            drawTrack(
                trackColor.value,
                trackOutlineColor,
                TrackWidth.toPx(),
                TrackStrokeWidth.toPx()
            )
        }

        val thumbColor =
            colors.thumbColor(enabled, checked)

        val elevationOverlay =
            LocalElevationOverlay.current

        val absoluteElevation =
            LocalAbsoluteElevation.current +
                    elevation

        // The elevation overlay applies only when the thumb matches the surface colour, using the
        // ambient elevation plus the thumb's own; with ambient 0 and a press that is 6dp, and no
        // overlay provider keeps the plain colour.
        val composedThumbColor =
            if (thumbColor.value ==
                MaterialTheme.colors.surface
            ) {
                elevationOverlay?.apply(
                    color = thumbColor.value,
                    elevation = absoluteElevation
                ) ?: thumbColor.value
            } else thumbColor.value

        // The thumb sits at the start edge and moves by the swipe offset plus a fixed 4 pixels
        // outward (+4 when checked, -4 when not); at density 2 the checked thumb lands at 28 + 4 =
        // 32 px.
        Spacer(
            Modifier
                .align(Alignment.CenterStart)
                .offset {
                    IntOffset(
                        (thumbValue.value.roundToInt() +
                                if (checked) 4 else -4),
                        0
                    )
                }
                .indication(
                    source,
                    ripple(
                        bounded = false,
                        radius = ThumbRippleRadius
                    )
                )
                .requiredSize(ThumbDiameter)
                .shadow(
                    elevation,
                    CircleShape,
                    clip = false
                )
                .background(
                    composedThumbColor,
                    CircleShape
                )
                .border(
                    BorderStroke(
                        width = 1.dp,
                        color =
                        if (enabled)
                            if (checked)
                                toggle.selected.knot_outline.colour.color()
                            else
                                toggle.knot_outline.colour.color()
                        else
                            if (checked)
                                toggle.selected_disabled.knot_outline.colour.color()
                            else
                                toggle.disabled.knot_outline.colour.color()
                    ),
                    CircleShape
                )
        )
    }
}

// Draws a slightly wider outline stroke first, then the track on top of it.
private fun DrawScope.drawTrack(
    trackColor: Color,
    trackOutlineColor: Color,
    trackWidth: Float,
    strokeWidth: Float
) {
    // The line is inset by half the stroke so its round caps stay inside the track: with a 14dp
    // stroke on a 34dp width it runs from 7dp to 27dp and the caps reach 0 and 34dp.
    val strokeRadius = strokeWidth / 2
    val trackEnd = trackWidth - strokeRadius

    // The outline is 5 pixels wider than the track, showing a 2.5 px rim on each side once the
    // track is drawn over it.
    drawLine(
        trackOutlineColor,
        Offset(strokeRadius, center.y),
        Offset(trackEnd, center.y),
        strokeWidth + 5,
        StrokeCap.Round
    )

    // Drawn second so it covers all of the outline except that rim.
    drawLine(
        trackColor,
        Offset(strokeRadius, center.y),
        Offset(trackEnd, center.y),
        strokeWidth,
        StrokeCap.Round
    )
}

@Preview
@Composable
fun ToggleViewPreview() {

    // One shared value drives all four switches, so toggling any enabled one flips them all.
    var toggle = remember { mutableStateOf(true) }

    val context = LocalContext.current
    deeplink(context)
    val modifier = LocalModifier.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Enabled and disabled pairs, the second pair inverted so both states appear at once.
        ToggleView(
            checked = toggle.value,
            onCheckedChange = { toggle.value = it }
        )
        ToggleView(
            checked = toggle.value,
            enabled = false,
            onCheckedChange = { toggle.value = it }
        )

        // The callback inverts back, so this switch still drives the shared value consistently.
        ToggleView(
            checked = !toggle.value,
            onCheckedChange = { toggle.value = !it }
        )

        ToggleView(
            checked = !toggle.value,
            enabled = false,
            onCheckedChange = { toggle.value = it }
        )
    }
}

/**
 * Created once from the first value; later changes to value reach the state only through the two
 * effects below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T : Any> rememberSwipeableStateFor(
    value: T,
    onValueChange: (T) -> Unit,
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec
): SwipeableState<T> {
    val swipeableState = remember {
        // Every state change is accepted here, and the caller's decision is applied afterwards
        // through the effects.
        SwipeableState(initialValue = value, animationSpec, confirmStateChange = { true })
    }
    // Flipping this flag restarts the animation effect after a drag is reported, even when value
    // itself did not change.
    val forceAnimationCheck = remember { mutableStateOf(false) }
    // Example: value false, user drags to true; the callback fires and the flag flips; if the
    // caller keeps false, this effect reruns, sees false differs from true, and animates back; if
    // the caller adopts true, nothing moves.
    LaunchedEffect(value, forceAnimationCheck.value) {
        if (value != swipeableState.currentValue) {
            swipeableState.animateTo(value)
        }
    }
    // Runs each time the swipe settles on a new anchor and reports only values that differ from
    // the caller's current one, so an outside-driven animation that ends on value reports nothing.
    DisposableEffect(swipeableState.currentValue) {
        if (value != swipeableState.currentValue) {
            onValueChange(swipeableState.currentValue)
            forceAnimationCheck.value = !forceAnimationCheck.value
        }
        onDispose {}
    }
    return swipeableState
}
