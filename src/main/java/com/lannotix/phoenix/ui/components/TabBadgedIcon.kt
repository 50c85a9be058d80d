/*
 * Renders a tab's label text inside a BadgedBox and reports an indicator width for the tab after
 * the text is laid out. Colour and theme text style depend on whether this tab's index equals the
 * shared selected index. The badge comes from the tab model and sits 8dp right of and 2dp above
 * its default anchor.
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

private class TabBadgedIcon(
    private val tabData: TabsView.Model,
    private val tabIndex: Int,
    private val selectedIndex: Ref.IntRef,
    private val selectedTextColor: Color,
    private val unselectedTextColor: Color,
    private val indicatorWidth: Dp,
    private val indicatorWidths: SnapshotStateList<Dp>,
) {
    @Composable
    operator fun invoke() {
        BadgedBox(
            badge = {
                // The badge is only placed on the label when the tab has neither icon nor image.
                tabData.badge?.takeIf { tabData.icon == null && tabData.image == null }?.let {
                    BadgeView(it.copy(modifier = it.modifier.offset(8.dp, -(2).dp)))
                }
            },
        ) {
            val data = tabData.label
            // selectedIndex is a plain mutable holder, not snapshot state. Its current value is
            // read whenever this composes, but changing it does not by itself trigger
            // recomposition.
            val selected = tabIndex == selectedIndex.element
            val color = if (selected) selectedTextColor else unselectedTextColor
            val style = if (selected) {
                textStyle(ThemeRegistry.comp.tab.selected.text.type)
            } else {
                textStyle(ThemeRegistry.comp.tab.text.type)
            }
            // After each text layout, the given indicatorWidth is stored at tabIndex in the shared
            // list; this is the passed value, not the measured text width. The list must already
            // hold an entry at tabIndex, or the write throws. Keying remember on tabIndex and
            // indicatorWidth rebuilds the callback when either changes, so it never writes an old
            // width.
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

    }
}
