/*
 * Builds a cubic Bézier easing from the array's first four values, so a shorter array throws.
 */
package com.lannotix.phoenix.ui

import androidx.compose.animation.core.CubicBezierEasing

fun Array<Float>.easing() = CubicBezierEasing(a = this[0], b = this[1], c = this[2], d = this[3])
