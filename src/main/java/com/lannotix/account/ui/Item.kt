/*
 * Holds the data for one menu entry: its title, an optional icon, optional child items, a height
 * and whether a chevron shows.
 */
package com.lannotix.account.ui

import androidx.annotation.Keep
import com.lannotix.phoenix.components.IconView

/**
 * Only isExpanded is a var, so it can be toggled in place, and because it is part of the data
 * class's equals and hashCode, toggling it changes equality.
 */
@Keep
data class Item(
    val id: String,
    val title: Title,
    val menuIcon: IconView.Model? = null,
    val subMenuItem: List<ChildItem>? = null,
    val itemHeight: Int = 56,
    val isChevronVisible: Boolean = true,
    var isExpanded: Boolean = false
)
