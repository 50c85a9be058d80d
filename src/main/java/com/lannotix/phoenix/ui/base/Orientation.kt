/*
 * Describes the layout modes a collection can take as a closed set of variants, some carrying
 * column counts and Dp paddings. Grid is open so that Stack and GridVertical can extend it, and
 * GridHorizontal works out its own gap from screen and item width.
 */
package com.lannotix.phoenix.ui.base

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class Orientation {
    open class Grid (
        open val columns: Int = 3,
        open val horizontalPadding: Dp = 0.dp,
        open val verticalPadding: Dp = 0.dp
        ): Orientation()

    object Horizontal : Orientation()
    /**
     * Stack keeps Grid's defaults of three columns and zero padding, and adds only its stack size
     * and x offset.
     */
    data class Stack(
        val stackSize: Int? = 1,
        val offsetX: Int? = null
    ): Grid()

    data class Wrap(
        val horizontalPadding: Dp = 8.dp,
        val verticalPadding: Dp = 6.dp
    ): Orientation()

    data class GridHorizontal(
        val rows: Int = 3,
        val columns: Float = 2.5f,
        val horizontalPadding: Dp = 0.dp,
        val verticalPadding: Dp = 0.dp
    ): Orientation() {
        /**
         * Splits columns into whole and fractional parts, sets aside the fractional item's width,
         * and divides what is left after the whole items among them. For a 360dp screen, 100dp
         * items and 2.5 columns, 50dp is set aside, so the padding is (310 - 200) / 2 = 55dp.
         */
        fun calculatePadding(screenWidth: Dp, itemWidth: Dp): Dp {
            val columnsAsInt = columns.toInt()
            val partialColumn = columns - columnsAsInt
            val partialColumnWidth = itemWidth * partialColumn

            val availableSpace = screenWidth - partialColumnWidth
            
            var calculatedPadding = (availableSpace - (itemWidth * columnsAsInt)) / columnsAsInt.coerceAtLeast(1)
            
            // If padding would be <= 0, fallback to using one less column
            if (calculatedPadding <= 0.dp) {
                val newColumns = columnsAsInt - 1
                calculatedPadding = (availableSpace - (itemWidth * newColumns)) / newColumns.coerceAtLeast(1)
            }

            return calculatedPadding
        }
    }

    object Vertical : Orientation()


    data class GridVertical(
        override val columns: Int = 3,
        override val horizontalPadding: Dp = 0.dp,
        override val verticalPadding: Dp = 0.dp
    ): Grid()
}
