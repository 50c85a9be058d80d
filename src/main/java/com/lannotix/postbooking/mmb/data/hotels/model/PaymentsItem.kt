/*
 * Holds one payment record. Every field is nullable and defaults to null, so any subset may be
 * absent from the JSON.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PaymentsItem(
    val amount: Double? = null,
    val otherDetails: OtherDetails? = null,
    val currency: String? = null,
    val transactionDate: String? = null,
    val paymentStatus: String? = null,
    val transactionId: String? = null
)
