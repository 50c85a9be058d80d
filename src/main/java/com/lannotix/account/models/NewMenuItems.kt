/*
 * Holds one menu row's model, an optional URL, and its chevron and expanded flags.
 */
package com.lannotix.account.models

import com.lannotix.phoenix.widgets.ItemListView

data class NewMenuItems(val url:String?=null, val isChevronVisible: Boolean = false, var isExpanded: Boolean = false,val item : ItemListView.Model)
