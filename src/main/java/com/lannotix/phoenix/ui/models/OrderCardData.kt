/*
 * Holds everything one order card can show (dates, status label, flight, actions, chips, booking
 * and past-order details, margins) as one record. Callers use named arguments and set only the
 * fields that card needs.
 */
package com.lannotix.phoenix.ui.models

import com.lannotix.phoenix.ui.components.LabelView

/**
 * Every property defaults to null except two: the label colour style defaults to RED, and the
 * label style, the only var, defaults to TONED_SUCCESS. Data-class equals and copy cover all
 * properties, so the untyped orderObject's own equals also decides equality.
 */
data class OrderCardData(
    val viewType: ViewType? = null,
    val orderId: String? = null,
    val orderDate: String? = null,
    val orderDateColorSpan: String? = null,
    val text: String? = null,
    val text2: String? = null,
    val avatarUrl: String? = null,
    val orderStatus: String? = null,
    val orderStatusLabelBackgroundColor: String? = null,
    val orderStatusLabelTextColor: String? = null,
    val orderStatusLabelColorStyle: LabelView.ColorCode? = LabelView.ColorCode.RED,
    val emptyStateData: EmptyStateView.EmptyStateData? = null,
    val flight: OrderFlightCardView.Flight? = null,
    val actions: List<Action>? = null,
    val chips: List<ChipData>? = null,
    val bookingInfo: OrdersV2View.BookingInfo? = null,
    val moreMenuActions: List<Action>? = null,
    val pastOrder: OrdersV2View.PastOrder? = null,
    val orderObject: Any? = null,
    val orderType: OrdersV2View.OrderType? = null,
    val cardLeftMargin: Int? = null,
    val cardRightMargin: Int? = null,
    val cardTopMargin: Int? = null,
    val cardBottomMargin: Int? = null,
    val isCarouselMode: Boolean? = null,
    val viewAllOrders: OrdersV2View.ViewAllOrders? = null,
    val primaryActions: List<Action>? = null,
    var orderStatusLabelStyle: LabelView.Style = LabelView.Style.TONED_SUCCESS
)
