/*
 * Supplies a shared drag handle for bottom sheets, drawn 43 by 3 dp, with its shape and colour
 * taken from the bottom-sheet handle entry of ThemeRegistry.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.toShape

/**
 * Shape and colour are looked up from ThemeRegistry each time the lambda runs, not captured when
 * the value is created.
 */
internal val bottomSheetLambda1: (@Composable () -> Unit) = {
    BottomSheetDefaults.DragHandle(width = 43.dp, height = 3.dp,
                                   shape = toShape(ThemeRegistry.comp.bottom_sheet.handle.shape),
                                   color = ThemeRegistry.comp.bottom_sheet.handle.colour.color())
}
