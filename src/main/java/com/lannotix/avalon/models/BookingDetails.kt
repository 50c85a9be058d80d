/*
 * Holds one booking's details as nullable, serializable fields, and at construction fills the unix
 * validity fields from the server-time strings when those fields are null or empty.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class BookingDetails(
    var title: String? = null,
    var bookingAt: String? = null,
    var bookingType: String? = null,
    var paymentStatus: String? = null,
    var deliveryType: String? = null,
    var validTill: String? = null,
    var validTillUnix: String? = null,
    var imageUrlGcp: String? = null,
    var productId: String? = null,
    var imageUrl: String? = null,
    var language: String? = null,
    var validFrom: String? = null,
    var validFromUnix: String? = null,
    var whereToRedeem: String? = null,
    var validityDays: Int? = null
) {
    // Derive the unix timestamps from the server times when they were not supplied
    init {
        // An empty string counts as missing here, and if validTill is null the unix field ends up
        // null.
        if (validTillUnix.isNullOrEmpty()) {
            validTillUnix = validTill?.let { OrderData.serverTimeToUnix(it) }
        }
        if (validFromUnix.isNullOrEmpty()) {
            validFromUnix = validFrom?.let {
                OrderData.serverTimeToUnix(it)
            }
        }
    }

    /**
     * Both output methods delegate to toJson and toJsonPretty on this instance.
     */
    fun json(): String = toJson()
    fun jsonPretty(): String =
        toJsonPretty()

    companion object {
        // JvmStatic lets Java callers write BookingDetails.builder() without going through
        // Companion.
        @JvmStatic
        fun builder() = BookingDetailsBuilder()
    }
}
