package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Defines the progress bar's track, which shows progress. Consists of multiple rounded segments.
 */
@Serializable
data class SegmentedProgressBarTrack(

    /**
     * The track's colour.
     */
    val colour: Colour = DesignTokens.sys.colour.inline_overlay_white,

    /**
     * The progress bar's track corner shape.
     */
    val shape: Corner = DesignTokens.sys.shape.corner.full,
)
