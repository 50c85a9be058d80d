/*
 * Holds a supplier's optional name for JSON, which is null when absent.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Supplier(
    val name: String? = null
)
