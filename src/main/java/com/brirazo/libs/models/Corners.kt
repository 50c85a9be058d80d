/*
 * Converts a Corner into a Compose rounded shape, reading each size as dp.
 */
package com.brirazo.libs.models

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

// A value of -1 on any corner yields a circle shape.
fun Corner.toShape(): RoundedCornerShape {
    return if (this.topStart != -1 && this.topEnd != -1 && this.bottomStart != -1 && this.bottomEnd != -1) {
        // Corner(4, 4, 0, 0) gives 4.dp rounding on top and square bottom corners.
        RoundedCornerShape(
            topStart = this.topStart.dp,
            topEnd = this.topEnd.dp,
            bottomStart = this.bottomStart.dp,
            bottomEnd = this.bottomEnd.dp
        )
    } else {
        // CircleShape is itself a RoundedCornerShape, so both branches fit the return type.
        CircleShape
    }
}
