package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Defines the progress bar's indicator, which shows the percentage of the progress as it fills up the bar.
 */
@Serializable
data class SegmentedProgressBarIndicator(

    /**
     * The progress bar's indicator colour.
     */
    val colour: Colour = DesignTokens.sys.colour.inline_white,

    /**
     * The indicator's corner shape.
     */
    val shape: Corner = DesignTokens.sys.shape.corner.full,
)
