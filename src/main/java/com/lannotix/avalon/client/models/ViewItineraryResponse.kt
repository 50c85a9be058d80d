package com.lannotix.avalon.client.models

import kotlinx.serialization.Serializable

/**
 * Response model holding the Itinerary string field.
 */
@Serializable
data class ViewItineraryResponse(
    val Itinerary: String?
)
