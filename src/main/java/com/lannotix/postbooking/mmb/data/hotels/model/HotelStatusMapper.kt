/*
 * Collapses many raw hotel booking status strings into the six HotelStatusEnum names, so callers
 * can group bookings by a small, fixed set of states.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

/**
 * Matches only by exact, case-sensitive equality on the whole string, including the parenthesised
 * suffix. A null or unlisted value returns null. The result is the constant's name rather than the
 * constant, so it can be kept as text and turned back with HotelStatusEnum.valueOf.
 */
private fun getStatusFromMMBStatus(mmbStatus: String?): String? {
    // Many inputs share one result. For example, "refund_pending (booking)" and
    // "payment_void/refund_failed (booking)" both yield FAILED. The cancellation states are picked
    // by the party named in the suffix.
    return when (mmbStatus) {
        "confirmed" -> HotelStatusEnum.CONFIRMED.name
        "payment_pending (booking)" -> HotelStatusEnum.PENDING.name
        "payment_failed (booking)" -> HotelStatusEnum.FAILED.name

        "inventory_pending (booking)" -> HotelStatusEnum.PENDING.name
        "booking_failed (booking)" -> HotelStatusEnum.FAILED.name

        "refund_pending (booking)" -> HotelStatusEnum.FAILED.name
        "refund_failed (AirAsia cancelled)" -> HotelStatusEnum.CANCELLED_BY_AIRASIA.name
        "refund_pending (AirAsia cancelled)" -> HotelStatusEnum.CANCELLED_BY_AIRASIA.name
        "refund_pending (user cancelled)" -> HotelStatusEnum.CANCELLED_BY_USER.name
        "refund_failed (user cancelled)" -> HotelStatusEnum.CANCELLED_BY_USER.name
        "refund_pending (hotel / provider cancelled)" -> HotelStatusEnum.CANCELLED_BY_HOTEL.name
        "refund_failed (hotel / provider cancelled)" -> HotelStatusEnum.CANCELLED_BY_HOTEL.name

        "hotel_cancelled" -> HotelStatusEnum.CANCELLED_BY_HOTEL.name
        "airasia_cancelled" -> HotelStatusEnum.CANCELLED_BY_AIRASIA.name
        "user_cancelled" -> HotelStatusEnum.CANCELLED_BY_USER.name

        "payment_void/refund_failed (booking)" -> HotelStatusEnum.FAILED.name

        "inventory_release_pending (user cancelled)" -> HotelStatusEnum.CANCELLED_BY_USER.name
        "inventory_release_failed (user cancelled)" -> HotelStatusEnum.CANCELLED_BY_USER.name
        "inventory_release_failed (AirAsia cancelled)" -> HotelStatusEnum.CANCELLED_BY_AIRASIA.name
        "inventory_release_pending (AirAsia cancelled)" -> HotelStatusEnum.CANCELLED_BY_AIRASIA.name

        else -> null
    }
}
