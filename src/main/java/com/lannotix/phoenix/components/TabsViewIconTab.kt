/*
 * Draws a tab as its icon alone, tinted by whether its index matches the shared selected index,
 * and draws nothing when the model has no icon.
 */
package com.lannotix.phoenix.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import kotlin.jvm.internal.Ref

class TabsViewIconTab(
    val tabData: TabsView.Model,
    val index: Int,
    val selectedTabIndex: Ref.IntRef,
    val selectedTabIconColorTint: ColorFilter,
    val unSelectedTabIconColorTint: ColorFilter
) {

    /**
     * Tab with only Icon
     * */
    @Composable
    fun Content() {
        tabData.icon?.let {
            // An SVG from the icon's own icon wins over its url.
            IconView(
                tabData.icon?.icon?.svg ?: tabData.icon?.url,
                drawableId = tabData.icon?.drawableId,
                colorFilter = if (index == selectedTabIndex.element) selectedTabIconColorTint else unSelectedTabIconColorTint
            )
        }
    }
}
