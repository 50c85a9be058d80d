/*
 * Draws a tab's icon only when the model has one, tinted with the selected or unselected filter
 * depending on whether this tab's index equals the shared selected index.
 */
package com.lannotix.phoenix.ui.components

import com.lannotix.phoenix.components.TabsView
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import kotlin.jvm.internal.Ref

private class TabIcon(
    private val tabData: TabsView.Model,
    private val tabIndex: Int,
    private val selectedIndex: Ref.IntRef,
    private val selectedTabIconColorTint: ColorFilter,
    private val unSelectedTabIconColorTint: ColorFilter,
) {
    @Composable
    operator fun invoke() {
        tabData.icon?.let {
            // The path is the nested icon's SVG, or its url when that SVG is null. The drawable
            // resource is passed along in either case.
            IconView(
                path = it.icon?.svg ?: it.url,
                icon = it.drawableRes,
                tint = if (tabIndex == selectedIndex.element) selectedTabIconColorTint else unSelectedTabIconColorTint
            )
        }
    }
}
