package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep

/**
 * A passenger of a journey.
 */
@Keep
data class JourneyPassengers(
    val lastName: String? = null
)
