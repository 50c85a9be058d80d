@file:JvmName("BPColoursKt")

package com.brirazo.libs.theme

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/**
 * Utility functions to turn colour values and colour resources into Compose colours.
 */

fun Int.color(): Color {
    // This reads the Int as a packed ARGB value, not a resource id. Use compose() for R.color
    // values.
    return Color(this)
}

// The alpha argument is accepted but not applied to the resolved colour.
@Composable
fun @receiver:ColorRes Int.compose(
    alpha: Float = 1f,
): Color {
    return colorResource(id = this)
}
