/*
 * Expandable list header row for one passenger among add-on items.
 */
package com.lannotix.postbooking.checkin.model

data class PassengerHeaderItem(
    val passengerId: String,
    val name: String,
    val isExpanded: Boolean
) : AddOnListItem
