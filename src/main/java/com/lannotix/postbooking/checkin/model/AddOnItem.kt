package com.lannotix.postbooking.checkin.model

/**
 * Represents a single selectable add-on item that can be included in the
 * passenger's check-in.
 *
 * @property passengerId The unique identifier of the passenger.
 * @property passengerName The display name of the passenger.
 * @property addOnId The unique identifier of the add-on.
 * @property price The price of the add-on.
 * @property quantity The number of units selected for this add-on.
 */

data class AddOnItem(
    val passengerId: String,
    val passengerName: String,
    val addOnId: String,
    val name: String,
    val price: Double,
    val currency: String,
    val type: AddOnType,
    val iconUrl: String,

    // Optional indicators for price display
    val originalPrice: Double? = null,
    val discountText: String? = null,
    val isSelected: Boolean = false,
    val quantity: Int = 1,

    // Extra info from ancillaries
    val marketingLine: String?,
    val subtitle: String?,
    val highlight: String?,
    val actionToken: String?,
    val recommendationRef: String?,
    // Whether this add-on conflicts with another selected add-on
    var isConflicting: Boolean = false,

    val availability: Int?,
    val priceText: String? = null
) : AddOnListItem
