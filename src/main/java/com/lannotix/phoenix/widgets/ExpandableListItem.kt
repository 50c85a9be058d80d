/*
 * Immutable holder for an expandable list entry, with every field optional and defaulting to null.
 */
package com.lannotix.phoenix.widgets

import androidx.annotation.Keep

@Keep
data class ExpandableListItem(
    val id: String? = null,
    val text: ExpandableItemText? = null,
    val indicator: Indicator? = null,
    val layoutBackgroundCollapsed: Int? = null,
    val layoutBackgroundExpanded: Int? = null
)
