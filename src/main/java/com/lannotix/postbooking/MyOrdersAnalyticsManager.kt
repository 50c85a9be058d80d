/*
 * Sends the My orders analytics events through one private helper that each public method calls
 * with an event name, an optional label and named properties. The helper drops null properties and
 * sends the rest as a map with an event of the "my orders" category. The ecommerce action event
 * also calls getLabelType, which turns an action code into a readable label.
 */
package com.lannotix.postbooking

import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.Event
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.postbooking.myorders.model.OrderType
import io.quateza.kmp.core.models.ClientException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The My orders events: order cards seen and tapped, filters, empty-page shortcuts, and the
 * failures of the orders service (Avalon) and its action and add-on links. Each goes to the
 * shared wrapper as an event of the "my orders" category, with its values as properties.
 */
object MyOrdersAnalyticsManager : KoinComponent {
    /**
     * Resolved lazily by Koin on first use, so an AnalyticsWrapper binding must be registered
     * before any track call.
     */
    private val analyticsWrapper: AnalyticsWrapper by inject()

    private fun track(name: String, label: String? = null, vararg properties: Pair<String, Any?>) {
        val map = HashMap<String, Any>()
        // Null values are left out rather than sent, because the map cannot hold null, so a
        // missing value means the key is absent from the event.
        properties.forEach { (key, value) -> if (value != null) map[key] = value }
        analyticsWrapper.trackEvent(Event(eventCategory = "my orders", eventName = name, eventLabel = label), map)
    }

    /**
     * Here the order category is the event label, while the card-click event below uses the link
     * type as label and sends the category as a property.
     */
    fun trackUpcomingOrderViewed(orderCategory: String, orderStatus: String, bookingReferenceNumber: String) =
        track("upcoming_order_viewed", orderCategory, "order_status" to orderStatus, "booking_reference" to bookingReferenceNumber)

    fun trackOnUpcomingOrderCardClicked(
        linkType: String,
        orderCategory: String,
        orderStatus: String,
        bookingReferenceNumber: String,
        contentSectionName: String,
        contentText: String,
    ) = track(
        "upcoming_order_card_clicked", linkType, "order_category" to orderCategory, "order_status" to orderStatus,
        "booking_reference" to bookingReferenceNumber, "content_section" to contentSectionName, "content_text" to contentText
    )

    fun trackMyOrdersPageEmptyTapped(linkText: String) = track("orders_empty_tapped", linkText)

    fun trackBookinInfoTapped() = track("booking_info_tapped")

    fun trackOrdersFilterListTapped(filters: String, orderType: String) = track("orders_filter_list_tapped", orderType, "filters" to filters)

    fun trackUnknownAction() = track("orders_unknown_action")

    /**
     * The label comes from the order type's value, and any null code, status or message is dropped
     * by track.
     */
    fun trackOrderPageApiError(exception: ClientException, orderType: OrderType) = track(
        "orders_api_error", orderType.value, "error_code" to exception.code, "http_status" to exception.httpStatusCode,
        "error_description" to exception.message
    )

    fun trackAvalonBookingError(errorDescription: String?, bookingType: String?) =
        track("avalon_booking_error", bookingType, "error_description" to errorDescription)

    /**
     * The error description becomes the label, not a property, so a null description sends the
     * event with no label.
     */
    fun trackHomeFlightBannerFailure(errorDescription: String?) = track("home_flight_banner_failure", errorDescription)

    fun trackHomeFoodBannerFailure(errorDescription: String?) = track("home_food_banner_failure", errorDescription)

    fun trackAvalonActionLinkFailure(errorDescription: String?, actionType: String?) =
        track("avalon_action_link_failure", actionType, "error_description" to errorDescription)

    fun trackAvalonAddOnLinkFailure(errorDescription: String?) = track("avalon_add_on_link_failure", errorDescription)

    fun trackAvalonInvalidAddOnLink() = track("avalon_invalid_add_on_link")

    /**
     * When item is null, category, status and booking reference are all dropped and only the
     * content section is sent. The label is getLabelType(action), for example "pay" gives "pay
     * now".
     */
    fun trackEcommerceOrdersActionClickEvent(item: OrderCardData?, action: String?, contentSectionName: String) = track(
        "ecommerce_orders_action_click", getLabelType(action), "order_category" to item?.orderType?.name,
        "order_status" to item?.orderStatus, "booking_reference" to item?.orderId, "content_section" to contentSectionName
    )
}

/**
 * Maps an action code to the label text sent with analytics. Several view codes share one label,
 * for example "view_hotel_order" and "view_ride_order" both give "booking details".
 */
fun getLabelType(action: String?): String {
    return when (action) {
        "view_boarding_pass" -> "e-boarding pass"
        "change_flight" -> "change flight"
        "check_in" -> "check-in"
        "join_chat" -> "chat"
        "add_food" -> "Order Food"
        "cancel_flight" -> "cancel flight"
        "pay" -> "pay now"
        "add_ride" -> "book a ride"
        "add_ancillary" -> "add On"
        "add_hotel" -> "book a hotel"
        "view_ride_order", "view_shop_order", "view_itinerary", "view_hotel_order" -> "booking details"

        // A null or unrecognised action both give an empty label rather than null.
        null -> ""
        else -> ""
    }
}
