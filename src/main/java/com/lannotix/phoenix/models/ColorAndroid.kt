/*
 * Turns a Colour into an Android ARGB int, then wraps that int as a Compose Color; color and
 * compose give the same result, and each has a top-level form.
 */
package com.lannotix.phoenix.models

import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.core.graphics.ColorUtils

fun Colour.color(): ComposeColor = ComposeColor(int())

@JvmName("colorOf")
fun color(colour: Colour): ComposeColor = colour.color()

fun Colour.compose(): ComposeColor = ComposeColor(int())

@JvmName("composeOf")
fun compose(colour: Colour): ComposeColor = colour.compose()

// Falls back to 0 when the hex value can't be parsed.
fun Colour.int(): Int {
    return runCatching {
        val colorKey = Color.parseColor(hex)
        // Alpha is scaled to 0–255 and truncated, so 0.5 becomes 127, replacing the parsed alpha.
        ColorUtils.setAlphaComponent(colorKey, (255 * alpha).toInt())
    }.getOrDefault(0)
}
