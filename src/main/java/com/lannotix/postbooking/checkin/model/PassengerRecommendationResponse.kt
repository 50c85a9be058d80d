/*
 * Response wrapper holding an optional list of per-passenger recommendation data.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep

@Keep
data class PassengerRecommendationResponse(
    val passengerRecommendation: List<Customer360Data>? = null
)
