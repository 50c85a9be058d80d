/*
 * Draws a scrollable menu from a list of menu items and sends taps on leaf entries to the
 * navigation callback from LocalSsoNavigation. MenuItem picks a renderer per entry: entries with a
 * children list go to ExpandableMenu, and all others go to StaticMenu. ExpandableMenu reads and
 * flips each item's own expanded value, so open sections are stored on the items themselves. While
 * a section is open, ExpandableMenu draws its children with ExpandableChildMenu. Both leaf
 * renderers report the tapped item through the same callback.
 */
package com.lannotix.sso.ui.compontents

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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.phoenix.trace.ComposeHelpers

import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.LabelView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.components.ToggleView
import com.lannotix.sso.ui.LocalSsoNavigation
import com.lannotix.sso.ui.SsoViewModel

/**
 * Builds one lazy row per entry by index, so the list order is the display order.
 */
@Composable
fun MenuItem(items: List<MenuItem>, ssoViewModel: SsoViewModel) {

    val data by ssoViewModel.menuPageState.collectAsState()

    LazyColumn(modifier = Modifier.background(DesignTokens.sys.colour.container_none.color()),
        content = {
            items(items.size) { index ->
                val item = items[index]

                // Items with sub menus expand in place, the rest are plain entries
                if (item.children != null) {
                    // Passes the item's current expanded flag down. ExpandableMenu flips that same
                    // item.expanded, so the chevron and the child rows always follow one value.
                    ExpandableMenu(item, item.expanded.value, ssoViewModel)
                } else {
                    StaticMenu(item)
                }
            }
        })
}

/**
 * The header's click handler writes to item.expanded, while the open or closed view comes from the
 * expanded parameter. A change shows only when the caller recomposes and passes the new value back
 * in.
 */
@Composable
fun ExpandableMenu(
    item: MenuItem,
    expanded: Boolean,
    model: SsoViewModel
) {
    // animateContentSize sits before padding, so the height change is animated when child rows are
    // added or removed.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .padding(
                horizontal = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The whole header row is the tap target. It toggles item.expanded even when
        // item.expandable is false and no chevron is drawn.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    item.expanded.value = !item.expanded.value
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The row height comes from item.itemHeight in dp. For example, an itemHeight of 48
            // gives a 48.dp row.
            Row(
                modifier = Modifier.height(item.itemHeight.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                item.icon?.let {
                    IconView(it)
                }
                // The 8dp spacer is always added, so a title without an icon is still indented by
                // 8dp.
                Spacer(modifier = Modifier.width(8.dp))
                // A null title is drawn as an empty string. The item's titleColor takes priority
                // over the primary content colour.
                TextView(
                    item.title.title ?: "",
                    color = item.title.titleColor ?: ComposeHelpers.getContentPrimaryColor(
                        DesignTokens
                    ),
                    fontSize = item.title.titleSize,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ComposeHelpers.getBodyTextStyle(DesignTokens)
                )
            }
            // Points up while the section is open and down while it is closed.
            if (item.expandable) {
                val navigation = DesignTokens.icon.main.navigation
                IconView(
                    icon = if (expanded) navigation.keyboard_arrow_up else navigation.keyboard_arrow_down,
                    colorFilter = ColorFilter.tint(color = DesignTokens.sys.colour.content_secondary.color()),
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp),
                )
            }
        }
        // Child rows are composed only while expanded. Collapsing removes them instead of hiding
        // them, and a null children list shows nothing.
        if (expanded) {
            item.children?.forEach {
                ExpandableChildMenu(
                    it
                )
            }
        }
    }
}

/**
 * Child rows are a fixed 56dp high and have no icon. The title always uses the primary content
 * colour and ignores titleColor.
 */
@Composable
fun ExpandableChildMenu(item: MenuItem) {

    val navigation = LocalSsoNavigation.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // onMenuItemClicked is nullable. When it is unset, tapping the row does nothing.
                navigation.onMenuItemClicked?.invoke(item)
            },
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextView(
                item.title.title ?: "",
                color = ComposeHelpers.getContentPrimaryColor(DesignTokens),
                fontSize = item.title.titleSize,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ComposeHelpers.getBodyTextStyle(DesignTokens)
            )

            // The label appears only when item.text is set. Its tap reports the item as the row's
            // tap does.
            item.text?.let {
                // The label uses the toned blue style and wraps to its text height inside the
                // fixed-height row.
                LabelView(
                    LabelView.Model(
                        modifier = Modifier.wrapContentHeight(),
                        style = LabelView.Style.TONED_BLUE,
                        text = it,
                    ),
                    onClick = {
                        navigation.onMenuItemClicked?.invoke(item)
                    }
                )
            }
        }

        // Adds a 1dp divider under this child only when showDivider is true.
        if (item.showDivider) {

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = DesignTokens.sys.colour.outline_low.color()
            )
        }
    }
}

/**
 * Draws a leaf entry at the top level with optional leading icon and optional trailing toggle. The
 * padding comes before clickable, so the 16dp by 8dp margin is not part of the tap area.
 */
@Composable
fun StaticMenu(item: MenuItem) {

    val navigation = LocalSsoNavigation.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
            .clickable {
                // Reports the whole item, leaving the action to whoever supplies the navigation
                // callback.
                navigation.onMenuItemClicked?.invoke(item)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            item.icon?.let {
                IconView(it)
            }
            Spacer(modifier = Modifier.width(8.dp))
            // This title uses the sub body typescale with no fontSize override, unlike the title
            // in ExpandableMenu.
            TextView(
                item.title.title ?: "",
                modifier = Modifier.wrapContentHeight(),
                color = item.title.titleColor ?: ComposeHelpers.getContentPrimaryColor(
                    DesignTokens
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DesignTokens.sys.typescale.sub_body_text.textStyle()
            )
        }

        // The toggle appears only when showToggle is true. Both null and false leave it out.
        item.showToggle?.let {
            if (it) {
                // The toggle is always drawn checked, and its change handler is empty.
                ToggleView(
                    checked = true,
                    modifier = Modifier
                        .height(24.dp),
                    true,
                ) {
                }
            }
        }
    }
}
