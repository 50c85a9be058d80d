/*
 * Serializable mutable pair of nullable booking number and surname, both defaulting to null.
 */
package com.lannotix.avalon.client.models

import kotlinx.serialization.Serializable

@Serializable
data class BookingSearchRequest(
    var bookingNumber: String? = null,
    var surname: String? = null
)
