/*
 * Holds a booking number and surname, both nullable and mutable, as a serializable flight search
 * request.
 */
package com.lannotix.avalon.client.models

import kotlinx.serialization.Serializable

@Serializable
data class FlightSearchRequest(
    var bookingNumber: String? = null,
    var surname: String? = null,
) {
    override fun toString(): String =
        "FlightSearchRequest(bookingNumber=${bookingNumber}, surname=${surname})"
}
