package com.lannotix.phoenix.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.pages.GroupItem

/**
 * Text-change callback. Mode 0 defers entirely to onSearchQueryChange; any other mode stores the
 * value and rebuilds displayItems itself.
 */
class SearchableListFilter(
    private val queryState: MutableState<TextFieldValue>,
    private val items: List<ListView.Model>,
    private val displayItems: SnapshotStateList<GroupItem>,
    private val groupName: String?,
    private val groupItems: List<ListView.Model>?,
    private val matcher: ((String, ListView.Model) -> Boolean)?,
    private val mode: Int
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        // Mode 0 hands the whole update over to the page's own handler
        if (mode == 0) {
            onSearchQueryChange(queryState, items, displayItems, groupName, groupItems, matcher, value)
            return
        }
        queryState.value = value
        val query = value.text
        val filtered = if (query.isEmpty()) {
            items
        } else {
            // A supplied matcher replaces the default test on primaryText; without a matcher,
            // items whose primaryText is null never match.
            items.filter { item ->
                matcher?.invoke(
                    query,
                    item
                ) ?: item.primaryText?.h(query) ?: false
            }
        }

        // Group items are always tested on primaryText, never with matcher, and a group with no
        // matches is left out rather than shown empty.
        val matchedGroupItems = when {
            // Filter the group items if a query exists
            query.isNotEmpty() && !groupItems.isNullOrEmpty() && groupName != null -> groupItems.filter { it.primaryText?.h(query) ?: false }.takeIf { it.isNotEmpty() }?.let { GroupItem(groupName, it) }
            // Query is empty, so display everything
            !groupItems.isNullOrEmpty() && groupName != null -> GroupItem(groupName, groupItems)
            else -> null
        }

        // Group the sorted items by a character of their primary text
        val characterGroups = filtered.sortedBy { it.primaryText }.groupBy { it.primaryText?.s() }

        // Cleared before refilling so sections from the previous query never remain.
        displayItems.clear()

        // Add the group as the top item
        if (matchedGroupItems != null) {
            // Added first so the group stays above the character sections.
            displayItems.add(matchedGroupItems)
        }

        if (characterGroups.isNotEmpty()) {
            // Sorting happens before grouping, so sections follow primaryText order; a null key
            // becomes a section titled "null".
            characterGroups.forEach { (character, currencies) ->
                displayItems.add(GroupItem(character.toString(), currencies))
            }
        }
    }
}
