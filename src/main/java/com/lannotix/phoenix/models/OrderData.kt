/*
 * Holds the values for one order entry as an immutable data class: booking identifiers, label and
 * status text with their colours, stations, times, e-commerce details, actions, display captions,
 * journey and passenger details, and three display flags. It uses only nested types of LabelView
 * and OrderEcommerceView, with no logic of its own.
 */
package com.lannotix.phoenix.models

import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.widgets.OrderEcommerceView

/**
 * Every constructor parameter has a default, so callers can pass any subset by name. Most fields
 * default to null, but labelColorCode defaults to RED and bookingLessThanDate to false. The last
 * three flags are non-null and start false. equals and copy cover all fields, including the
 * actions and selectedPassenger lists.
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
    val selectedPassenger: List<String>? = null,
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
    val isLoading: Boolean = false
)
