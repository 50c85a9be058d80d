/*
 * Draws the badge for a tab that has both a badge and a label, nudged 8 dp right and 6 dp up from
 * its own modifier; otherwise draws nothing.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

class TabsViewLabelBadge(
    val tabData: TabsView.Model
) {
    /**
     * Badge of a tab that has a label
     * */
    @Composable
    fun Content() {
        if (tabData.badge != null && tabData.label != null) {
            BadgeView(
                tabData.badge!!.copy(
                    modifier = tabData.badge!!.modifier.offset(8.dp, -(6.dp))
                )
            )
        }
    }
}
