package com.lannotix.phoenix.ui.widgets

import androidx.compose.ui.Modifier
import com.lannotix.phoenix.ui.components.SegmentedProgressBarView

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
