/*
 * Groups optional amount figures, a currency string and nested Fee, Tax and Conversion objects,
 * each defaulting to null, for Moshi to parse through a generated adapter.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BaseCurrency(
    val totalAmount: Double? = null,
    val strikeThrough: Double? = null,
    val fee: Fee? = null,
    val exclusive: Double? = null,
    val currency: String? = null,
    val tax: Tax? = null,
    val conversion: Conversion? = null
)
