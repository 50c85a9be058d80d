/*
 * Turns corner tokens into Compose shapes and builds the Material3 Shapes set that PhoenixTheme
 * installs.
 */
package com.lannotix.phoenix

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.Corner
import com.lannotix.phoenix.models.ThemeRegistry

/**
 * Rounds the corners only when all four are set, and any -1 yields a circle. Corners 8,8,8,-1 give
 * CircleShape, while 8,8,8,8 give 8dp rounding.
 */
fun Corner.toShape() =
    if (topStart != -1 && topEnd != -1 && bottomStart != -1 && bottomEnd != -1) {
        RoundedCornerShape(
            topStart = topStart.dp,
            topEnd = topEnd.dp,
            bottomEnd = bottomEnd.dp,
            bottomStart = bottomStart.dp
        )
    } else {
        CircleShape
    }

@JvmName("toShapeOf")
fun toShape(corner: Corner) = corner.toShape()

/**
 * Fills only small, medium and large; the other Material slots keep their defaults.
 */
fun com.lannotix.phoenix.models.Shapes.toShapes(): Shapes {
    val theme = ThemeRegistry
    return Shapes(
        small = theme.sys.shape.corner.small.toShape(),
        medium = theme.sys.shape.corner.medium.toShape(),
        large = theme.sys.shape.corner.large.toShape(),
    )
}
