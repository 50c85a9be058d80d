/*
 * Draws a row of equal-width progress segments and animates them one after another. The caller
 * passes in the starting segment, the pause flag and the autoplay flag. A keyed index and an
 * Animatable hold the progress of the current segment, and a LaunchedEffect fills that segment
 * over segmentDuration milliseconds. With autoplay on, each full segment moves the index on, calls
 * onSegmentChanged, and finally calls onEnd. A fixed model state replaces the animated values. The
 * preview drives the group from deeplink parameters and buttons that change the starting segment
 * and the pause flag.
 */
@file:JvmName("SegmentedProgressBarGroupViewKt")

package com.lannotix.phoenix.widgets

import dimens.spacing20Px
import dimens.spacing10Px
import unnamed.horizontalSpacing
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.SegmentedProgressBarView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterBoolean
import com.lannotix.phoenix.preview.getParameterInt

/**
 * Unpacks the model into the parameter overload, passing its modifier by position and everything
 * else by name.
 */
@Composable
fun SegmentedProgressBarGroupView(
    model: SegmentedProgressBarGroupView.Model,
    onSegmentChanged: (Int) -> Unit,
    onEnd: () -> Unit = {}
) {
    SegmentedProgressBarGroupView(
        model.modifier,
        segmentCount = model.segmentCount,
        segmentDuration = model.segmentDuration,
        model = model.segmentedProgressBarViewModel,
        currentSegment = model.currentSegment,
        onSegmentChanged = onSegmentChanged,
        isPaused = model.isPaused,
        autoPlay = model.autoPlay,
        onEnd = onEnd
    )
}


/**
 * Renders the segments and runs the fill animation; segmentDuration is the time in milliseconds to
 * fill one empty segment.
 */
@Composable
fun SegmentedProgressBarGroupView(
    modifier: Modifier = Modifier,
    segmentCount: Int,
    segmentDuration: Int,
    model: SegmentedProgressBarView.Model,
    currentSegment: Int,
    onSegmentChanged: (Int) -> Unit = {},
    isPaused: Boolean? = false,
    autoPlay: Boolean? = true,
    onEnd: () -> Unit = {},
) {

    // Both values are keyed on currentSegment, so a new value from the caller starts that segment
    // again from zero. If the caller feeds onSegmentChanged back into currentSegment, as the
    // preview does, every advance recreates this state.
    val currentSegmentIndex = remember(currentSegment) { mutableIntStateOf(currentSegment) }
    val progress = remember(currentSegment) { Animatable(0f) }

    // A fixed model state overrides the animated per-segment progress
    val segmentProgressViewState = when (model.state) {
        SegmentedProgressBarView.State.NOT_VIEWED -> 0f
        SegmentedProgressBarView.State.CURRENT -> 0.5f
        SegmentedProgressBarView.State.VIEWED -> 1f
        else -> null
    }

    // Spacing comes from the shared theme, so the outer padding and the gap between segments
    // follow the theme's pixel values.
    Row(
        modifier = modifier
            .padding(
                horizontal = ThemeRegistry.instance.horizontalSpacing.dp,
                vertical = ThemeRegistry.instance.spacing20Px.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(ThemeRegistry.instance.spacing10Px.dp),
        verticalAlignment = Alignment.Top
    ) {
        repeat(segmentCount) {
            // Example: with index 2 of 5, segments 0 and 1 show 1f, segment 2 shows the live
            // animation value, and segments 3 and 4 show 0f.
            val progressState = segmentProgressViewState ?: when {
                it == currentSegmentIndex.intValue -> progress.value
                it > currentSegmentIndex.intValue -> 0f
                else -> 1f
            }
            // Each segment gets a copy of the model with weight 1f, so all segments split the row
            // width equally.
            SegmentedProgressBarView(
                model = model.copy(
                    modifier = Modifier.weight(1f),
                    segmentProgress = progressState
                ),
            )
        }
    }

    // Restarts whenever isPaused or currentSegment changes, which cancels any animation still
    // running from the previous launch.
    LaunchedEffect(isPaused, currentSegment) {
        when {
            isPaused == true -> {
                // stop keeps the partial progress, so resuming only animates the part that is
                // left.
                progress.stop()
            }

            // When autoPlay is false or null, only the current segment fills; the index never
            // moves on and onEnd is never called.
            autoPlay != true -> {
                // The duration is scaled by what remains, so speed stays the same after a pause:
                // progress 0.4 with 5000 ms gives a 3000 ms tween.
                progress.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        ((1f - progress.value) * segmentDuration).toInt(),
                        easing = LinearEasing
                    )
                )
            }

            else -> {
                // segmentIndex only sets how many times the loop runs; the real position lives in
                // currentSegmentIndex. If currentSegment is already at or past segmentCount,
                // nothing animates.
                for (segmentIndex in currentSegment until segmentCount) {
                    progress.animateTo(
                        targetValue = 1f,
                        animationSpec = tween(
                            ((1f - progress.value) * segmentDuration).toInt(),
                            easing = LinearEasing
                        )
                    )

                    // The last segment is never reset or advanced, so it stays full and
                    // onSegmentChanged is never called with an index past segmentCount - 1; once it
                    // is full, onEnd is called instead.
                    if ((currentSegmentIndex.intValue + 1) <= (segmentCount - 1)) {
                        // The reset happens before the index moves on, so the next segment never
                        // flashes as full.
                        progress.snapTo(0f)
                        currentSegmentIndex.intValue = currentSegmentIndex.intValue + 1
                        onSegmentChanged(currentSegmentIndex.intValue)
                    } else {
                        onEnd()
                    }
                }
            }
        }
    }
}

