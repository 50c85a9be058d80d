/*
 * Holds a horizontal and vertical scroll offset, both defaulting to zero.
 */
package com.lannotix.home

import androidx.annotation.Keep

@Keep
data class ScrollPosition(
    val xPosition: Int = 0,
    val yPosition: Int = 0
)
