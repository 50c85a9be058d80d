/*
 * Summary row that wraps one AddOnItem below its header.
 */
package com.lannotix.postbooking.checkin.fragments

import com.lannotix.postbooking.checkin.model.AddOnItem

data class SummaryItem(val item: AddOnItem) : OrderSummaryListItem
