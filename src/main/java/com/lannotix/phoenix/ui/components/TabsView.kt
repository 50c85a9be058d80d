/*
 * Draws a row of tab models in STANDARD or BOX style on top of TabsView.TabRow, which sizes,
 * places and scrolls the tabs. Each STANDARD tab shows its icon and label through IconTab and
 * writes its rendered width into a shared state list. The indicator reads that list so that its
 * width matches the selected tab's content. BOX tabs sit in a fixed 34dp row, with a filled
 * background marking the selection and no indicator. A click is passed to onSelect, and the
 * highlighted tab is taken from selectedIndex. The preview shows both styles with text tabs,
 * icon-and-text tabs and icon-only tabs, all sharing one selected index.
 */
package com.lannotix.phoenix.ui.components

import com.lannotix.phoenix.components.TabsView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.ui.textStyle
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getQueryParameter
import com.lannotix.phoenix.ui.toShape
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Container and text colours default to the tab theme for STANDARD and to the box_tab theme for
 * BOX. Icon and indicator colours always come from the tab theme. peek and edgePadding are passed
 * straight to TabRow.
 */
@Composable
@JvmName("TabsView")
fun TabsView(
    tabs: List<TabsView.Model>,
    modifier: Modifier = Modifier,
    style: TabsView.Style = TabsView.Style.STANDARD,
    selectedIndex: Int = 0,
    indicatorModifier: Modifier = Modifier,
    divider: @Composable() (() -> Unit)? = {},
    selectedContainerColor: Color = color(if (style == TabsView.Style.STANDARD) ThemeRegistry.comp.tab.selected.container.colour else ThemeRegistry.comp.box_tab.selected.container.colour),
    containerColor: Color = color(if (style == TabsView.Style.STANDARD) ThemeRegistry.comp.tab.container.colour else ThemeRegistry.comp.box_tab.container.colour),
    selectedIconColor: Color = ThemeRegistry.comp.tab.selected.icon.colour.color(),
    iconColor: Color = ThemeRegistry.comp.tab.icon.colour.color(),
    textColor: Color = color(if (style == TabsView.Style.STANDARD) ThemeRegistry.comp.tab.text.colour else ThemeRegistry.comp.box_tab.text.colour),
    selectedTextColor: Color = color(if (style == TabsView.Style.STANDARD) ThemeRegistry.comp.tab.selected.text.colour else ThemeRegistry.comp.box_tab.selected.text.colour),
    indicatorColor: Color = ThemeRegistry.comp.tab.selected.indicator.colour.color(),
    peek: Float? = Float.MAX_VALUE,
    edgePadding: Dp = 0.dp,
    scrollable: Boolean = false,
    selectedIconFilter: ColorFilter? = ColorFilter.tint(ThemeRegistry.comp.tab.selected.icon.colour.color()),
    iconFilter: ColorFilter? = ColorFilter.tint(ThemeRegistry.comp.tab.icon.colour.color()),
    onSelect: ((Int, TabsView.Model) -> Unit)? = { _, _ -> }
) {
    // The indicator and every tab read this one value while composing, so they all agree on which
    // tab is highlighted.
    var selected = selectedIndex

    // Remember widths of each tab's text
    val tabWidths = remember(tabs.size) {
        mutableStateListOf<Dp>().apply {
            // Sized from the tabs list, and rebuilt when remember's key, the tab count, changes.
            repeat(tabs.size) { add(0.dp) }
        }
    }

    if (style == TabsView.Style.STANDARD) {
        TabsView.TabRow(
            modifier = modifier.wrapContentHeight(),
            selectedTabIndex = selected,
            tabCount = tabs.size,
            tabList = tabs,
            verticalTab = false,
            containerColor = containerColor,
            contentColor = iconColor,
            edgePadding = edgePadding,
            peek = peek,
            divider = divider ?: {},
            indicator = { tabPositions ->
                if (selected < tabPositions.size) {
                    // The guard above skips the indicator when the index has no tab. This happens
                    // in the preview when an index of 5, chosen in the six-tab row, reaches a row
                    // of three tabs.
                    val tabPosition = tabPositions[selected]

                    // A labelled tab uses its reported content width, so the bar matches the icon
                    // and label rather than the whole tab. An icon-only tab uses its icon size,
                    // and a tab with neither uses the full tab width. Before the first report the
                    // stored width is 0dp, so the bar grows from zero through the animation.
                    val measuredWidth: Float = if (tabs[selected].label != null) {
                        tabWidths[selected].value // Use tab width if label exists
                    } else {
                        tabs[selected].icon?.size?.value ?: tabPositions[selected].width.value
                    }
                    // The Box carries the animated offset and width. Inside it, the indicator is a
                    // 4dp bar in the theme's indicator shape and colour.
                    Box(
                        modifier = with(TabsView) {
                            Modifier.tabIndicatorOffset(currentTabPosition = tabPosition, tabWidth = measuredWidth.dp)
                        },
                        contentAlignment = Alignment.Center // ⚡ center horizontally
                    ) {
                        TabRowDefaults.SecondaryIndicator(
                            modifier = indicatorModifier
                                .height(4.dp)
                                .align(Alignment.Center)
                                .clip(
                                    ThemeRegistry.comp.tab.selected.indicator.shape.toShape()
                                ),
                            color = indicatorColor
                        )
                    }
                }
            },
        ) {
            tabs.forEachIndexed { tabIndex, tab ->
                val isSelected = tabIndex == selected
                // Density is read here because onGloballyPositioned runs outside composition,
                // where CompositionLocals cannot be read.
                val density = LocalDensity.current

                // Each tab is clipped to the theme shape and filled with the selected or
                // unselected container colour. Its content colour is the icon colour when selected
                // and the text colour otherwise.
                Tab(
                    modifier = Modifier
                        .clip(ThemeRegistry.comp.tab.container.shape.toShape())
                        .background(
                            if (isSelected) selectedContainerColor else containerColor
                        ),
                    selected = isSelected,
                    onClick = {
                        selected = tabIndex
                        onSelect?.invoke(tabIndex, tab)
                    },
                    selectedContentColor = selectedIconColor,
                    unselectedContentColor = textColor,
                ) {
                    // The width is measured on this Row, not on the Tab, so the reported width
                    // leaves out the tab's padding. Writing to the snapshot list recomposes the
                    // indicator when the width changes.
                    IconTab(
                        modifier = Modifier
                            .clip(CircleShape)
                            .onGloballyPositioned { coordinates ->
                                tabWidths[tabIndex] = with(density) {
                                    coordinates.size.width.toDp()
                                }
                            },
                        label = tab.label,
                        icon = {
                            tab.icon?.let { value ->
                                IconView(
                                    model = value.copy(modifier = Modifier.size(value.size).padding(2.dp)),
                                    colorFilter = if (isSelected) selectedIconFilter else iconFilter
                                )
                            }
                        },
                        labelStyle = TextStyle(
                            fontSize = ThemeRegistry.comp.tab.text.type.textStyle().fontSize,
                            fontFamily = ThemeRegistry.comp.tab.text.type.textStyle().fontFamily,
                            fontWeight = ThemeRegistry.comp.tab.text.type.textStyle().fontWeight,
                            lineHeight = ThemeRegistry.comp.tab.text.type.textStyle().lineHeight,
                            color = if (isSelected) selectedTextColor else textColor,
                        ),
                        selected = isSelected
                    )
                }
            }
        }
    } else {
        // BOX row: 34dp high with an empty indicator slot. Each tab is 3dp shorter than the row.
        TabsView.TabRow(
            modifier = modifier.height(34.dp).wrapContentWidth(),
            selectedTabIndex = selected,
            tabCount = tabs.size,
            tabList = tabs,
            verticalTab = false,
            containerColor = containerColor,
            contentColor = iconColor,
            edgePadding = edgePadding,
            peek = peek,
            divider = divider ?: {},
            indicator = { },
        ) {
            tabs.forEachIndexed { index, tab ->
                val isSelected = index == selected

                Tab(
                    modifier = Modifier
                        .height(34.dp - 3.dp)
                        .clip(ThemeRegistry.comp.box_tab.container.shape.toShape())
                        .background(color = if (isSelected) selectedContainerColor else containerColor),
                    icon = {
                        tab.icon?.let { value ->
                            IconView(
                                model = value.copy(modifier = Modifier.size(value.size)),
                                colorFilter = ColorFilter.tint(if (isSelected) selectedIconColor else iconColor)
                            )
                        }
                    },
                    selected = isSelected,
                    unselectedContentColor = textColor,
                    selectedContentColor = selectedTextColor, // ✅ force your desired text color

                    onClick = {
                        selected = index
                        onSelect?.invoke(index, tab)
                    },
                    text = {
                        Text(
                            text = tab.label.orEmpty(),
                            fontSize = ThemeRegistry.comp.tab.text.type.textStyle().fontSize,
                            fontFamily = ThemeRegistry.comp.tab.text.type.textStyle().fontFamily,
                            fontWeight = ThemeRegistry.comp.tab.text.type.textStyle().fontWeight,
                            lineHeight = ThemeRegistry.comp.tab.text.type.textStyle().lineHeight,
                            color = if (isSelected) selectedTextColor else textColor,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(horizontal = 8.dp)
                        )
                    }
                )
            }
        }
    }
}

