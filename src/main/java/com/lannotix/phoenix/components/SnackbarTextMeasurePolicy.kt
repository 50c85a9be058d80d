/*
 * Measures the single child with the incoming constraints unchanged, picks a minimum height by
 * whether its first and last baselines match, and centers it vertically within the larger of that
 * minimum and its own height; the width is always maxWidth.
 */
package com.lannotix.phoenix.components

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * Lays out the single snackbar text child, vertically centered within a minimum height
 * that depends on whether the text fits on one line.
 */
internal class SnackbarTextMeasurePolicy(
    private val snackbarMinHeightOneLine: Dp,
    private val snackbarMinHeightTwoLines: Dp
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Any other child count throws IllegalArgumentException.
        require(measurables.size == 1) { "text for Snackbar expected to have exactly only one child" }
        val textPlaceable = measurables.first().measure(constraints)
        val firstBaseline = textPlaceable[FirstBaseline]
        val lastBaseline = textPlaceable[LastBaseline]

        // A child without baselines fails the measure pass.
        require(firstBaseline != AlignmentLine.Unspecified) { "No baselines for text" }
        require(lastBaseline != AlignmentLine.Unspecified) { "No baselines for text" }

        val isOneLine = firstBaseline == lastBaseline
        val minContentHeight = (if (isOneLine) snackbarMinHeightOneLine else snackbarMinHeightTwoLines).roundToPx()

        val containerHeight = maxOf(minContentHeight, textPlaceable.height)
        // Minimum height 68 and text height 40 give y 14; text taller than the minimum sits at y
        // 0.
        val centeredTextY = (containerHeight - textPlaceable.height) / 2

        return layout(constraints.maxWidth, containerHeight) {
            textPlaceable.placeRelative(0, centeredTextY)
        }
    }
}
