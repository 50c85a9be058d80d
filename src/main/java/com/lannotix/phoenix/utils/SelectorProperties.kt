/*
 * Holds a shape and a packed ULong color, and gives each to composables as State through
 * rememberUpdatedState.
 */
package com.lannotix.phoenix.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

class SelectorProperties(
    val shape: Shape,
    val color: ULong
) {
    @Composable
    fun color() = rememberUpdatedState(Color(color))

    @Composable
    fun shape() = rememberUpdatedState(shape)
}
