/*
 * Holds an optional origin address, name, arrival flag and estimated pickup time; arrived defaults
 * to false.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class From(
    val address: String? = null,
    val name: String? = null,
    val arrived: Boolean? = false,
    val estimatedPickupTime: EstimatedPickupTime? = null
)
