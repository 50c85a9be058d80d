/*
 * Describes a delivery destination; unlike the string fields, arrived defaults to false rather
 * than null when omitted.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Destination(
    val address: String? = null,
    val arrived: Boolean? = false,
    val name: String? = null,
    val packageInfo: PackageInfo? = null,
    val recipientInfo: RecipientInfo? = null,
)
