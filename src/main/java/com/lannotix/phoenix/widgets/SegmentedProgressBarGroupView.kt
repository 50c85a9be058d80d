/*
 * Holds the settings for a group of segmented progress bars: segment count and duration, current
 * segment, a nested bar model, and optional pause, autoplay and state values that default to null.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.ui.Modifier

import com.lannotix.phoenix.components.SegmentedProgressBarView

class SegmentedProgressBarGroupView {
    data class Model(
        val modifier: Modifier = Modifier,
        val segmentCount: Int,
        val segmentDuration: Int,
        val segmentedProgressBarViewModel: SegmentedProgressBarView.Model,
        val currentSegment: Int,
        val isPaused: Boolean? = null,
        val autoPlay: Boolean? = null,
        val state: SegmentedProgressBarView.State? = null
    )
}
