/*
 * Sealed set of layout modes; Grid is open, so GridVertical and Stack inherit its columns and
 * padding, while GridHorizontal stands apart with its own rows and a fractional Float column
 * count.
 */
package com.lannotix.phoenix.base

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class Orientation {
    object Horizontal : Orientation()
    object Vertical : Orientation()
    object Wrap : Orientation()

    open class Grid(open val columns: Int = 3, open val horizontalPadding: Dp = 0.dp, open val verticalPadding: Dp = 0.dp) :
        Orientation()

    data class GridVertical(
        override val columns: Int = 3,
        override val horizontalPadding: Dp = 0.dp,
        override val verticalPadding: Dp = 0.dp,
    ) : Grid()

    data class GridHorizontal(
        val rows: Int = 3,
        val columns: Float = 2.5f,
        val horizontalPadding: Dp = 0.dp,
        val verticalPadding: Dp = 0.dp,
    ) : Orientation()

    /**
     * Stack calls Grid() with defaults, so it reports 3 columns and zero padding.
     */
    data class Stack(val stackSize: Int? = 1, val offsetX: Int? = null) : Grid()
}
