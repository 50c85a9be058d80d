/*
 * Formats a Compose Color as an uppercase hex string, either with alpha first (#AARRGGBB) or with
 * no alpha (#RRGGBB).
 */
@file:JvmName("ColorKt")

package com.lannotix.phoenix.ui.extensions

import androidx.compose.ui.graphics.Color

fun Color.toArgba(): String {
    // Each channel is scaled from 0..1 to 0..255 and truncated, not rounded: 0.5 gives 127, which
    // is 7F. padStart keeps small values two digits wide, so 10 becomes 0A.
    val alphaValue: Int = (this.alpha * 255).toInt()
    val redValue: Int = (this.red * 255).toInt()
    val greenValue: Int = (this.green * 255).toInt()
    val blueValue: Int = (this.blue * 255).toInt()

    return "#" +
        alphaValue.toString(16).padStart(2, '0').takeLast(2).uppercase() +
        redValue.toString(16).padStart(2, '0').takeLast(2).uppercase() +
        greenValue.toString(16).padStart(2, '0').takeLast(2).uppercase() +
        blueValue.toString(16).padStart(2, '0').takeLast(2).uppercase()

}

/**
 * Drops alpha entirely, so a translucent colour prints the same as its opaque form.
 */
fun Color.toRgba(): String {

    val redValue: Int = (this.red * 255).toInt()
    val greenValue: Int = (this.green * 255).toInt()
    val blueValue: Int = (this.blue * 255).toInt()

    return "#${redValue.toString(16).padStart(2, '0').takeLast(2).uppercase()}${
        greenValue.toString(16).padStart(2, '0').takeLast(2).uppercase()
    }${blueValue.toString(16).padStart(2, '0').takeLast(2).uppercase()}"

}
