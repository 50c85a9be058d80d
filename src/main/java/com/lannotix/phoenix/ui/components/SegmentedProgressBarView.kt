/*
 * Draws one segment of a segmented progress bar as a 2dp-high rounded linear progress indicator,
 * filled to a fixed state or a fraction. The model overload forwards each field by name to the
 * parameter overload, which first resolves the fill value and then swaps any null colour or shape
 * for a DesignTokens default. The preview reads its state, colours and progress from deeplink
 * query parameters.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterColor
import com.lannotix.phoenix.ui.preview.getParameterFloat
import com.lannotix.phoenix.ui.preview.getQueryParameter
import com.lannotix.phoenix.ui.toShape
import org.jetbrains.compose.ui.tooling.preview.Preview

class SegmentedProgressBarView {
    /**
     * Each state stands for a fixed fill: NOT_VIEWED 0, CURRENT 0.5, VIEWED 1.
     */
    enum class State {
        VIEWED,
        CURRENT,
        NOT_VIEWED,
    }

    /**
     * Every field is optional; a null field falls back to a token default, or to a fill of 0 when
     * both state and segmentProgress are null.
     */
    @Immutable data class Model(
        val modifier: Modifier = Modifier,
        val indicatorColor: Color? = null,
        val trackColor: Color? = null,
        val state: State? = null,
        val indicatorShape: Shape? = null,
        val segmentProgress: Float? = null,
    )
}

@Composable
fun SegmentedProgressBarView(model: SegmentedProgressBarView.Model) {
    SegmentedProgressBarView(
        modifier = model.modifier,
        indicatorColor = model.indicatorColor,
        trackColor = model.trackColor,
        indicatorShape = model.indicatorShape,
        state = model.state,
        segmentProgress = model.segmentProgress,
    )
}

@Composable
fun SegmentedProgressBarView(
    modifier: Modifier = Modifier,
    indicatorColor: Color? = null,
    trackColor: Color? = null,
    indicatorShape: Shape? = null,

    /**
     * Fixed visual state of the segment (0.0, 0.5 or 1.0 progress). Takes precedence over [segmentProgress].
     */
    state: SegmentedProgressBarView.State? = null,

    /**
     * Progress of the segment in the range 0.0..1.0, used when [state] is null.
     */
    segmentProgress: Float? = null,
) {
    // State wins over segmentProgress: state CURRENT with segmentProgress 0.8 gives 0.5, and both
    // null gives 0. segmentProgress is passed through as given, without clamping.
    val progressValue = when {
        state != null -> {
            when (state) {
                SegmentedProgressBarView.State.NOT_VIEWED -> 0f
                SegmentedProgressBarView.State.CURRENT -> 0.5f
                SegmentedProgressBarView.State.VIEWED -> 1f
            }
        }

        segmentProgress != null -> segmentProgress
        else -> 0f
    }

    // These locals shadow the parameters, so the code below only sees resolved, non-null colours.
    val indicatorColor = indicatorColor ?: DesignTokens.comp.segmented_progress_bar.indicator.colour.color()
    val trackColor = trackColor ?: DesignTokens.comp.segmented_progress_bar.track.colour.color()

    // The 2dp height and the clip are chained after the caller's modifier. The empty
    // drawStopIndicator lambda draws nothing at the track end.
    LinearProgressIndicator(
        progress = { progressValue },
        modifier = modifier
            .height(2.dp)
            .clip(indicatorShape ?: DesignTokens.comp.segmented_progress_bar.indicator.shape.toShape()),
        color = indicatorColor,
        trackColor = trackColor,
        strokeCap = StrokeCap.Round,
        drawStopIndicator = {},
    )
}

@Preview
@Composable
fun SegmentedProgressBarViewPreview() {
    val deeplink = LocalContext.current.deeplink()

    // Any state string other than NOT_VIEWED or CURRENT, including a missing one, shows as VIEWED.
    val segmentStateString = deeplink.getQueryParameter("state")

    val segmentState = when (segmentStateString) {
        "NOT_VIEWED" -> SegmentedProgressBarView.State.NOT_VIEWED
        "CURRENT" -> SegmentedProgressBarView.State.CURRENT
        else -> SegmentedProgressBarView.State.VIEWED
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.DarkGray)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The first two bars use only token colours, as reference rows for the deeplink-driven
        // bars below.
        SegmentedProgressBarView(state = SegmentedProgressBarView.State.NOT_VIEWED)

        SegmentedProgressBarView(state = SegmentedProgressBarView.State.CURRENT)

        SegmentedProgressBarView(
            indicatorColor = deeplink.getParameterColor("indicatorColor"),
            trackColor = deeplink.getParameterColor("trackColor"),
            state = segmentState,
        )

        // With no progress parameter, and no state, this bar is drawn with a fill of 0.
        SegmentedProgressBarView(segmentProgress = deeplink.getParameterFloat("progress"))
    }
}
