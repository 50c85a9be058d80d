/*
 * A pair of an amount and a percentage, both nullable and defaulting to null.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Conversion(
    val amount: Double? = null,
    val percentage: Double? = null,
)
