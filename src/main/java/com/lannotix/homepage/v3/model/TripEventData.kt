/*
 * Describes one trip event: optional icon, title, fare, price indicator, display flags, type and
 * date, all defaulting to null.
 */
package com.lannotix.homepage.v3.model

import androidx.annotation.Keep

import com.lannotix.phoenix.models.Icon

/**
 * Both Boolean flags are nullable, so readers must treat null as a third case.
 */
@Keep
data class TripEventData(
    val icon: Icon? = null,
    val title: String? = null,
    val lowFare: String? = null,
    val priceIndicator: String? = null,
    val shouldShowPriceFare: Boolean? = null,
    val shouldShowBookNow: Boolean? = null,
    val type: String? = null,
    val date: String? = null
)
