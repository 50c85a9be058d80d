/*
 * Renders a tab's text label in a Material 3 BadgedBox, showing the model's badge only for tabs
 * with neither icon nor image, styled selected or unselected by comparing its index with a shared
 * selected index. Each text layout stores the configured indicator width in this tab's slot of a
 * shared snapshot list.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.layout.offset
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.models.DesignTokens
import kotlin.jvm.internal.Ref

/**
 * indicatorWidths must already hold an entry at index, or the write on layout throws.
 */
class TabsViewBadgedTextTab(
    val tabData: TabsView.Model,
    val index: Int,
    val selectedTabIndex: Ref.IntRef,
    val selectedTabTextColor: Color,
    val unSelectedTabTextColor: Color,
    val indicatorWidth: Float,
    val indicatorWidths: SnapshotStateList<Dp>,
) {

    /**
     * Tab with Text and a Badge, shown only when the tab has no icon and no image
     * */
    @Composable
    fun Content() {
        // A tab with an icon or image gets an empty badge slot here even when its model has a
        // badge.
        BadgedBox(
            badge = {
                if (tabData.badge != null && tabData.icon == null && tabData.image == null) {
                    // Offsets the badge 8 dp right and 2 dp up on top of its existing modifier.
                    BadgeView(
                        tabData.badge!!.copy(
                            modifier = tabData.badge!!.modifier.offset(8.dp, -(2.dp))
                        )
                    )
                }
            },
            content = {
                TextView(
                    tabData.label,
                    style = if (index == selectedTabIndex.element) textStyle(DesignTokens.comp.tab.selected.text.type) else textStyle(DesignTokens.comp.tab.text.type),
                    color = if (index == selectedTabIndex.element) selectedTabTextColor else unSelectedTabTextColor,
                    onTextLayout = remember(index, indicatorWidth) {
                        {
                            // The lambda is remembered per index and indicatorWidth, so it keeps
                            // the list captured when first built.
                            indicatorWidth.updateIndicatorWidth(
                                indicatorWidths = indicatorWidths,
                                index = index,
                                layoutResult = it
                            )
                        }
                    }
                )
            }
        )
    }

    companion object {
        private fun Float.updateIndicatorWidth(
            indicatorWidths: SnapshotStateList<Dp>,
            index: Int,
            layoutResult: TextLayoutResult
        ) {
            setIndicatorWidth(indicatorWidths, index, layoutResult, this)
        }

        private fun setIndicatorWidth(
            indicatorWidths: SnapshotStateList<Dp>,
            index: Int,
            textLayoutResult: TextLayoutResult,
            indicatorWidth: Float
        ) {
            // Writes the fixed width regardless of the text measurement: 16f becomes 16.dp.
            indicatorWidths[index] = indicatorWidth.dp
        }
    }
}
