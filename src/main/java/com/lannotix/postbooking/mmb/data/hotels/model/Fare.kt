/*
 * Pairs an optional base currency and invoice currency, each null by default.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Fare(
    val baseCurrency: BaseCurrency? = null,
    val invoiceCurrency: InvoiceCurrency? = null
)
