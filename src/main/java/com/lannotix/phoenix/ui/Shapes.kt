/*
 * Converts model corner radii into Compose shapes and fills the Material small, medium and large
 * shapes from the theme registry's corner set.
 */
package com.lannotix.phoenix.ui

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

import com.lannotix.phoenix.models.Corner
import com.lannotix.phoenix.models.ThemeRegistry

internal fun Corner.toShape(): RoundedCornerShape {
    return when {
        // A -1 on any corner marks a fully round shape, so the result is CircleShape and the other
        // values are ignored. For example, topStart 8 with topEnd -1 gives a circle.
        this.topStart == -1 || this.topEnd == -1 || this.bottomStart == -1 || this.bottomEnd == -1 -> CircleShape
        else -> RoundedCornerShape(
            topStart = this.topStart.dp,
            topEnd = this.topEnd.dp,
            bottomEnd = this.bottomEnd.dp,
            bottomStart = this.bottomStart.dp
        )
    }
}

/** The shape of a corner in the form the views call it: toShape(corner). */
@JvmName("toShapeOf")
internal fun toShape(corner: Corner): RoundedCornerShape = corner.toShape()

/**
 * Only three slots are set, so Material's extraSmall and extraLarge keep their default shapes.
 */
internal fun com.lannotix.phoenix.models.Shapes.toShapes() = Shapes(
    small = ThemeRegistry.instance.sys.shape.corner.small.toShape(),
    medium = ThemeRegistry.instance.sys.shape.corner.medium.toShape(),
    large = ThemeRegistry.instance.sys.shape.corner.large.toShape(),
)
