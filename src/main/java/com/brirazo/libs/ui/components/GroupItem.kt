package com.brirazo.libs.ui.components

/**
 * Data class for a group of list items
 *@param header String Header displayed for this group
 *@param items List<ListModel> List of items in this group
 */
data class GroupItem(val header: String, val items: List<ListModel>)
