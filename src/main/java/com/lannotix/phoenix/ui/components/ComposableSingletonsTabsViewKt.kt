package com.lannotix.phoenix.ui.components

import com.lannotix.phoenix.components.TabsView
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The transparent colour keeps the divider's thickness in the layout while hiding the line.
 */
internal val tabsLambda1: (@Composable () -> Unit) = {
    HorizontalDivider(
        color = Color.Transparent
    )
}

/**
 * Takes the tab positions but draws nothing.
 */
internal val tabsLambda2: @Composable (List<TabsView.TabPosition>) -> Unit = { }
