/*
 * Renders the navigation drawer body: an optional search field, then a lazy list of the children
 * of every DrawerItem in drawerItemsState, grouped under parent-title headers. Each composition
 * filters the flattened children by the query and rewrites hasHeader on those shared item objects
 * before the list reads it. Tapping an entry navigates by its title and passes the item to
 * PreviewUtils.updateRecent.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.material3.DrawerState
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.Utils
import com.lannotix.phoenix.ui.extensions.camelCaseToSpaced
import com.lannotix.phoenix.ui.preview.DrawerItem
import com.lannotix.phoenix.ui.preview.PreviewUtils
import app.phoenix.trace.ComposeHelpers
import app.ui.callbacks.ComposeStyle

internal class MainDrawerContent(
    private val drawerState: DrawerState,
    private val drawerItemsState: SnapshotStateList<DrawerItem>,
    private val navController: NavHostController
) {

    @Composable
    fun ColumnScope.Content() {
        // The state is remembered outside the drawerState check, so the query survives the drawer
        // closing and keeps filtering while the field is hidden.
        val searchTextState = remember { mutableStateOf(TextFieldValue("")) }

        if (drawerState.isOpen) {
            SearchText(searchTextState, drawerState)
        }

        // Null child lists are skipped. An empty query keeps every item; otherwise the title must
        // contain the query, ignoring case.
        val filteredItems = drawerItemsState.flatMap { it.items ?: emptyList() }.filter {
            searchTextState.value.text.isEmpty() || it.title.contains(searchTextState.value.text, true)
        }
        // Mark the first item of each parent group so that a header is drawn above it.
        var lastParent: DrawerItem? = null
        val items = filteredItems.map { item ->
            item.hasHeader = lastParent?.title != item.parent?.title
            if (item.hasHeader) {
                lastParent = item.parent
            }
            item
        }
        val modifier = Utils.newModifier
        LazyColumn(modifier = modifier) {
            // Items are keyed by id, so ids must be unique within the filtered list.
            itemsIndexed(items, key = { _, item -> item.id }) { index, item ->

                if (item.hasHeader) {
                    Divider()
                    Text(
                        text = item.parent?.title ?: "",
                        modifier = Modifier.padding(16.dp),
                        style = ComposeStyle.heading3TextStyle(ThemeRegistry.instance)
                    )
                }

                // The raw title is the navigation route, so it must match a destination in
                // navController's graph. In the label, "ButtonView" becomes "Button" before
                // camelCaseToSpaced runs.
                NavigationDrawerItem(
                    label = { Text(text = item.title.removeSuffix("View").camelCaseToSpaced(), style = ComposeHelpers.getBodyTextStyle(ThemeRegistry.instance)) },
                    selected = false,
                    onClick = {
                        navController.navigate(item.title)
                        PreviewUtils.updateRecent(drawerItemsState, item)
                    },
                    modifier = Utils.newModifier.padding(start = 16.dp)
                )
                // An inset divider separates entries, with none after the last one.
                if (index != items.lastIndex) Divider(
                    modifier = Modifier.padding(
                        start = 16.dp
                    )
                )
            }
        }
    }
}
