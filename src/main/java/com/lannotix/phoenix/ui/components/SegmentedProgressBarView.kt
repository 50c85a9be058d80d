package com.lannotix.phoenix.ui.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

class SegmentedProgressBarView {
    enum class State {
        VIEWED,
        CURRENT,
        NOT_VIEWED,
    }

    /**
     * Every field is nullable and defaults to null, so a Model can be built with any subset of
     * values set.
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
