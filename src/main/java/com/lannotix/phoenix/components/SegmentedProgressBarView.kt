package com.lannotix.phoenix.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

class SegmentedProgressBarView
{
    // Every field defaults to null, so Model() with no arguments sets no colors, shape, state or
    // progress.
    data class Model (
        val modifier: Modifier = Modifier,
        val indicatorColor: Color? = null,
        val trackColor: Color ? = null,
        val state: State? = null,
        val indicatorShape: Shape? = null,
        val segmentProgress: Float? = null
    )

    enum class State
    {
        VIEWED, CURRENT, NOT_VIEWED
    }


}
