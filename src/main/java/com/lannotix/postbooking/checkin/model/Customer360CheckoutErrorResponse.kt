/*
 * Model holding one required error string; its adapter rejects a missing or null value.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Customer360CheckoutErrorResponse(
    val error: String
)
