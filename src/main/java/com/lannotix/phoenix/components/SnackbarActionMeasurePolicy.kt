/*
 * Measures the action child first at full constraints, gives the text child the width left over,
 * and compares the text's first and last baselines to pick a one-line or multi-line arrangement.
 * Children are matched by layoutId against actionTag and textTag. The layout width is always
 * maxWidth.
 */
package com.lannotix.phoenix.components

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.ranges.coerceAtLeast

/**
 * Lays out the snackbar text and its action side by side: the action at the end, the text
 * taking the remaining width, both aligned depending on whether the text fits on one line.
 */
internal class SnackbarActionMeasurePolicy(
    private val textEndExtraSpacing: Dp,
    private val snackbarMinHeightOneLine: Dp,
    private val heightToFirstLine: Dp,
    private val snackbarMinHeightTwoLines: Dp,
    private val actionTag: String,
    private val textTag: String
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Throws NoSuchElementException when no child carries actionTag; the action keeps its own
        // width and is never shrunk for the text.
        val actionPlaceable = measurables.first { it.layoutId == actionTag }.measure(constraints)
        // With maxWidth 360, action width 80 and spacing 16px, the text gets 264; the result is
        // floored at minWidth.
        val textMaxWidth = (constraints.maxWidth - actionPlaceable.width - textEndExtraSpacing.roundToPx())
            .coerceAtLeast(constraints.minWidth)
        // Clearing minHeight lets the text keep its own height, since the container height is
        // worked out below.
        val textPlaceable = measurables.first { it.layoutId == textTag }.measure(
            constraints.copy(maxWidth = textMaxWidth, minHeight = 0)
        )

        val firstBaseline = textPlaceable[FirstBaseline]
        require(firstBaseline != AlignmentLine.Unspecified) { "No baselines for text" }
        val lastBaseline = textPlaceable[LastBaseline]
        require(lastBaseline != AlignmentLine.Unspecified) { "No baselines for text" }
        val isOneLine = firstBaseline == lastBaseline

        val actionX = constraints.maxWidth - actionPlaceable.width
        val containerHeight: Int
        val textY: Int
        val actionY: Int

        if (isOneLine) {
            containerHeight = maxOf(snackbarMinHeightOneLine.roundToPx(), actionPlaceable.height)
            val centeredTextY = (containerHeight - textPlaceable.height) / 2
            textY = centeredTextY
            val actionFirstBaseline: Int = actionPlaceable[FirstBaseline]
            // Lines the action's first baseline up with the text's: container 48, text height 20,
            // text baseline 15 and action baseline 18 give textY 14 and actionY 11; without a
            // baseline the action sits at the top.
            actionY = if (actionFirstBaseline != AlignmentLine.Unspecified) {
                (centeredTextY + firstBaseline) - actionFirstBaseline
            } else {
                0
            }
        } else {
            // The text's first baseline lands heightToFirstLine from the top, and the container
            // grows to hold the text below that offset.
            textY = heightToFirstLine.roundToPx() - firstBaseline
            val minHeight = snackbarMinHeightTwoLines.roundToPx()
            containerHeight = maxOf(minHeight, textPlaceable.height + textY)
            actionY = (containerHeight - actionPlaceable.height) / 2
        }

        return layout(constraints.maxWidth, containerHeight) {
            textPlaceable.placeRelative(0, textY)
            actionPlaceable.placeRelative(actionX, actionY)
        }
    }
}
