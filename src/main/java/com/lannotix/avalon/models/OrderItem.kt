/*
 * Holds one order entry as a mutable serializable data class whose fields are all nullable and
 * default to null, so any subset can be set or decoded. Instances come from the constructor or the
 * builder, list fields are also readable as arrays, and the json methods hand off to toJson and
 * toJsonPretty.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class OrderItem @JvmOverloads constructor(
    var name: String? = null,
    var status: String? = null,
    var statusInfo: StatusInfo? = null,
    var bookingReference: String? = null,
    var totalAmount: Double? = null,
    var groupInfo: GroupInfo? = null,
    var from: From? = null,
    var dropoff: MutableList<DropOff>? = null,
    var bookingDetails: BookingDetails? = null,
    var driver: Driver? = null,
    var pickupInfo: PickupInfo? = null,
    var destinations: MutableList<Destination>? = null,
    var currency: String? = null,
    var deliveredAt: String? = null,
    var deliveryFee: Double? = null,
    var estimatedDelivery: EstimateDelivery? = null,
    var supplier: Supplier? = null,
    var items: MutableList<Item>? = null,
    var address: Address? = null,
    var actions: MutableList<Action>? = null,
    var hotelCheckinTime: String? = null,
    var hotelCheckoutTime: String? = null,
    var hotelTimezone: String? = null,
    var numberOfRooms: String? = null,
    var numberOfGuest: NumberOfGuest? = null,
    var checkInDate: String? = null,
    var checkInDateUnix: String? = null,
    var checkOutDate: String? = null,
    var checkOutDateUnix: String? = null,
    var vehicleInfo: VehicleInfo? = null,
    var detail1: Detail? = null,
    var detail2: Detail? = null,
    var fulfilmentTime: String? = null,
    var sortingTimestamp: String? = null,
) {
    companion object {
        @JvmStatic
        fun builder(): OrderItemBuilder = OrderItemBuilder()
    }
    /**
     * Each array getter copies the current list into a new array on every read and yields null
     * when the list is null. These getters have no backing field, so they are not serialized and
     * not part of equals.
     */
    val actionsArray: Array<Action>?
        get() = actions?.toTypedArray()
    val destinationsArray: Array<Destination>?
        get() = destinations?.toTypedArray()
    val dropoffArray: Array<DropOff>?
        get() = dropoff?.toTypedArray()
    val itemsArray: Array<Item>?
        get() = items?.toTypedArray()

    /**
     * Both methods delegate unchanged to toJson and toJsonPretty.
     */
    fun json(): String = toJson()
    fun jsonPretty(): String = toJsonPretty()
}
