package com.lannotix.phoenix.ui.widgets

import androidx.compose.ui.Modifier
import com.lannotix.phoenix.ui.components.SegmentedProgressBarView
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import dimens.spacing20Px
import dimens.spacing10Px
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterBoolean
import com.lannotix.phoenix.ui.preview.getParameterInt
import org.jetbrains.compose.ui.tooling.preview.Preview
import unnamed.horizontalSpacing

class SegmentedProgressBarGroupView {
    /**
     * No range checks here: segmentCount, segmentDuration and currentSegment are stored exactly as
     * given.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val segmentCount: Int,
        val segmentDuration: Int,
        val segmentedProgressBarViewModel: SegmentedProgressBarView.Model,
        val currentSegment: Int,
        val isPaused: Boolean? = null,
        val autoPlay: Boolean? = null,
        val state: SegmentedProgressBarView.State? = null,
    )
}

/**
 * A container view for a group of SegmentProgressBarViews, built from a SegmentedProgressBarGroupView.Model
 *
 * Related model: SegmentedProgressBarGroupView
 *
 * @param model Model holding the modifier, the segment count, the current segment, the segment duration,
 * the paused and auto play flags and the model for each SegmentedProgressBarView showed in the group.
 *
 * @param onSegmentChanged Callback when the segment changes
 *
 * @param onFinished Callback when auto play has filled the last segment
 */

@Composable
fun SegmentedProgressBarGroupView(
    model: SegmentedProgressBarGroupView.Model,
    onSegmentChanged: (Int) -> Unit,
    onFinished: (() -> Unit)? = {}
) {
    SegmentedProgressBarGroupView(
        modifier = model.modifier,
        segmentCount = model.segmentCount,
        segmentDuration = model.segmentDuration,
        segmentedProgressBarViewModel = model.segmentedProgressBarViewModel,
        currentSegment = model.currentSegment,
        onSegmentChanged = onSegmentChanged,
        isPaused = model.isPaused,
        autoPlay = model.autoPlay,
        onFinished = onFinished
    )
}

/**
 * A container view for a group of SegmentProgressBarViews
 *
 * Related model: SegmentedProgressBarGroupView
 *
 * @param modifier Modifier for the Component
 *
 * @param segmentCount Number of Segments showed in the group
 *
 * @param currentSegment Current active segment
 *
 * @param segmentDuration Duration in milliseconds to complete a full segment
 *
 * @param segmentedProgressBarViewModel Model for each of the SegmentedProgressBarView showed in the group.
 *
 * @param isPaused Determining if the progress is paused or not
 *
 * @param autoPlay Determining if the progress will start playing directly or not.
 *
 * @param onSegmentChanged Callback when the segment changes
 *
 * @param onFinished Callback when auto play has filled the last segment
 */
@Composable
fun SegmentedProgressBarGroupView(
    modifier: Modifier = Modifier,
    segmentCount: Int,
    segmentDuration: Int,
    segmentedProgressBarViewModel: SegmentedProgressBarView.Model,
    currentSegment: Int,
    onSegmentChanged: (Int) -> Unit = {},
    isPaused: Boolean? = false,
    autoPlay: Boolean? = true,
    onFinished: (() -> Unit)? = {}
) {
    // Both states are keyed on currentSegment, so a new value from the caller restarts at that
    // segment with zero progress. An equal value keeps the current progress.
    val segmentIndex = remember(currentSegment) { mutableIntStateOf(currentSegment) }
    val stageProgress = remember(currentSegment) { Animatable(0f) }
    // A fixed state overrides the per-segment progress
    val progressColor = when (segmentedProgressBarViewModel.state) {
        SegmentedProgressBarView.State.NOT_VIEWED -> 0f
        SegmentedProgressBarView.State.CURRENT -> 0.5f
        SegmentedProgressBarView.State.VIEWED -> 1f
        else -> null
    }

    Row(
        modifier = modifier.padding(
            horizontal = ThemeRegistry.horizontalSpacing.dp,
            vertical = ThemeRegistry.spacing20Px.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(ThemeRegistry.spacing10Px.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Segments before the active index are drawn full, segments after it empty, and only the
        // active one follows the animation.
        repeat(segmentCount) { index ->
            val segmentProgress = progressColor ?: when {
                index == segmentIndex.intValue -> stageProgress.value.toFloat()
                index < segmentIndex.intValue -> 1f
                else -> 0f
            }
            SegmentedProgressBarView(
                segmentedProgressBarViewModel.copy(
                    modifier = Modifier.weight(1f),
                    segmentProgress = segmentProgress
                )
            )
        }
    }

    // Keyed on isPaused and currentSegment only, so changing autoPlay or segmentDuration alone
    // does not restart the running animation. A restart is not a rewind: stop() keeps the current
    // value.
    LaunchedEffect(isPaused, currentSegment) {
        if (isPaused == true) {
            // Pause the animation
            stageProgress.stop()
            return@LaunchedEffect
        }
        // A null autoPlay counts as off here, even though the parameter defaults to true.
        if (autoPlay != true) {
            // If auto-play is turned off, only complete the current segment
            stageProgress.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = ((1f - stageProgress.value) * segmentDuration).toInt(),
                    easing = LinearEasing,
                )
            )
            return@LaunchedEffect
        }

        // Animate forward for each segment
        repeat(segmentCount - currentSegment) {
            // Animate the progress to complete the current segment
            stageProgress.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = ((1f - stageProgress.value) * segmentDuration).toInt(),
                    easing = LinearEasing,
                )
            )
            // On the last segment the bar stays full and onFinished fires instead.
            if ((segmentIndex.intValue + 1) <= (segmentCount - 1)) {
                // If it's not the last segment, snap the progress to 0 and move to the next segment
                stageProgress.snapTo(0f)
                segmentIndex.intValue += 1
                // If the caller feeds this index back as currentSegment, the keyed state is
                // rebuilt and this effect relaunches from the new segment. Progress was already
                // snapped to 0, so the bar does not jump.
                onSegmentChanged(segmentIndex.intValue)
            } else {
                onFinished?.invoke()
            }
        }
    }
}

