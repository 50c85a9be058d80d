/*
 * Holds a tax total and its breakdown items, both null when absent.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Tax(
    val totalAmount: Double? = null,

    val breakdown: List<BreakdownItem>? = null
)
