/*
 * Holds one cancellation record in which every property is nullable and defaults to null, so any
 * key may be missing from the JSON.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CancellationsItem(
    val reason: String? = null,
    val amount: Double? = null,
    val currency: String? = null,
    val source: String? = null,
    val cancellationId: String? = null,
    val type: String? = null,
    val cancellationDate: String? = null,
    val status: String? = null,
)
