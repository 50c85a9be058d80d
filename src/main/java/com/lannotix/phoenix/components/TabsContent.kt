/*
 * Lays out every entry of the tab list in order, with one selection holder, one color set and one
 * indicator-width list shared by all of them. For each tab it measures a width, tints the
 * background by selection, and then emits either a LeadingIconTab or a plain Tab. The slot lambdas
 * of each tab receive the same holder and work out the selection themselves. A click writes the
 * tab's index into the holder before calling onTabSelected, so the callback and any later read of
 * the holder see the new index.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.background
import androidx.compose.material3.LeadingIconTab
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

/**
 * Composable lambda that renders the full tab list — choosing between [LeadingIconTab] and
 * [Tab] based on orientation ([verticalTab]) and icon presence.
 */
internal class TabsContent(
    private val tabs: List<TabsView.Model>,
    private val verticalTab: Boolean,
    private val modifier: Modifier,
    private val selectedIndex: Ref.IntRef,
    private val selectedContainerColor: Color,
    private val unselectedContainerColor: Color,
    private val selectedContentColor: Color,
    private val unselectedContentColor: Color,
    private val onTabSelected: (Int, TabsView.Model) -> Unit,
    private val selectedTextColor: Color,
    private val unselectedTextColor: Color,
    private val indicatorWidths: SnapshotStateList<Dp>,
    private val selectedTabIconColorTint: ColorFilter?,
    private val unSelectedTabIconColorTint: ColorFilter?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // An empty list emits nothing. The icon size falls back to 32 dp when a tab has no icon.
        // The hasIcon value uses the same test as the branch below, so a tab is measured with an
        // icon only when it is laid out with a leading icon.
        tabs.forEachIndexed { i, tab ->
            val itemWidth = TabsView.calculateWidth(
                label = tab.label,
                iconSize = tab.icon?.size ?: 32.dp,
                hasIcon = !verticalTab && tab.icon != null,
            )
            // The shared base modifier is extended per tab rather than reassigned, so every tab
            // starts from the same base and only its background color differs.
            val computedModifier = modifier
                .background(
                    if (i == selectedIndex.element) selectedContainerColor
                    else unselectedContainerColor,
                )
            // The leading-icon layout is used only for horizontal tabs that have an icon. A
            // vertical tab, or a tab with only an image, falls through to the plain Tab branch.
            if (!verticalTab && tab.icon != null) {
                // The measured itemWidth and the shared indicatorWidths go only to the text slot.
                // The icon slot gets the holder and both tints, and picks its tint by comparing
                // its index to the holder.
                LeadingIconTab(
                    selected = i == selectedIndex.element,
                    onClick = { selectedIndex.element = i; onTabSelected(i, tab) },
                    text = TabLeadingTextContent(
                        tabData = tab,
                        tabIndex = i,
                        selectedIndex = selectedIndex,
                        selectedTextColor = selectedTextColor,
                        unselectedTextColor = unselectedTextColor,
                        itemWidth = itemWidth,
                        indicatorWidths = indicatorWidths,
                    ),
                    icon = TabLeadingIconContent(
                        tabData = tab,
                        tabIndex = i,
                        selectedIndex = selectedIndex,
                        selectedTabIconColorTint = selectedTabIconColorTint,
                        unSelectedTabIconColorTint = unSelectedTabIconColorTint,
                    ),
                    modifier = computedModifier,
                    selectedContentColor = selectedContentColor,
                    unselectedContentColor = unselectedContentColor,
                )
            } else {
                // No content colors are passed here, unlike in the leading-icon branch, so this
                // Tab keeps the Material defaults for them.
                Tab(
                    selected = i == selectedIndex.element,
                    onClick = { selectedIndex.element = i; onTabSelected(i, tab) },
                    text = tab.label?.let {
                        // A null label leaves the text slot null. The icon slot below is null
                        // unless the tab has an icon or an image, so a tab with none of these gets
                        // both slots empty.
                        TabLabelContent(
                            tabData = tab,
                            tabIndex = i,
                            selectedIndex = selectedIndex,
                            selectedTextColor = selectedTextColor,
                            unselectedTextColor = unselectedTextColor,
                            itemWidth = itemWidth,
                            indicatorWidths = indicatorWidths,
                        )
                    },
                    icon = if (tab.icon != null || tab.image != null) TabBadgeContent(
                        tabData = tab,
                        tabIndex = i,
                        selectedIndex = selectedIndex,
                        selectedTabIconColorTint = selectedTabIconColorTint,
                        unSelectedTabIconColorTint = unSelectedTabIconColorTint,
                    ) else null,
                    modifier = computedModifier,
                )
            }
        }
    }
}
