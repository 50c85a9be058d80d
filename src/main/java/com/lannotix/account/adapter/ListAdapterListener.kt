/*
 * Callbacks from the account menu adapter for plain row clicks and for taps on expandable rows.
 */
package com.lannotix.account.adapter

import com.lannotix.account.models.NewMenuItems

internal interface ListAdapterListener {
    fun onItemClicked(menuItem: NewMenuItems)
    fun onExpandClicked(menuItem: NewMenuItems,isExpanded:Boolean)
}
