/*
 * Draws a horizontal strip of tabs in one of two looks by handing the tabs, colours and a content
 * lambda to TabsView.TabRow: a standard row with an indicator under the selected tab, or a box row
 * with none. The standard path measures each label as it lays out and keeps those widths in a
 * remembered state list, so the indicator can match the label rather than the whole tab. Selection
 * is not stored here: a tap only calls onSelect with the index and model, and the caller must pass
 * the new selectedIndex back before the highlight moves. A second overload maps a scroll flag and
 * visible count onto peek. A preview builds sample rows from deeplink query parameters, all
 * sharing one remembered index.
 */
@file:JvmName("TabsViewKt")

package com.lannotix.phoenix.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.pd
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterBoolean
import com.lannotix.phoenix.toShape

/**
 * Container and text colour defaults come from pd.comp.tab for STANDARD and from pd.comp.box_tab
 * otherwise, while the icon, indicator and colour-filter defaults always come from pd.comp.tab.
 * peek, strokeWidth and enabled are passed to TabsView.TabRow unchanged, so their effect is
 * decided there; peek defaults to Float.MAX_VALUE and may be null.
 */
@Composable
@JvmName("TabsView")
fun TabsView(
    tabs: List<TabsView.Model>,
    modifier: Modifier = Modifier,
    variant: TabsView.Style = TabsView.Style.STANDARD,
    selectedIndex: Int = 0,
    indicatorModifier: Modifier = Modifier,
    divider: @Composable () -> Unit = {},
    selectedContainerColor: Color = color((if (variant == TabsView.Style.STANDARD) pd.comp.tab else pd.comp.box_tab).selected.container.colour),
    containerColor: Color = color((if (variant == TabsView.Style.STANDARD) pd.comp.tab else pd.comp.box_tab).container.colour),
    selectedIconColor: Color = pd.comp.tab.selected.icon.colour.color(),
    iconColor: Color = pd.comp.tab.icon.colour.color(),
    textColor: Color = color((if (variant == TabsView.Style.STANDARD) pd.comp.tab else pd.comp.box_tab).text.colour),
    selectedTextColor: Color = color((if (variant == TabsView.Style.STANDARD) pd.comp.tab else pd.comp.box_tab).selected.text.colour),
    indicatorColor: Color = pd.comp.tab.selected.indicator.colour.color(),
    peek: Float? = Float.MAX_VALUE,
    strokeWidth: Dp = 0.dp,
    enabled: Boolean = false,
    selectedColorFilter: ColorFilter? = ColorFilter.tint(pd.comp.tab.selected.icon.colour.color()),
    colorFilter: ColorFilter? = ColorFilter.tint(pd.comp.tab.icon.colour.color()),
    onSelect: (position: Int, tab: TabsView.Model) -> Unit = { _, _ -> }) {
    var selectedIndex = selectedIndex
    // Measured label widths, used to size the indicator under labelled tabs
    val indicatorWidths = remember(tabs.size) { mutableStateListOf<Dp>().apply { repeat(tabs.size) { add(0.dp) } } }
    // STANDARD wraps its height and draws a measured indicator. Every other style fixes the row at
    // 34dp, wraps its width and passes an empty indicator lambda, so no indicator is drawn.
    if (variant == TabsView.Style.STANDARD) {
        // TabRow takes its arguments by position: modifier, peek, tab count, tabs, selected index,
        // container and icon colours, stroke, enabled, the indicator lambda, the divider, then the
        // trailing tab content.
        TabsView.TabRow(
            modifier.wrapContentHeight(),
            peek,
            tabs.size,
            tabs,
            selectedIndex,
            containerColor,
            iconColor,
            strokeWidth,
            enabled,
            { tabPositions ->
                if (selectedIndex < tabPositions.size) {
                    // The guard above skips the indicator when selectedIndex is past the end; with
                    // 3 tabs and selectedIndex 5, nothing is drawn. A labelled tab uses its
                    // measured width, which is 0.dp until the first measurement lands. An
                    // unlabelled tab uses its icon size, or the full tab width when there is no
                    // icon either.
                    Box(
                        modifier = with(TabsView) {
                            // tabIndicatorOffset is reached through the TabsView scope opened by
                            // with, and it takes the selected tab's position together with the
                            // width chosen on the lines below.
                            Modifier.tabIndicatorOffset(
                                tabPositions[selectedIndex],
                                if (tabs[selectedIndex].label != null) indicatorWidths[selectedIndex]
                                else tabs[selectedIndex].icon?.size ?: tabPositions[selectedIndex].width)
                        },
                        contentAlignment = Alignment.Center) {
                        // indicatorModifier comes first in the chain, so the caller's modifiers
                        // run before the fixed 4dp height, the centring and the clip to the token
                        // shape.
                        TabRowDefaults.SecondaryIndicator(
                            modifier = indicatorModifier
                                .height(4.dp)
                                .align(Alignment.Center)
                                .clip(toShape(pd.comp.tab.selected.indicator.shape)),
                            color = indicatorColor)
                    }
                }
            },
            divider) {
            // Each model becomes one Tab in list order, so the index given to onSelect is the
            // model's position in tabs.
            tabs.forEachIndexed { index, item ->
                val checked = selectedIndex == index
                // Density is read here in composition because the onSizeChanged callback below
                // runs outside it and cannot read LocalDensity itself.
                val density = LocalDensity.current
                // The background is swapped per tab from the checked state, while the content
                // colours are also passed to Tab and repeated on the Text explicitly.
                Tab(
                    selected = checked,
                    onClick = { onSelect(index, item) },
                    modifier = Modifier.background(if (checked) selectedContainerColor else containerColor),
                    selectedContentColor = selectedTextColor,
                    unselectedContentColor = textColor) {
                    // An icon, then a label, are placed side by side and centred vertically;
                    // either can be absent, and a tab with neither shows only its background.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The caller's ColorFilter objects are used as given here, and a null
                        // filter is passed through to IconView.
                        item.icon?.let { icon ->
                            IconView(model = icon, colorFilter = if (checked) selectedColorFilter else colorFilter)
                        }
                        // Each size change writes the label width into the state list, which
                        // recomposes the indicator so it resizes after the first layout. For
                        // example, a label 120px wide at density 3 stores 40.dp.
                        item.label?.let { label ->
                            Text(
                                text = label,
                                color = if (checked) selectedTextColor else textColor,
                                modifier = Modifier.onSizeChanged { size ->
                                    if (index < indicatorWidths.size) {
                                        // Guarded so a write never runs past the entries that
                                        // indicatorWidths holds for the current tabs.size.
                                        indicatorWidths[index] = with(density) { size.width.toDp() }
                                    }
                                })
                        }
                    }
                }
            }
        }
    } else {
        // The box style reuses the same TabRow but, with the no-op indicator lambda, the selected
        // tab is marked only by its colours.
        TabsView.TabRow(
            modifier.height(34.dp).wrapContentWidth(),
            peek,
            tabs.size,
            tabs,
            selectedIndex,
            containerColor,
            iconColor,
            strokeWidth,
            enabled,
            { _ -> },
            divider) {
            // This loop mirrors the standard one but reads no density and measures nothing, since
            // no indicator depends on label width.
            tabs.forEachIndexed { index, item ->
                val checked = selectedIndex == index
                Tab(
                    selected = checked,
                    onClick = { onSelect(index, item) },
                    modifier = Modifier.background(if (checked) selectedContainerColor else containerColor),
                    selectedContentColor = selectedTextColor,
                    unselectedContentColor = textColor) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Here the icon tint is built fresh from selectedIconColor or iconColor,
                        // so selectedColorFilter and colorFilter have no effect on box tabs.
                        item.icon?.let { icon ->
                            IconView(
                                model = icon,
                                colorFilter = ColorFilter.tint(if (checked) selectedIconColor else iconColor))
                        }
                        // The label is plain text whose colour follows the checked state.
                        item.label?.let { label ->
                            Text(
                                text = label,
                                color = if (checked) selectedTextColor else textColor)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The tabs in the form the chat screens call: a scrollable row shows visibleItemCount tabs at a time,
 * otherwise every tab fits; a tap reports the index with its tab and the index alone.
 */
@Composable
fun TabsView(
    items: List<TabsView.Model>,
    style: TabsView.Style = TabsView.Style.STANDARD,
    selectedIndex: Int = 0,
    visibleItemCount: Float = Float.MAX_VALUE,
    isScrollable: Boolean = false,
    onTabSelected: (Int, TabsView.Model) -> Unit = { _, _ -> },
    onSelectedIndexChange: (Int) -> Unit = {}
) = TabsView(
    tabs = items,
    variant = style,
    selectedIndex = selectedIndex,
    peek = if (isScrollable) visibleItemCount else Float.MAX_VALUE,
    onSelect = { index, tab ->
        onTabSelected(index, tab)
        onSelectedIndexChange(index)
    })

/**
 * Values from the deeplink's query parameters replace the sample data: label replaces every label,
 * withBadge adds badges, imageUrl replaces icon and image URLs, and peek replaces the per-row
 * peek.
 */
@Preview(showSystemUi = true)
@Composable
fun TabsViewPreview() {
    val deeplink = LocalContext.current.deeplink()
    // One index drives every row. Tapping index 5 in a six-tab row leaves the three-tab rows with
    // no tab checked, and in their standard style with no indicator, because of the bounds guard.
    var rememberedIndex by remember { mutableIntStateOf(0) }
    // When label is given, it replaces every sample label, so all tabs in a row read the same
    // text.
    val textStandard = deeplink.getQueryParameter("label")
    // The comparisons below use == true, so a null or false result means no badge.
    val isBadge = deeplink.getParameterBoolean("withBadge")
    // Three text-only tabs; the third never has a badge.
    val tabsTextOnly = listOf(
        TabsView.Model(
            label = textStandard ?: "Selected",
            badge = if (isBadge == true) BadgeView.Model() else null),
        TabsView.Model(
            label = textStandard ?: "Deselect",
            badge = if (isBadge == true) BadgeView.Model() else null),
        TabsView.Model(
            label = textStandard ?: "Selected"))
    // Three tabs with both an icon and a label; the icon URL is null unless imageUrl is given, and
    // the third tab never takes it.
    val tabIconText = listOf(
        TabsView.Model(
            label = textStandard ?: "Selected",
            icon = IconView.Model(
                icon = Icon("info"),
                url = deeplink.getQueryParameter("imageUrl")),
            badge = if (isBadge == true) BadgeView.Model() else null),
        TabsView.Model(
            label = textStandard ?: "Deselect",
            icon = IconView.Model(
                icon = Icon("check_circle"),
                url = deeplink.getQueryParameter("imageUrl")),
            badge = if (isBadge == true) BadgeView.Model() else null),
        TabsView.Model(
            label = textStandard ?: "Selected",
            icon = IconView.Model(icon = Icon("info"))))
    // Image tabs fall back to fixed URLs when imageUrl is absent; only the third tab may carry a
    // badge.
    val tabsImage = listOf(
        TabsView.Model(
            label = textStandard ?: "F&B",
            image = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://images.contentstack.io/v3/assets/STACK_API_KEY/blt460ed42ef6f22641/608ec677162d47104df4a747/web_icon_workingfile_Makeup.png?format=jpg&width=200")),
        TabsView.Model(
            label = textStandard ?: "Points",
            image = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl")
                    ?: "https://static.tabs-demo.example/design/icons/app-rewards/ic_rewards-earn_20220120.png")),
        TabsView.Model(
            label = textStandard ?: "Voucher",
            image = ImageView.Model(
                url = deeplink.getQueryParameter("imageUrl") ?: "https://images.contentstack.io/v3/assets/STACK_API_KEY/blt460ed42ef6f22641/608ec677162d47104df4a747/web_icon_workingfile_Makeup.png?format=jpg&width=200"),
            badge = if (isBadge == true) BadgeView.Model() else null))
    // Six tabs with short labels and icons, used by a row with a null peek.
    val tabsShortText = listOf(
        TabsView.Model(
            label = textStandard ?: "1",
            icon = IconView.Model(
                icon = Icon("info"),
                url = deeplink.getQueryParameter("imageUrl"))),
        TabsView.Model(
            label = textStandard ?: "23",
            icon = IconView.Model(
                icon = Icon("check_circle"),
                url = deeplink.getQueryParameter("imageUrl")),
            badge = if (isBadge == true) BadgeView.Model() else null),
        TabsView.Model(
            label = textStandard ?: "2",
            icon = IconView.Model(icon = Icon("info")),
            badge = if (isBadge == true) BadgeView.Model() else null),
        TabsView.Model(
            label = textStandard ?: "1",
            icon = IconView.Model(
                icon = Icon("info"),
                url = deeplink.getQueryParameter("imageUrl")),
            badge = if (isBadge == true) BadgeView.Model() else null),
        TabsView.Model(
            label = textStandard ?: "55",
            icon = IconView.Model(
                icon = Icon("check_circle"),
                url = deeplink.getQueryParameter("imageUrl")),
            badge = if (isBadge == true) BadgeView.Model() else null),
        TabsView.Model(
            label = textStandard ?: "1",
            icon = IconView.Model(icon = Icon("info"))))
    // The rows below stack vertically, separated by 10dp spacers, and each one writes the tapped
    // index back into rememberedIndex.
    Column {
        TabsView(
            modifier = Modifier,
            tabs = tabsTextOnly,
            selectedIndex = rememberedIndex) {
                idx, _ -> rememberedIndex = idx
        }
        Spacer(Modifier.height(10.dp))
        // toFloatOrNull turns a missing or non-numeric peek parameter into null, which falls back
        // to 2.3f.
        TabsView(
            modifier = Modifier,
            tabs = tabIconText,
            selectedIndex = rememberedIndex,
            peek = deeplink.getQueryParameter("peek")?.toFloatOrNull() ?: 2.3f) {
                idx, _ -> rememberedIndex = idx
        }
        Spacer(Modifier.height(10.dp))
        val tabsIconLabel = listOf(
            TabsView.Model(
                label = textStandard ?: "Selected",
                icon = IconView.Model(
                    icon = Icon("info"),
                    url = deeplink.getQueryParameter("imageUrl"))),
            TabsView.Model(
                label = textStandard ?: "Deselect",
                icon = IconView.Model(
                    icon = Icon("check_circle"),
                    url = deeplink.getQueryParameter("imageUrl"))),
            TabsView.Model(
                label = textStandard ?: "Selected",
                icon = IconView.Model(icon = Icon("info"))))
        // The same icon-and-label tabs without badges, with enabled set to true and a default peek
        // of 2.5f.
        TabsView(
            modifier = Modifier,
            tabs = tabsIconLabel,
            selectedIndex = rememberedIndex,
            enabled = true,
            peek = deeplink.getQueryParameter("peek")?.toFloatOrNull() ?: 2.5f) {
                idx, _ -> rememberedIndex = idx
        }
        Spacer(Modifier.height(10.dp))
        // Image tabs have neither a label-free icon nor a measured icon size, but their labels
        // still size the indicator.
        TabsView(
            modifier = Modifier,
            tabs = tabsImage,
            selectedIndex = rememberedIndex,
            enabled = true,
            peek = deeplink.getQueryParameter("peek")?.toFloatOrNull() ?: 2.5f) {
                idx, _ -> rememberedIndex = idx
        }
        Spacer(Modifier.height(10.dp))
        // Adds a fourth text tab to the three text-only ones, giving a four-tab standard row.
        TabsView(
            tabs = tabsTextOnly + TabsView.Model(label = textStandard ?: "Deselect"),
            modifier = Modifier,
            variant = TabsView.Style.STANDARD,
            selectedIndex = rememberedIndex,
            enabled = true,
            peek = deeplink.getQueryParameter("peek")?.toFloatOrNull() ?: 2.5f) {
                idx, _ -> rememberedIndex = idx
        }
        Spacer(Modifier.height(10.dp))
        // The box style with its defaults: a 34dp tall row with no indicator, using peek
        // Float.MAX_VALUE.
        TabsView(
            modifier = Modifier,
            tabs = tabsTextOnly,
            variant = TabsView.Style.BOX,
            selectedIndex = rememberedIndex) {
                idx, _ -> rememberedIndex = idx
        }
        Spacer(Modifier.height(10.dp))
        // The box style with icons; icon tints come from the icon colour tokens, not from the
        // ColorFilter parameters.
        TabsView(
            modifier = Modifier,
            tabs = tabIconText,
            variant = TabsView.Style.BOX,
            selectedIndex = rememberedIndex,
            enabled = true,
            peek = deeplink.getQueryParameter("peek")?.toFloatOrNull() ?: 2.5f) {
                idx, _ -> rememberedIndex = idx
        }
        Spacer(Modifier.height(10.dp))
        // A null peek is passed straight to TabRow with the six short tabs.
        TabsView(
            modifier = Modifier,
            tabs = tabsShortText,
            variant = TabsView.Style.STANDARD,
            selectedIndex = rememberedIndex,
            peek = null) {
                idx, _ -> rememberedIndex = idx
        }
        Spacer(Modifier.height(10.dp))
        // Icon-only tabs: the first two always carry a badge, and only the last depends on
        // withBadge.
        val tabsIconOnly = listOf(
            TabsView.Model(
                icon = IconView.Model(
                    icon = Icon("info"),
                    url = deeplink.getQueryParameter("imageUrl")),
                badge = BadgeView.Model()),
            TabsView.Model(
                icon = IconView.Model(
                    icon = Icon("check_circle"),
                    url = deeplink.getQueryParameter("imageUrl")),
                badge = BadgeView.Model()),
            TabsView.Model(icon = IconView.Model(icon = Icon("info"))),
            TabsView.Model(
                icon = IconView.Model(
                    icon = Icon("info"),
                    url = deeplink.getQueryParameter("imageUrl"))),
            TabsView.Model(
                icon = IconView.Model(
                    icon = Icon("check_circle"),
                    url = deeplink.getQueryParameter("imageUrl"))),
            TabsView.Model(
                icon = IconView.Model(icon = Icon("info")),
                badge = if (isBadge == true) BadgeView.Model() else null))
        // With no labels, the indicator width falls back to each icon's size, or to the tab width
        // when the icon has none.
        TabsView(
            modifier = Modifier,
            variant = TabsView.Style.STANDARD,
            tabs = tabsIconOnly,
            selectedIndex = rememberedIndex,
            peek = null,
            enabled = true) {
                idx, _ -> rememberedIndex = idx
        }
        Spacer(Modifier.height(10.dp))
        // Image tabs again with a null peek and enabled set, showing the same models under the
        // other TabRow settings.
        TabsView(
            modifier = Modifier,
            variant = TabsView.Style.STANDARD,
            tabs = tabsImage,
            selectedIndex = rememberedIndex,
            peek = null,
            enabled = true) {
                idx, _ -> rememberedIndex = idx
        }
    }
}
