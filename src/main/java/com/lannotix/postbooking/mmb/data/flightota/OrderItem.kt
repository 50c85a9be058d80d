/*
 * Models one order as read from JSON by a Moshi-generated adapter, with every field optional.
 * Properties marked @Transient are left out of JSON and start null, except the two local date
 * strings, which are computed from checkInDate and checkOutDate when the object is built. The init
 * block derives mmbActionCategory from actions at the same time. The companion holds the shared
 * date formatters that both date conversions lock on.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.lannotix.postbooking.mmb.data.flights.model.MMBActionsCategory
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Keep
@JsonClass(generateAdapter = true)
data class OrderItem(
    val actions: List<OrderActions>? = null,
    val currency: String? = null,
    val items: List<Item>? = null,
    var name: String? = null,
    var status: String? = null,
    val supplier: Supplier? = null,
    val totalAmount: String? = null,
    val deliveredAt: String? = null,
    val estimatedDelivery: EstimateDelivery? = null,
    val bookingDetails:BookingDetails? = null,
    val driver: Driver? = null,
    val dropoff: List<Dropoff>? = null,
    val from: From? = null,
    val groupInfo: GroupInfo? = null,
    val destinations: List<Destination>? = null,
    val pickupInfo: PickupInfo? = null,
    var checkInDate: String? = null,
    var checkOutDate: String? = null,
    var numberOfGuest: NumberOfGuest? = null,
    var address: Address? = null,
    var vehicleInfo: VehicleInfo? = null
) {


    @Transient
    var deliveryDateText: String? = null

    @Transient
    var deliveryDate: String? = null

    @Transient
    var statusText: String? = null

    @Transient
    var orderNoText: String? = null


    @Transient
    var statusBackgroundColor: Int? = null

    @Transient
    var statusTextColor: Int? = null

    @Transient
    var orderNo: String? = null

    @Transient
    var orderTime: String? = null

    @Transient
    var ecommerceType : String? = null

    @Transient
    var ecommerceName : String? = null

    @Transient
    var estimatedPickUpText: String? = null

    @Transient
    var estimatedPickUp: String? = null

    @Transient
    var dropOffText: String? = null

    @Transient
    var dropOffValue: String? = null

    @Transient
    var pickUpText: String? = null

    @Transient
    var mmbActionCategory: MMBActionsCategory? = null

    @Transient
    var agentCode: String? = null

    // Server dates are read in the default time zone and rewritten with the local date format
    @Transient
    val checkInDateLocal = checkInDate?.run {
        // Computed once at construction, so assigning checkInDate later leaves this value
        // unchanged. The lock on Companion is needed because sdf and df are shared by all
        // instances and SimpleDateFormat is not thread-safe. A string that does not start with the
        // yyyy-MM-dd pattern makes parse throw ParseException, which aborts construction.
        synchronized(Companion) { sdf.parse(this)?.time?.let { df.format(Date(it)) } }
    }

    @Transient
    val checkOutDateLocal = checkOutDate?.run {
        synchronized(Companion) { sdf.parse(this)?.time?.let { df.format(Date(it)) } }
    }

    @Transient
    var lengthOfTheStay: String? = null

    @Transient
    var stayDurationText: String? = null

    @Transient
    var stayDuration: String? = null

    @Transient
    var statusColorCode: String? = null

    @Transient
    var imageURL : String? = null

    @Transient
    var orderBooking: OrderBooking? = null

    @Transient
    var type: String? = null

    init {
        // Runs after the property initializers above it, so the category reflects the actions
        // passed to the constructor; actions is a val, so the category cannot drift from it.
        mmbActionCategory = MMBActionsCategory.createMMBActionsCategory(OrderActions.createOrderActions(actions))
    }

    companion object {

        private const val SERVER_DATE_FORMAT = "yyyy-MM-dd"

        /**
         * A day is parsed as midnight in the default time zone, the same zone df prints in.
         */
        private val sdf = SimpleDateFormat(SERVER_DATE_FORMAT).apply {
            timeZone = TimeZone.getDefault()
        }

        /**
         * Locale.getDefault() is read once, when the class loads. Because df is a public var,
         * replacing it changes the output of every later-built item.
         */
        var df = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.getDefault())

        const val STATE_BOOKING_CONFIRMED = "BookingConfirmed"

    }
}
