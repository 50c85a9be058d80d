/*
 * Shows one segment of a segmented progress bar as a 2dp Material 3 LinearProgressIndicator. The
 * Model overload forwards its fields to the parameter overload. That overload turns an optional
 * state or fraction into a progress value and fills any missing colour or shape from DesignTokens.
 * State wins over segmentProgress, and with neither set the bar is empty.
 */
package com.lannotix.phoenix.components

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterColor
import com.lannotix.phoenix.preview.getParameterFloat
import com.lannotix.phoenix.toShape

class SegmentedProgressBarView
{
    // Every field is nullable, and null means the parameter overload uses its default.
    data class Model (
        val modifier: Modifier = Modifier,
        val indicatorColor: Color? = null,
        val trackColor: Color ? = null,
        val state: State? = null,
        val indicatorShape: Shape? = null,
        val segmentProgress: Float? = null
    )

    // The three states map to empty, half and full progress.
    enum class State
    {
        VIEWED, CURRENT, NOT_VIEWED
    }


}

@Composable
fun SegmentedProgressBarView(model: SegmentedProgressBarView.Model) {
    SegmentedProgressBarView(
        modifier        = model.modifier,
        indicatorColor  = model.indicatorColor,
        trackColor      = model.trackColor,
        indicatorShape  = model.indicatorShape,
        state           = model.state,
        segmentProgress = model.segmentProgress,
    )
}

/**
 * Segmented progress bar.
 *
 * Uses LinearProgressIndicator with 2dp height.
 * Colour and shape fall back to DesignTokens.comp.segmented_progress_bar.
 * A given state takes precedence over segmentProgress.
 */
@Composable
fun SegmentedProgressBarView(
    modifier: Modifier = Modifier,
    indicatorColor: Color? = null,
    trackColor: Color? = null,
    indicatorShape: Shape? = null,
    state: SegmentedProgressBarView.State? = null,
    /** Optional determinate progress (0f–1f), used when no state is given. */
    segmentProgress: Float? = null,
) {
    // For example, state = CURRENT with segmentProgress = 0.8f gives 0.5f because state is checked
    // first; state = null with 0.8f gives 0.8f; both null gives 0f. segmentProgress is passed on
    // without clamping.
    val progress = when {
        state != null -> when (state) {
            SegmentedProgressBarView.State.NOT_VIEWED -> 0f
            SegmentedProgressBarView.State.CURRENT    -> 0.5f
            SegmentedProgressBarView.State.VIEWED     -> 1f
        }
        segmentProgress != null -> segmentProgress
        else -> 0f
    }
    // The shape clips the whole 2dp bar, track included. A null shape, indicator colour or track
    // colour falls back to the segmented_progress_bar tokens, and the empty stop-indicator lambda
    // draws nothing at the end of the track.
    LinearProgressIndicator(
        progress = { progress },
        modifier    = modifier
            .height(2.dp)
            .clip(
                indicatorShape
                    ?: DesignTokens.comp.segmented_progress_bar.indicator.shape.toShape()
            ),
        color       = indicatorColor
            ?: DesignTokens.comp.segmented_progress_bar.indicator.colour.color(),
        trackColor  = trackColor
            ?: DesignTokens.comp.segmented_progress_bar.track.colour.color(),
        strokeCap   = StrokeCap.Round,
        drawStopIndicator = {},
    )
}

// Custom Color: aiaekycsdk://SegmentedProgressBarViewPreview?state=VIEWED&indicatorColor=#FF0000&trackColor=#1A0000
// Custom Size: aiaekycsdk://SegmentedProgressBarViewPreview?state=CURRENT&progress=0.65
@Preview(name = "SegmentedProgressBarView – Default", widthDp = 360, showBackground = true, backgroundColor = 0xFF444444)
@Preview(name = "SegmentedProgressBarView – Custom Color", widthDp = 360, showBackground = true, backgroundColor = 0xFF444444)
@Preview(name = "SegmentedProgressBarView – Custom Size", widthDp = 360, showBackground = true, backgroundColor = 0xFF444444)
@Composable
fun SegmentedProgressBarViewPreview() {
    val ctx = LocalContext.current
    val uri = ctx.deeplink()
    // Any state value other than NOT_VIEWED or CURRENT, including no value, falls back to VIEWED.
    val state = when (uri.getQueryParameter("state")) {
        "NOT_VIEWED" -> SegmentedProgressBarView.State.NOT_VIEWED
        "CURRENT"    -> SegmentedProgressBarView.State.CURRENT
        else         -> SegmentedProgressBarView.State.VIEWED
    }
    // The first two bars have fixed states; the third takes its colours and state from the deep
    // link, and null colours fall back to the tokens.
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color.DarkGray)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SegmentedProgressBarView(state = SegmentedProgressBarView.State.NOT_VIEWED)
        SegmentedProgressBarView(state = SegmentedProgressBarView.State.CURRENT)
        SegmentedProgressBarView(
            indicatorColor = uri.getParameterColor("indicatorColor"),
            trackColor     = uri.getParameterColor("trackColor"),
            state          = state
        )
        // No state is passed, so the link's progress fraction alone sets the fill, and a null
        // fraction leaves the bar empty.
        SegmentedProgressBarView(segmentProgress = uri.getParameterFloat("progress"))
    }
}
