/*
 * Holds a section header and the list rows shown under it.
 */
package com.lannotix.phoenix.ui.pages

import com.lannotix.phoenix.ui.components.ListView

data class GroupItem(
    val header: String,
    val items: List<ListView.Model>
)
