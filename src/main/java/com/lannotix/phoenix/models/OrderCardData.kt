/*
 * Gathers the values for one order card into a single data class of read-only properties: text and
 * dates, status-label colours and styles, nested widget models, action and chip lists, and card
 * margins.
 */
package com.lannotix.phoenix.models

import com.lannotix.phoenix.ui.models.ViewType
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.widgets.EmptyStateView
import com.lannotix.phoenix.widgets.OrderFlightCardView
import com.lannotix.phoenix.widgets.OrdersV2View

/**
 * Every property but orderStatusLabelStyle is nullable, and all default to null except
 * orderStatusLabelColorStyle (RED) and orderStatusLabelStyle (TONED_SUCCESS). A card can therefore
 * be built by naming only the fields it uses. As a data class, equals and copy cover every
 * property, so comparing two instances also relies on the equals of the Any-typed orderObject.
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
    val orderType: OrdersV2View.Companion.OrderType? = null,
    val cardLeftMargin: Int? = null,
    val cardRightMargin: Int? = null,
    val cardTopMargin: Int? = null,
    val cardBottomMargin: Int? = null,
    val isCarouselMode: Boolean? = null,
    val viewAllOrders: OrdersV2View.ViewAllOrders? = null,
    val primaryActions: List<Action>? = null,
    val orderStatusLabelStyle: LabelView.Style = LabelView.Style.TONED_SUCCESS
)
