/*
 * Builds analytics events for the orders list and manage-booking screens and passes each one
 * straight to AnalyticsHandler.logBasicEvent. No state is kept between calls, so the methods can
 * be called in any order. Click and view events carry a pipe-separated category path such as "AA
 * Home|My Orders|<tab>". Failure events instead set eventName "api_error" and an eventMap with
 * description, functionality and code. The labelType extension turns an action type into the label
 * used by trackEcommerceOrdersActionClickEvent.
 */
package com.lannotix.avalon

import com.lannotix.avalon.models.Order
import com.lannotix.phoenix.ui.AnalyticsHandler
import com.lannotix.phoenix.ui.Event
import com.lannotix.phoenix.ui.widgets.OrderCardView

internal object AvalonAnalytics {
    /**
     * Null or any unlisted type gives "", so "pay" yields "pay now" but "PAY" yields an empty
     * label; the four view_* order types all share "booking details".
     */
    val String?.labelType
        get() = when (this) {
            "add_ancillary" -> "add On"
            "cancel_flight" -> "cancel flight"
            "change_flight" -> "change flight"
            "view_boarding_pass" -> "e-boarding pass"
            "view_itinerary" -> "booking details"
            "view_hotel_order" -> "booking details"
            "view_ride_order" -> "booking details"
            "view_shop_order" -> "booking details"
            "pay" -> "pay now"
            "check_in" -> "check-in"
            "join_chat" -> "chat"
            "add_hotel" -> "book a hotel"
            "add_food" -> "Order Food"
            "add_ride" -> "book a ride"
            else -> ""
        }

    /**
     * The tab becomes the last category segment, so tab "past" yields "AA Home|My Orders|past".
     */
    fun trackMyOrdersPageViewed(tab: String) {
        AnalyticsHandler.logBasicEvent(
            Event(
                "",
                action = Event.Action.view,
                screenName = "My Orders",
                category = "AA Home|My Orders|$tab"
            )
        )
    }

    /**
     * The screen name comes from the caller, and the category has no tab segment.
     */
    fun trackOrdersFilterListTapped(
        label: String,
        screenName: String
    ) {
        AnalyticsHandler.logBasicEvent(
            Event(
                "",
                action = Event.Action.click,
                screenName = screenName,
                category = "AA Home|My Orders",
                label = label
            )

        )
    }

    /**
     * The description, typed Any, goes into the eventMap unconverted, and functionality is always
     * "Homepage".
     */
    fun trackOrderPageApiError(description: Any, functionName: String, code: String) {
        AnalyticsHandler.logBasicEvent(
            Event(
                "",
                eventName = "api_error",
                label = "API request URL $functionName",
                screenName = "My Orders",
                eventMap = mapOf(
                    "description" to description,
                    "functionality" to "Homepage",
                    "code" to code
                )
            )
        )
    }

    fun trackOrderInfoClicked() {
        AnalyticsHandler.logBasicEvent(
            Event(
                "",
                action = Event.Action.click,
                screenName = "My Orders",
                category = "AA Home|My Orders",
                label = "find bookings"
            )
        )
    }

    /**
     * Logged as a view action rather than an api_error event, with a fixed description and code.
     */
    fun trackUnknownAction() {
        AnalyticsHandler.logBasicEvent(
            Event(
                "",
                action = Event.Action.view,
                screenName = "MMB",
                eventMap = mapOf(
                    "description" to "Unknown action link",
                    "functionality" to "MMB",
                    "code" to "Functional_Unknown_MMB_Action_Failure"
                ),
                label = "Functional Unknown MMB action handling Failure\""
            )
        )
    }

    fun trackAvalonInvalidAddOnLink() {
        AnalyticsHandler.logBasicEvent(
            Event(
                "",
                eventName = "api_error",
                label = "API Add-ons URL Invalid",
                screenName = "MMB",
                eventMap = mapOf(
                    "description" to "Invalid Add-ons url link",
                    "functionality" to "MMB",
                    "code" to "API_AddOns_Page_Invalid_URL"
                )
            )
        )
    }

    /**
     * Underscores in type become spaces, so "check_in" gives the label "API Action Invalid check
     * in"; a null type is interpolated as the text "null".
     */
    fun trackAvalonInvalidActionLink(type: String?) {
        AnalyticsHandler.logBasicEvent(
            Event(
                "",
                eventName = "api_error",
                label = "API Action Invalid ${type?.replace("_", " ")}",
                screenName = "MMB",
                eventMap = mapOf(
                    "description" to "Invalid Action url link ",
                    "functionality" to "MMB",
                    "code" to "API_Avalon_Invalid_Action_Link"
                )
            )
        )
    }

    /**
     * The label and code are fixed, and only the caller's description varies between calls.
     */
    fun trackAvalonAddOnLinkFailure(description: Any) {
        AnalyticsHandler.logBasicEvent(
            Event(
                "",
                eventName = "api_error",
                label = "API Add-ons URL error",
                screenName = "MMB",
                eventMap = mapOf(
                    "description" to description,
                    "functionality" to "MMB",
                    "code" to "API_AddOns_Page_URL_Error"
                )
            )
        )
    }

    /**
     * Combines the free-form description of trackAvalonAddOnLinkFailure with the type formatting
     * of trackAvalonInvalidActionLink.
     */
    fun trackAvalonActionLinkFailure(description: Any, type: String?) {
        AnalyticsHandler.logBasicEvent(
            Event(
                "",
                eventName = "api_error",
                label = "API Avalon action link failure ${type?.replace("_", " ")}",
                screenName = "MMB",
                eventMap = mapOf(
                    "description" to description,
                    "functionality" to "MMB",
                    "code" to "API_Avalon_Action_Link_Error"
                )
            )
        )
    }

    /**
     * let runs even when item is null or its orderObject is not an Order, so the event is always
     * logged, with bookingId falling back to "" and lob to null. The label comes from labelType,
     * so action "add_ride" gives "book a ride".
     */
    fun trackEcommerceOrdersActionClickEvent(item: OrderCardView.Model?, action: String?) {
        (item?.orderObject as? Order).let {
            AnalyticsHandler.logBasicEvent(
                Event(
                    "",
                    action = Event.Action.click,
                    screenName = "Home",
                    category = "AA Home|My Orders",
                    label = action.labelType,
                    lob = item?.orderType?.name,
                    eventMap = mapOf(
                        "bookingId" to (it?.bookingId.orEmpty()),
                        "status" to item?.orderStatus.orEmpty()
                    )
                )
            )
        }
    }

    /**
     * Logged with Event.Action.view. Status and bookingid are typed Any and placed in the eventMap
     * unconverted, and tab ends the category as in trackMyOrdersPageViewed.
     */
    fun trackOrdersActionClicked(
        label: String?,
        lineofbusiness: String?,
        status: Any,
        bookingid: Any,
        tab: String
    ) {
        AnalyticsHandler.logBasicEvent(
            Event(
                "",
                action = Event.Action.view,
                screenName = "My Orders",
                category = "AA Home|My Orders|$tab",
                label = label,
                lob = lineofbusiness,
                eventMap = mapOf(
                    "status" to status,
                    "bookingId" to bookingid
                )
            )
        )
    }
}
