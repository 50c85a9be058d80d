/*
 * Holds a drop-off's address, name, completed and arrived flags and estimated time; every property
 * has a default.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Dropoff(
    val address: String? = null,
    val completed: Boolean? = null,
    val name: String? = null,
    val arrived: Boolean = false,
    val estimatedDropOffTime: EstimatedPickupTime? = null
)
