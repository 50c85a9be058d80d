/*
 * Holds a selector's shape and colour and hands each to Compose as State. The colour defaults to
 * the theme's low container colour, read once when the object is built.
 */
package com.lannotix.phoenix.ui.base

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import colours.containerLowColor
import com.lannotix.phoenix.models.ThemeRegistry

class SelectorProperties(
    private val shape: Shape = RoundedCornerShape(8.dp),
    private val color: Color = containerLowColor(ThemeRegistry)
) {
    /**
     * Must be called during composition, and the returned State tracks this object's colour on
     * each recomposition.
     */
    @Composable
    fun color(): State<Color> = rememberUpdatedState(color)

    @Composable
    fun shape(): State<Shape> = rememberUpdatedState(shape)
}
