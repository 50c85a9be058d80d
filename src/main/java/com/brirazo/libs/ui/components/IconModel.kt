package com.brirazo.libs.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Icon model for displaying icons
 * @param drawableId Int? Drawable resource ID
 * @param size Dp Icon size
 * @param modifier Modifier Icon modifier
 * @param tint Color Icon tint color
 * @param paddingStart Dp Start padding for the icon
 * @param paddingEnd Dp End padding for the icon
 */
data class IconModel(
    val drawableId: Int? = null,
    val size: Dp = 50.dp,
    val modifier: Modifier = Modifier.size(size),
    val tint: Color = Color.Unspecified,
    val paddingStart: Dp = 0.dp,
    val paddingEnd: Dp = 0.dp,
)
