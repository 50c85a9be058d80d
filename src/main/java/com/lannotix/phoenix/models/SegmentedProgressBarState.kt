package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * The state of a Segmented Progress Bar component at a point in time.
 */
@Serializable
data class SegmentedProgressBarState(
    val indicator: SegmentedProgressBarIndicator = SegmentedProgressBarIndicator(),
    val track: SegmentedProgressBarTrack = SegmentedProgressBarTrack(),
) {

    internal companion object {

        /**
         * Built afresh on each access, equal to a state whose indicator and track use their
         * defaults.
         */
        internal val segmented_progress_bar: SegmentedProgressBarState
            get() = SegmentedProgressBarState()
    }
}
