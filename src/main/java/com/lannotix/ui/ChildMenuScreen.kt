/*
 * Shows a list of menu entries under a header with a back button, handing the items to a
 * searchable list page. Item selection and back presses go straight to the caller's callbacks, and
 * the screen keeps no state of its own.
 */
package com.lannotix.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.pages.SearchableListPageView
import com.lannotix.phoenix.widgets.HeaderView
import unnamed.ComposeNodeHelper

/**
 * A null title is passed to the header unchanged, and a null searchFieldEnable counts as false.
 * onBackClick defaults to doing nothing, so the back icon does nothing unless a handler is given.
 */
@Composable
fun ChildMenuScreen(
    itemList: List<ListView.Model>,
    title: String? = null,
    searchFieldEnable: Boolean? = null,
    onItemSelected: (ListView.Model, Boolean) -> Unit,
    onBackClick: () -> Unit = {}
) {
    // The test tag lets UI tests find this screen. Only the scaffold's top padding is applied to
    // the content box, which keeps the list below the header.
    Scaffold(
        modifier = Modifier.testTag("child_menu_screen"),
        topBar = {
            HeaderView(
                modifier = Modifier.padding(top = 4.dp),
                startIcon = HeaderView.Action(
                    iconModel = IconView.Model(icon = ComposeNodeHelper.backIcon()),
                    onClick = { onBackClick() }
                ),
                title = title
            )
        },
        content = { paddingValues ->
            Box(
                Modifier.padding(top = paddingValues.calculateTopPadding()),
                contentAlignment = Alignment.TopStart
            ) {
                // Search is only enabled when explicitly requested; the filtered list starts empty.
                SearchableListPageView(
                    SearchableListPageView.Model(
                        searchFieldEnable ?: false,
                        "",
                        itemList,
                        emptyList(),
                        onItemClick = onItemSelected
                    )
                )
            }
        }
    )
}
