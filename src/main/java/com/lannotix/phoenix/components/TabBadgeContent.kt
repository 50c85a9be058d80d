/*
 * Builds the icon slot for a badged tab as a top-aligned column: an optional spacer above a
 * BadgedBox, whose badge comes from TabBadgeLabelContent and whose content comes from
 * TabBadgeIconContent, both fed the same tab data.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

/**
 * Composable lambda that renders a tab that has an icon or an image, wrapped in a [BadgedBox]
 * inside a column, with a spacer above it when the tab has a [TabsView.Model.label].
 */
internal class TabBadgeContent(
    private val tabData: TabsView.Model,
    private val tabIndex: Int,
    private val selectedIndex: Ref.IntRef,
    private val selectedTabIconColorTint: ColorFilter?,
    private val unSelectedTabIconColorTint: ColorFilter?,
) : @Composable () -> Unit {
    /**
     * The selection holder and both tints are not read here; they go straight to
     * TabBadgeIconContent, which picks the tint by comparing this tab's index to the holder.
     */
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only tabs with a label get the 8 dp gap; a null label puts the icon at the top of
            // the column.
            if (tabData.label != null) {
                Spacer(modifier = Modifier.height(8.dp))
            }
            BadgedBox(
                badge = TabBadgeLabelContent(tabData),
                content = TabBadgeIconContent(
                    tabData = tabData,
                    tabIndex = tabIndex,
                    selectedIndex = selectedIndex,
                    selectedTabIconColorTint = selectedTabIconColorTint,
                    unSelectedTabIconColorTint = unSelectedTabIconColorTint,
                ),
            )
        }
    }
}
