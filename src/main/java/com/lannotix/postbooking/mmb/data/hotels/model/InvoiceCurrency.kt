/*
 * Carries amounts, a currency string and nested fee, tax and conversion values; every property is
 * nullable and defaults to null.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class InvoiceCurrency(

        val totalAmount: Double? = null,

        val strikeThrough: Double? = null,

        val fee: Fee? = null,

        val exclusive: Double? = null,

        val currency: String? = null,

        val tax: Tax? = null,

        val conversion: Conversion? = null
)
