/*
 * Int shortcuts for layouts and labels: dp spacers from a plain number, a percentage ratio, and a
 * short count string.
 */
@file:JvmName("IntKt")

package com.lannotix.phoenix.ui.extensions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lannotix.phoenix.models.Space

import kotlin.math.abs

@Composable
fun VerticalSpacer(height: Int) {
    Spacer(modifier = Modifier.height(height.dp))
}

@Composable
fun HorizontalSpacer(width: Int) {
    Spacer(modifier = Modifier.width(width.dp))
}

/** The spacers in the form the pages call them: 16.VerticalSpacer(). */
@Composable
@JvmName("verticalSpacerOf")
fun Int.VerticalSpacer() = VerticalSpacer(this)

/**
 * The JvmName is needed because this receiver form compiles to the same static signature as
 * HorizontalSpacer(Int) above.
 */
@Composable
@JvmName("horizontalSpacerOf")
fun Int.HorizontalSpacer() = HorizontalSpacer(this)

/**
 * Returns the px field as a Float, with no density conversion.
 */
fun Space.getDp(): Float {
    return px.toFloat()
}

/**
 * Uses float division, so 1.percentTo(3) is about 33.33; when other is 0 the result is Infinity or
 * NaN instead of an exception.
 */
fun Int.percentTo(other: Int): Float {
    return this * 100.0f / other
}

/**
 * Integer division truncates, and each test is strictly greater than 1. For example, 2,500,000
 * gives "2m", but 1,500,000 has a million count of 1 and gives "1500k", and 1,999 stays "1999".
 * abs lets negative values work the same way, so -3,000 gives "-3k".
 */
fun Int.prettyCount(): String {
    var count = this.toString()
    val million = this / 1000000

    if (abs(million) > 1) {
        count = "${million}m"

    } else {
        val thousand = this / 1000

        if (abs(thousand) > 1) {
            count = "${thousand}k"
        }
    }

    return count
}