@Preview
@Composable
fun SegmentedProgressBarGroupViewPreview() {
    val link = deeplink(LocalContext.current)

    val context = LocalContext.current
    var currentSegment = remember { mutableIntStateOf(0) }
    val isPaused = remember { mutableStateOf(false) }

    // Deeplink parameters override the preview defaults of 5 segments, 5000 ms and auto play on.
    val segmentCount = link.getParameterInt("segments") ?: 5
    val autoPlay = link.getParameterBoolean("autoPlay") ?: true

    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        SegmentedProgressBarGroupView(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.DarkGray),
            segmentCount = segmentCount,
            segmentDuration = link.getParameterInt("segmentDuration") ?: 5000,
            segmentedProgressBarViewModel = SegmentedProgressBarView.Model(),
            currentSegment = currentSegment.intValue,
            onSegmentChanged = { currentSegment.intValue = it },
            isPaused = isPaused.value,
            autoPlay = autoPlay
        )

        Spacer(modifier = Modifier.size(16.dp))

        ButtonView(
            text = "Previous Segment",
            onClick = { if (currentSegment.intValue > 0) currentSegment.intValue -= 1 },
        )

        ButtonView(
            text = "Next Segment",
            onClick = { if (currentSegment.intValue < segmentCount - 1) currentSegment.intValue += 1 },
        )

        ButtonView(
            text = if (isPaused.value) "Resume" else "Pause",
            onClick = { isPaused.value = !isPaused.value },
        )

        // Writing 0 when the segment is already 0 changes no key, so the bar restarts only from a
        // later segment.
        ButtonView(
            text = "Reset",
            onClick = { currentSegment.intValue = 0 },
        )
    }
}
