/*
 * Builds a cubic Bézier easing from an array's first four values; a shorter array throws.
 */
package com.lannotix.phoenix

import androidx.compose.animation.core.CubicBezierEasing

fun Array<Float>.easing() = CubicBezierEasing(this[0], this[1], this[2], this[3])

@JvmName("easingOf")
fun easing(values: Array<Float>) = values.easing()
