/*
 * Moshi-serialized holder for a single optional message string.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Customer360Checkout(
    val message: String? = null
)
