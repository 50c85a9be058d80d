/*
 * Groups ListView models under a single header string.
 */
package com.lannotix.phoenix.pages

import com.lannotix.phoenix.components.ListView

data class GroupItem(
    val header: String,
    val items: List<ListView.Model>
)