/**
 * Reads segments, autoPlay and segmentDuration from the deeplink, falling back to 5, true and 5000
 * ms.
 */
@Composable
fun SegmentedProgressBarGroupViewPreview() {
    val defaultDeeplink = LocalContext.current.deeplink()
    val context = LocalContext.current
    // Holds the segment that is passed into the group and updated by its callback and the buttons.
    val currentSegment = remember { mutableIntStateOf(0) }
    val isPause = remember { mutableStateOf(false) }
    val noOfSegments = defaultDeeplink.getParameterInt("segments") ?: 5
    val autoPlay = defaultDeeplink.getParameterBoolean("autoPlay") ?: true
    val segmentDuration = defaultDeeplink.getParameterInt("segmentDuration") ?: 5000

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        SegmentedProgressBarGroupView(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.DarkGray),
            segmentCount = noOfSegments,
            segmentDuration = segmentDuration,
            model = SegmentedProgressBarView.Model(),
            currentSegment = currentSegment.intValue,
            onSegmentChanged = { currentSegment.intValue = it },
            isPaused = isPause.value,
            autoPlay = autoPlay
        )

        Spacer(modifier = Modifier.size(16.dp))

        ButtonView(
            text = "Previous Segment",
            onClick = remember { { if (currentSegment.intValue > 0) currentSegment.intValue -= 1 } }
        )

        ButtonView(
            text = "Next Segment",
            onClick = remember(noOfSegments) {
                {
                    // Keeps the index at most noOfSegments - 1. Keying remember on noOfSegments
                    // makes the lambda use the current bound.
                    currentSegment.intValue =
                        if (currentSegment.intValue < noOfSegments - 1) currentSegment.intValue + 1 else currentSegment.intValue

                }
            }
        )

        // Toggling this restarts the group's effect, which pauses or resumes the fill.
        ButtonView(
            text = if (isPause.value) "Resume" else "Pause",
            onClick = remember { { isPause.value = !isPause.value } }
        )

        // If the index is already 0, the state value does not change, so nothing is recomposed or
        // restarted.
        ButtonView(
            text = "Reset",
            onClick = remember { { currentSegment.intValue = 0 } }
        )
    }
}
