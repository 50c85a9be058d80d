/*
 * Serializable booking record with a required PNR and Culture.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class UpcomingFlightBookingDetails(
    val PNR: String,
    val Culture: String,
)
