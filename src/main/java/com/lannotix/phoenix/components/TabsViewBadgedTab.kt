/*
 * Renders a tab's text label in a Material 3 BadgedBox with the model's badge when present,
 * styling it selected or unselected by comparing its index with a shared selected index. After
 * each text layout, a remembered callback writes the configured indicator width into this tab's
 * slot of a shared snapshot list.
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
 * selectedTabIndex is a plain Ref.IntRef read during composition, so changing it alone does not
 * recompose the tab.
 */
class TabsViewBadgedTab(
    val tabData: TabsView.Model,
    val index: Int,
    val selectedTabIndex: Ref.IntRef,
    val selectedTabTextColor: Color,
    val unSelectedTabTextColor: Color,
    val indicatorWidth: Float,
    val indicatorWidths: SnapshotStateList<Dp>
) {

    /**
     * Tab with Text and an optional Badge
     * */
    @Composable
    fun Content() {
        BadgedBox(
            badge = {
                if (tabData.badge != null) {
                    // Extends the badge's own modifier with an offset of 8 dp right and 2 dp up.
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
                            // The remembered lambda is rebuilt only when index or indicatorWidth
                            // changes.
                            indicatorWidth.updateIndicatorWidth(indicatorWidths, index, layoutResult = it)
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
            // Stores the fixed width, e.g. 24f becomes 24.dp; index must be below the list size or
            // set throws.
            indicatorWidths[index] = indicatorWidth.dp
        }
    }
}
