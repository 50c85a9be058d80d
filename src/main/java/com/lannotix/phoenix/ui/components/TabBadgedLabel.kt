/*
 * Renders a tab's label text in a BadgedBox and shows the model's badge whenever one is set,
 * regardless of icon or image. Colour and theme text style depend on whether this tab's index
 * equals the shared selected index, which is read from a plain IntRef. Changing that index alone
 * therefore does not recompose the label.
 */
package com.lannotix.phoenix.ui.components

import com.lannotix.phoenix.components.BadgeView
import com.lannotix.phoenix.components.TabsView
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.textStyle
import kotlin.jvm.internal.Ref

/**
 * Tab label wrapped in a [BadgedBox]; records the indicator width for this tab
 * once the label text has been laid out.
 */
private class TabBadgedLabel(
    private val tabData: TabsView.Model,
    private val tabIndex: Int,
    private val selectedIndex: Ref.IntRef,
    private val selectedTextColor: Color,
    private val unselectedTextColor: Color,
    private val indicatorWidth: Dp,
    private val indicatorWidths: SnapshotStateList<Dp>,
) {
    /**
     * The width written to indicatorWidths[tabIndex] is the indicatorWidth argument, not anything
     * taken from the layout result. The list must already have a slot at tabIndex, or the write
     * throws. The callback is remembered per tabIndex and indicatorWidth, so a new width replaces
     * the stored one on the next layout.
     */
    @Composable
    operator fun invoke() {
        BadgedBox(
            badge = {
                tabData.badge?.let {
                    // The offset moves the badge 8dp right and 2dp up from where BadgedBox would
                    // place it.
                    BadgeView(it.copy(modifier = it.modifier.offset(8.dp, -(2).dp)))
                }
            },
            content = {
                val data = tabData.label
                val selected = tabIndex == selectedIndex.element
                val color = if (selected) selectedTextColor else unselectedTextColor
                val style = if (selected) {
                    textStyle(ThemeRegistry.comp.tab.selected.text.type)
                } else {
                    textStyle(ThemeRegistry.comp.tab.text.type)
                }
                TextView(
                    data,
                    color = color,
                    style = style,
                    onTextLayout = remember(tabIndex, indicatorWidth) {
                        { _: TextLayoutResult ->
                            indicatorWidths[tabIndex] = indicatorWidth
                        }
                    }
                )
            }
        )
    }

}
