/*
 * Holds optional sender contact details for JSON, with every field defaulting to null so any of
 * them may be absent.
 */
package com.lannotix.postbooking.mmb.data.flightota

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SenderInfo (
    val email: String?= null,
    val fullName: String? = null,
    val phoneCountryCode: String? = null,
    val phoneNo: String? = null
)
