/*
 * Holds the values that one order entry is drawn from: booking and order identifiers, label and
 * status text with their colours, station names and codes, times, e-commerce fields, actions,
 * passenger details and layout flags. Every property has a default, so a caller passes by name
 * only the fields a given kind of order uses. As a data class, it compares by value, and copy can
 * change a few fields while keeping the rest.
 */
package com.lannotix.phoenix.ui.models

import com.lannotix.phoenix.ui.components.LabelView

/**
 * Defaults are null except labelColorCode, which starts as LabelView.ColorCode.RED, and the four
 * flags, which start false; of these flags only bookingLessThanDate can also be null.
 * selectedPassenger and isLoading are var, so they can change on an existing instance, and since
 * the generated equals and hashCode include them, such a change alters how that instance compares
 * and hashes.
 */
data class OrderData(
    val type: String? = null,
    val bookingID: String? = null,
    val labelText: String? = null,
    val labelBackgroundColor: Int? = null,
    val labelTextColor: Int? = null,
    val labelColorCode: LabelView.ColorCode? = LabelView.ColorCode.RED,
    val statusTitle: String? = null,
    val statusText: String? = null,
    val statusTextColor: Int? = null,
    val departureStationName: String? = null,
    val arrivalStationName: String? = null,
    val departureCode: String? = null,
    val arrivalCode: String? = null,
    val departTime: String? = null,
    val arriveTime: String? = null,
    val dateTimeTextColor: Int? = null,
    val ecommerceType: OrderEcommerceView.EcommerceType? = null,
    val ecommerceName: String? = null,
    val imageURL: String? = null,
    val estimatedPickUp: String? = null,
    val dropOff: String? = null,
    val stayDuration: String? = null,
    val deliveryDate: String? = null,
    val actions: List<Action>? = null,
    val bookingNoText: String? = null,
    val orderNoText: String? = null,
    val arriveText: String? = null,
    val departText: String? = null,
    val stayDurationText: String? = null,
    val estimatedPickUpText: String? = null,
    val deliveryDateText: String? = null,
    val dropOffText: String? = null,
    val pickUpText: String? = null,
    val lastName: String? = null,
    val journeyType: String? = null,
    var selectedPassenger: List<String>? = null,
    val departDate: String? = null,
    val bookingLessThanDate: Boolean? = false,
    val returnDate: String? = null,
    val arrivedDate: String? = null,
    val originCountry: String? = null,
    val destinationCountry: String? = null,
    val passengersCount: PassengerCount? = null,
    val carrierCode: String? = null,
    val lengthOfStay: String? = null,
    val isShowStatusText: Boolean = false,
    val isLabelOnTop: Boolean = false,
    var isLoading: Boolean = false
)
