/*
 * Takes the list of tab positions, ignores it, and draws nothing.
 */
package com.lannotix.phoenix.components

import androidx.compose.runtime.Composable

internal val tabsViewLambda2 = @Composable { _: List<TabsView.TabPosition> ->
}
