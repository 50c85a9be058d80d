/*
 * Holds seven optional vehicle text fields, each defaulting to null, so JSON lacking any of them
 * still yields an instance.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class VehicleInfo(
    val bodyType: String? = null,
    val color: String? = null,
    val country: String? = null,
    val manufactureYear: String? = null,
    val manufacturer: String? = null,
    val model: String? = null,
    val registrationNo: String? = null
)
