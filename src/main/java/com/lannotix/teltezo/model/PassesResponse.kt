/*
 * Holds one pass's id, name and expiry date, read from pass_id, pass_name and expiry_date; each
 * field defaults to null.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PassesResponse(
    @Json(name = "pass_id")
    val passId: Int? = null,

    @Json(name = "pass_name")
    val passName: String? = null,

    @Json(name = "expiry_date")
    val expiryDate: String? = null
)
