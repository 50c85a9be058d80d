package com.lannotix.phoenix.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import unnamed.ComposeNodeHelper

/**
 * Divider component model supporting horizontal and vertical orientations,
 * solid and dashed styles, configurable thickness, dash/gap widths and color,
 * and optional custom composable content.
 */
class DividerView {

    /**
     * Equality includes customContent, which compares lambdas by reference, so two otherwise
     * identical models with separately created lambdas are unequal.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val color: Color = ComposeNodeHelper.colorFrom(ThemeRegistry.instance),
        val orientation: Orientation = Orientation.Horizontal,
        val style: DividerStyle = DividerStyle.Solid,
        val thickness: Dp = 1.dp,
        val dashWidth: Dp = 4.dp,
        val gapWidth: Dp = 4.dp,
        val customContent: (@Composable () -> Unit)? = null
    )

    enum class Orientation {
        Horizontal, Vertical
    }

    enum class DividerStyle {
        Solid, Dashed
    }
}
