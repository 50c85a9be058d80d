/*
 * Draws a tab's badge inside the caller's box only when the tab has both a badge and a label,
 * shifted 8dp right and 6dp up.
 */
package com.lannotix.phoenix.ui.components

import com.lannotix.phoenix.components.BadgeView
import com.lannotix.phoenix.components.TabsView
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

private class TabBadgeWithLabel(
    private val tabData: TabsView.Model,
) {

    @Composable
    operator fun BoxScope.invoke() {
        // A tab without a label never shows this badge, even when a badge is set.
        tabData.badge?.takeIf { tabData.label != null }?.let {
            BadgeView(it.copy(modifier = it.modifier.offset(8.dp, -(6).dp)))
        }
    }
}
