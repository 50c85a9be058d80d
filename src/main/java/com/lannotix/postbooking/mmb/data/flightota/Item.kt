/*
 * Holds a named charge with its currency and total amount, all optional strings.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Item(
    val currency: String? = null,
    val name: String? = null,
    val totalAmount: String? = null
)
