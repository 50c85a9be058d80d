/*
 * Four optional strings that default to null when missing from JSON; ETA and ETD use uppercase
 * JSON keys.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SegmentLeg(
    @SerialName("ETA")
    val eta: String? = null,
    @SerialName("ETD")
    val etd: String? = null,
    @SerialName("sta")
    val sta: String? = null,
    @SerialName("std")
    val std: String? = null,
)
