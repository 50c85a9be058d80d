/*
 * Models one order booking and, when constructed, pushes order-level values into its nested items
 * and flight segments, so those children reflect the type and payment status given at
 * construction. isUpcoming later judges the booking from its status, its first item and its order
 * date.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.Calendar

const val ORDER_BOOKINGS_TABLE_NAME = "orderbookings"

@JsonClass(generateAdapter = true)
@Keep
data class OrderBooking(
    val customer: Customer? = null,
    val data: OrderData? = null,
    val metadata: OrderMetadata? = null,
    val refId: String? = null,
    var type: String,
    // The value of the following parameter may be set outside model
    var isUpcomingOrder: Boolean? = false,
    val status: String? = null,
    val paymentStatus: String? = null,
    val bookingId: String
) {
    init {
        // Each item gets a back-reference and the booking type. For rides, each item's bookingAt
        // overwrites the order date in turn, so the last non-null one wins.
        data?.orderItems?.forEach { orderItem: OrderItem ->
            orderItem.orderBooking = this
            orderItem.type = this.type
            if (type == "ride") {
                this.data.orderDate = orderItem.bookingDetails?.bookingAt ?: this.data.orderDate
            }
        }
        this.data?.journeys?.forEach { journey: FlightsJourneys ->
            journey.segments?.forEach { segment: JourneySegments ->
                segment.lobType = type
                // Only an UnderPaid payment status overrides a segment's status; any other value,
                // including null, leaves it unchanged.
                segment.segmentStatus =
                    checkPaymentStatus(paymentStatus) ?: segment.segmentStatus
            }
        }
    }

    companion object {
        const val STATUS_FULFILMENT_IN_PROGRESS = "FulfilmentInProgress"
        const val STATUS_FULFILMENT_DONE = "FulfilmentDone"
        const val PAYMENT_STATUS_UNDERPAID = "UnderPaid"
    }

    fun checkPaymentStatus(paymentStatus: String?): String? {
        return if (paymentStatus == PAYMENT_STATUS_UNDERPAID) {
            paymentStatus
        } else {
            null
        }
    }

    // With a positive hour window, a fulfilled order whose first item is confirmed
    // counts as upcoming while it was ordered less than that many hours ago.
    fun isUpcoming(upcomingStatus: List<String>, hours: Int): Boolean {
        val orderDate: Long = data?.orderDateUnix ?: return false
        val orderItem = data.orderItems?.firstOrNull() ?: return false

        val currentDate = Calendar.getInstance().timeInMillis

        // Example: hours = 2 requires currentDate - orderDate to be below 7_200_000.
        return if (hours > 0) {
            status == STATUS_FULFILMENT_DONE &&
                    orderItem.status == "BookingConfirmed" &&
                    currentDate - orderDate < 3_600_000 * hours
        } else {
            // With zero or negative hours only the status list decides, and a null status never
            // matches.
            upcomingStatus.contains(status)
        }
    }

}
