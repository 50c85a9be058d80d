/*
 * Lays out one Material 3 tab for each model in the list. A horizontal tab with an icon becomes a
 * leading-icon tab, and every other tab becomes a standard tab. A shared, mutable index holder
 * decides which tab is selected. Clicking a tab writes its index into the holder and then calls
 * onTabSelected. Colors, tints, a computed width and the indicatorWidths list are passed down to
 * the helpers that draw each tab's text, icon and badge.
 */
package com.lannotix.phoenix.ui.components

import com.lannotix.phoenix.components.TabsView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.LeadingIconTab
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

@Composable
internal fun TabsViewTabs(
    tabs: List<TabsView.Model>,
    verticalTab: Boolean,
    modifier: Modifier,
    selectedIndex: Ref.IntRef,
    selectedContainerColor: Color,
    unselectedContainerColor: Color,
    selectedContentColor: Color,
    unselectedContentColor: Color,
    onTabSelected: (Int, TabsView.Model) -> Unit,
    selectedTextColor: Color,
    unselectedTextColor: Color,
    indicatorWidths: SnapshotStateList<Dp>,
    selectedTabIconColorTint: ColorFilter,
    unSelectedTabIconColorTint: ColorFilter
) {
    // Each tab reads the selected index on its own, so exactly one tab shows as selected when the
    // index is inside the list's range. When the index is outside that range, no tab does.
    tabs.forEachIndexed { tabIndex, tabData ->
        val isTabWithText = tabData.label != null
        // Only this flag and the label check decide whether the standard tab gets text and icon
        // slots. An empty label still counts as text because the check is only against null.
        val tabHasIconOrImage = tabData.icon != null || tabData.image != null
        // When there is no icon, the width uses a 32dp icon size. For example, a vertical tab with
        // a 24dp icon calls calculateWidth(label, 24.dp, false). The same tab laid out
        // horizontally would pass true, because it takes the leading-icon branch.
        val width = TabsView.calculateWidth(tabData.label, tabData.icon?.size ?: 32.dp, !verticalTab && tabData.icon != null)

        // This value drives only the background and the selected flag. The icon tint in the
        // standard branch reads the holder again when that slot composes.
        val isTabSelected = tabIndex == selectedIndex.element
        val tabModifier =
            modifier.background(if (isTabSelected) selectedContainerColor else unselectedContainerColor)
        if (!verticalTab && tabData.icon != null) {
            // The click handler stores the index before calling onTabSelected, so the callback
            // already sees the new selection in the holder.
            LeadingIconTab(
                selected = isTabSelected, // selected state of the tab
                onClick = {
                    selectedIndex.element = tabIndex
                    onTabSelected(tabIndex, tabData)
                }, // callback for tab click
                text = {
                    leadingIconTabText(
                        tabData = tabData,
                        tabIndex = tabIndex,
                        selectedIndex = selectedIndex,
                        selectedTextColor = selectedTextColor,
                        unselectedTextColor = unselectedTextColor,
                        width = width,
                        indicatorWidths = indicatorWidths
                    )
                }, // composable for displaying text
                icon = {
                    leadingIconTabIcon(
                        tabData = tabData,
                        tabIndex = tabIndex,
                        selectedIndex = selectedIndex,
                        selectedTabIconColorTint = selectedTabIconColorTint,
                        unSelectedTabIconColorTint = unSelectedTabIconColorTint
                    )
                }, // composable for displaying icon
                modifier = tabModifier, // modifier for the tab
                selectedContentColor = selectedContentColor, // color for selected content
                unselectedContentColor = unselectedContentColor // color for unselected content
            )
        } else {
            // Used for vertical tabs and for horizontal tabs without an icon, including tabs that
            // have only an image. A null slot tells Tab to leave out that part, so a tab with
            // neither label nor icon or image still shows its background.
            Tab(
                selected = isTabSelected, // selected state of the tab
                onClick = {
                    selectedIndex.element = tabIndex
                    onTabSelected(tabIndex, tabData)
                }, // callback for tab click
                text =
                if (isTabWithText) {
                    {
                        tabLabel(
                            tabData = tabData,
                            tabIndex = tabIndex,
                            selectedIndex = selectedIndex,
                            selectedTextColor = selectedTextColor,
                            unselectedTextColor = unselectedTextColor,
                            width = width,
                            indicatorWidths = indicatorWidths
                        )
                    }
                } else null,
                icon = if (tabHasIconOrImage) {
                    {
                        // The spacer is added only when a label follows, so icon-only tabs keep
                        // their icon at the top edge.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Add 8dp margin above the tab icon for tabs with both icon and label
                            if (tabData.label != null) Spacer(modifier = Modifier.height(8.dp))

                            // The badge wraps whichever graphic is present, so icon tabs and image
                            // tabs both get the badge.
                            BadgedBox(
                                badge = { tabBadge(tabData = tabData) }
                            ) {
                                // When a tab has both an icon and an image, the icon wins. Its
                                // source is the SVG when the inner icon is set, and the URL
                                // otherwise.
                                if (tabData.icon != null) {
                                    IconView(
                                        source = tabData.icon.icon?.svg ?: tabData.icon.url,
                                        drawableRes = tabData.icon.drawableRes,
                                        colorFilter = if (tabIndex == selectedIndex.element) selectedTabIconColorTint else unSelectedTabIconColorTint
                                    )
                                } else if (tabData.image != null) {
                                    // The copy swaps the image's own modifier for a fixed 32dp
                                    // square, which matches the default icon size used in the
                                    // width calculation.
                                    ImageView(tabData.image.copy(modifier = Modifier.size(32.dp)))
                                }
                            }
                        }
                    }
                } else null,
                modifier = tabModifier // modifier for the tab
            )
        }
    }
}
