/*
 * Renders an account menu as a single lazy column: expandable header rows whose child rows appear
 * only when expanded, followed by plain static rows. MenuList feeds both lists into the same
 * LazyColumn. Expansion state is held outside these functions. Each header reads its state from
 * expandStates, falling back to the item's own isExpanded, and reports taps through
 * changeExpandedState with the item id. The caller must therefore update the map for a header to
 * visibly toggle. Child and static rows forward taps to optional callbacks, and a null callback
 * turns the tap into a no-op.
 */
package com.lannotix.account.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.core.utils.isSet
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.components.ToggleView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import app.util.CommonHelpers
import kotlinx.collections.immutable.ImmutableList
import unnamed.Util

/**
 * Adds one lazy row per distinct item id. The id also serves as the lazy key, and keys must be
 * unique within a LazyColumn, so only the first item with each id is kept.
 */
fun LazyListScope.ExpandableMenuList(
    items: List<Item>,
    onChildClick: ((ChildItem) -> Unit)?,
    expandStates: Map<String, Boolean>?,
    changeExpandedState: (String) -> Unit
) {
    // Items with a repeated id are shown only once
    itemsIndexed(items = items.distinctBy { it.id }, key = { _, item -> item.id }) { _, item ->
        val modifier = Modifier.wrapContentHeight()
        // A null map or a missing id falls back to the item's own flag. For example, a map of {"a"
        // to false} shows item "a" collapsed even when its isExpanded is true.
        val expanded = expandStates?.get(item.id) ?: item.isExpanded
        ExpandableMenu(
            modifier = modifier,
            item = item,
            expanded = expanded,
            onChildClick = onChildClick,
            changeExpandedState = changeExpandedState
        )
    }
}

/**
 * Expandable items are emitted before static items inside one LazyColumn, so the static rows come
 * after the last expandable row. The test tag lets UI tests locate the list.
 */
@Composable
fun MenuList(
    items: ImmutableList<Item>,
    onChildClick: ((ChildItem) -> Unit)? = null,
    expandStates: Map<String, Boolean>?,
    changeExpandedState: (String) -> Unit,
    staticItems: ImmutableList<StaticItem>,
    onStaticItemClick: ((StaticItem) -> Unit)?
) {
    LazyColumn(
        modifier = Modifier
            .testTag("accounts_menu_list")
            .background(color(DesignTokens.sys.colour.container_none)),
        content = {
            ExpandableMenuList(
                items = items,
                onChildClick = onChildClick,
                expandStates = expandStates,
                changeExpandedState = changeExpandedState
            )
            StaticMenuList(
                items = staticItems,
                onClick = onStaticItemClick
            )
        }
    )
}

/**
 * No key is given here, so static rows are identified by their position. The row stays clickable
 * even when onClick is null.
 */
fun LazyListScope.StaticMenuList(items: List<StaticItem>, onClick: ((StaticItem) -> Unit)?) {
    itemsIndexed(items = items) { index, item ->
        StaticMenu(modifier = Modifier.clickable { onClick?.invoke(item) }, item = items[index])
    }
}

@Composable
fun StaticMenu(
    modifier: Modifier,
    item: StaticItem
){
    // SpaceBetween pushes the icon-and-title group to the start and the optional toggle to the
    // end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 8dp spacer is added only together with an icon, so a row without an icon starts
            // its text at the padding edge.
            item.menuIcon?.let {
                IconView(it)
                Spacer(modifier = Modifier.width(8.dp))
            }

            // Both title and titleUiText are nullable, and either being null yields a null text.
            val uiText = item.title?.titleUiText?.asString()
            TextView(
                text = uiText,
                modifier = Modifier.wrapContentHeight(),
                color = item.title?.titleColor ?: Util.defaultTitleColor(DesignTokens),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = Util.staticTitleStyle(DesignTokens),
            )
        }

        // The toggle appears only when showToggle is exactly true, and a null value counts as off.
        // Its checked state is read from ThemedFragment.isDarkMode on each composition.
        if (item.showToggle == true) {
            ToggleView(
                checked = ThemedFragment.isDarkMode,
                modifier = Modifier.height(24.dp),
                enabled = true,
                onCheckedChange = {},
            )
        }
    }
}

@Composable
fun ExpandableMenu(
    modifier: Modifier = Modifier,
    item: Item,
    expanded: Boolean,
    onChildClick: ((ChildItem) -> Unit)? = null,
    changeExpandedState: (String) -> Unit
) {
    var isExpandedState = item.isExpanded
    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable {
                isExpandedState = !isExpandedState
                // Only the id is passed up. The chevron and the child list follow the expanded
                // parameter, so nothing changes on screen until the caller supplies a new value.
                changeExpandedState(item.id)
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.height(height = item.itemHeight.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Appends a test tag to the icon's existing modifier instead of replacing that
                // modifier.
                item.menuIcon?.let { IconView(it.copy(modifier = it.modifier.testTag("accounts_menu_icon"))) }

                // This spacer is unconditional, so an 8dp gap precedes the title even when there
                // is no icon, unlike in StaticMenu.
                Spacer(modifier = Modifier.width(8.dp))
                TextView(
                    text = item.title.title,
                    color = item.title.titleColor ?: Util.defaultTitleColor(DesignTokens),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    fontSize = item.title.titleSize,
                    style = Util.menuTitleStyle(DesignTokens)
                )
            }

            // The chevron direction follows expanded, not item.isExpanded. When the chevron is
            // hidden, tapping the header still reports the id.
            if (item.isChevronVisible) {
                when (expanded) {
                    true -> IconView(
                        icon = DesignTokens.icon.main.navigation.keyboard_arrow_up,
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp),
                        tint = CommonHelpers.tintWithSecondary(DesignTokens, ColorFilter, 0, 2, null)
                    )

                    false -> IconView(
                        icon = DesignTokens.icon.main.navigation.keyboard_arrow_down,
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp),
                        tint = CommonHelpers.tintWithSecondary(DesignTokens, ColorFilter, 0, 2, null)
                    )
                }
            }
        }

        // Children are composed only while expanded, and animateContentSize on the outer column
        // animates the height change. A null subMenuItem produces an empty column.
        if (expanded) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                item.subMenuItem?.forEach { subItem ->
                    ExpandableChildMenu(subItem, onChildClick)
                }
            }
        }
    }
}

@Composable
fun ExpandableChildMenu(item: ChildItem, onChildClick: ((ChildItem) -> Unit)?) {

    // The whole child column is clickable, including its divider, and the click passes the child
    // item to the shared callback.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onChildClick?.invoke(item) },
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {

        // The 56dp start indent sets child titles apart from the header text.
        Row(
            modifier = Modifier
                .padding(start = 56.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically

        ) {

            TextView(
                text = item.title.title,
                color = Util.defaultTitleColor(DesignTokens),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontSize = item.title.titleSize,
                style = Util.menuTitleStyle(DesignTokens)
            )

            // The label is shown only when isSet accepts the text. orEmpty converts a null to an
            // empty string for the call, and the label's own click reports the same child item.
            if (item.text.isSet()) {
                LabelView(
                    modifier = Modifier.wrapContentHeight(),
                    text = item.text.orEmpty(),
                    style = LabelView.Style.TONED_LOW,
                    onClick = { onChildClick?.invoke(item) }
                )
            }

        }

        // Each child draws its own 1dp divider underneath it, so dividers between children depend
        // on every child's flag.
        if (item.showDivider) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = Util.dividerColorOf(DesignTokens)
            )
        }
    }
}
