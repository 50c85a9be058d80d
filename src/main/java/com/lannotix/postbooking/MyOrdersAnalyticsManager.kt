package com.lannotix.postbooking

/**
 * Maps an order action to its analytics label. Null and unrecognised actions both give an empty
 * label.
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

        null -> ""
        else -> ""
    }
}