@Preview
@Composable
fun TabsViewPreview() {
    val context = LocalContext.current
    // Query parameters on the preview deeplink can override the icon URL and the peek value. A
    // peek value that is not a number falls back to the default.
    val deeplink = deeplink(context)
    // One selection is shared by every row, so a click in one row highlights the same index in
    // each row that has that many tabs.
    var selectedTab by remember { mutableStateOf(0) }
    val tabs = listOf(
        TabsView.Model("Selected"),
        TabsView.Model("Deselected"),
        TabsView.Model("Selected")
    )
    val tabsWithIcons = listOf(
        TabsView.Model("Selected", IconView.Model(deeplink.getQueryParameter("iconUrl"), ThemeRegistry.icon.main.actions.info)),
        TabsView.Model("Deselected", IconView.Model(deeplink.getQueryParameter("iconUrl"), ThemeRegistry.icon.main.actions.check_circle)),
        TabsView.Model("Selected", IconView.Model(icon = ThemeRegistry.icon.main.actions.info))
    )
    val tabsOnlyIcons = listOf(
        TabsView.Model(icon = IconView.Model(deeplink.getQueryParameter("iconUrl"), ThemeRegistry.icon.main.actions.info)),
        TabsView.Model(icon = IconView.Model(deeplink.getQueryParameter("iconUrl"), ThemeRegistry.icon.main.actions.check_circle)),
        TabsView.Model(icon = IconView.Model(icon = ThemeRegistry.icon.main.actions.info)),
        TabsView.Model(icon = IconView.Model(deeplink.getQueryParameter("iconUrl"), ThemeRegistry.icon.main.actions.info)),
        TabsView.Model(icon = IconView.Model(deeplink.getQueryParameter("iconUrl"), ThemeRegistry.icon.main.actions.check_circle)),
        TabsView.Model(icon = IconView.Model(icon = ThemeRegistry.icon.main.actions.info)),
    )
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The default peek, Float.MAX_VALUE, splits the screen evenly among the three tabs.
        TabsView(
            tabs = tabs,
            modifier = Modifier,
            selectedIndex = selectedTab,
            scrollable = true,
            onSelect = { index, _ -> selectedTab = index }
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Peek 2.3 with three tabs makes each tab the screen width divided by 2.3, about 156dp on
        // a 360dp screen. The third tab is then partly off-screen and the row scrolls.
        TabsView(
            tabs = tabsWithIcons,
            modifier = Modifier,
            selectedIndex = selectedTab,
            peek = deeplink.getQueryParameter("peek")?.toFloatOrNull() ?: 2.3f,
            onSelect = { index, _ -> selectedTab = index }
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Four tabs at peek 2.5 give 144dp each on a 360dp screen.
        TabsView(
            tabs = tabs + TabsView.Model("Deselect"),
            modifier = Modifier,
            style = TabsView.Style.STANDARD,
            selectedIndex = selectedTab,
            peek = deeplink.getQueryParameter("peek")?.toFloatOrNull() ?: 2.5f,
            scrollable = true,
            onSelect = { index, _ -> selectedTab = index }
        )
        Spacer(modifier = Modifier.height(10.dp))
        TabsView(
            tabs = tabs,
            modifier = Modifier,
            style = TabsView.Style.BOX,
            selectedIndex = selectedTab,
            onSelect = { index, _ -> selectedTab = index }
        )
        Spacer(modifier = Modifier.height(10.dp))
        // A BOX row with icons and a peek value, so the box tabs also get equal shares of the
        // screen.
        TabsView(
            tabs = tabsWithIcons,
            modifier = Modifier,
            style = TabsView.Style.BOX,
            selectedIndex = selectedTab,
            peek = deeplink.getQueryParameter("peek")?.toFloatOrNull() ?: 2.5f,
            scrollable = true,
            onSelect = { index, _ -> selectedTab = index }
        )
        Spacer(modifier = Modifier.height(10.dp))
        // With peek null, each tab is sized from its content. An icon-only tab is its icon size
        // plus 16dp of padding, for example 24 + 16 = 40dp.
        TabsView(
            tabs = tabsOnlyIcons,
            modifier = Modifier,
            selectedIndex = selectedTab,
            style = TabsView.Style.STANDARD,
            peek = null,
            onSelect = { index, _ -> selectedTab = index }
        )
    }
}

/**
 * A standard tab's content: its icon, then its label in the given style, side by side and centred.
 */
@Composable
fun IconTab(
    modifier: Modifier = Modifier,
    label: String?,
    icon: @Composable () -> Unit,
    labelStyle: TextStyle,
    selected: Boolean
) {
    // A null label leaves only the icon. This Row's width is what STANDARD tabs report to the
    // indicator.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        icon()
        label?.let { Text(text = it, style = labelStyle) }
    }
}
