/*
 * JSON-mapped breakdown entry whose amount, name and type default to null when omitted.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BreakdownItem(
        val amount: Double? = null,
        val name: String? = null,
        val type: String? = null
)
