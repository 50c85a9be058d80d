/*
 * Supplies a transparent divider, so it still takes up its line of layout space but cannot be
 * seen.
 */
package com.lannotix.phoenix.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val tabsViewLambda1 = @Composable {
    HorizontalDivider(color = Color.Transparent)
}
