/*
 * Holds a composable that draws a bottom sheet drag handle styled from the design tokens.
 */
package com.lannotix.phoenix.components

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.toShape

internal val bottomSheetViewLambda1 = @Composable {
    // The size is fixed at 43 by 3 dp; only the shape and colour follow the handle tokens.
    BottomSheetDefaults.DragHandle(
        width = 43.dp,
        height = 3.dp,
        shape = DesignTokens.comp.bottom_sheet.handle.shape.toShape(),
        color = DesignTokens.comp.bottom_sheet.handle.colour.color(),
    )
}
