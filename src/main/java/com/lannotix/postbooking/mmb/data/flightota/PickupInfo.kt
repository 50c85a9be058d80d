/*
 * Holds optional pickup address, name, arrival flag and sender details, all null by default.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PickupInfo(
    val address: String? = null,
    val arrived: Boolean? = null,
    val name: String? = null,
    val senderInfo: SenderInfo? = null
)
