/*
 * Describes an order's pass with five string fields mapped from snake_case JSON keys, each
 * defaulting to an empty string when constructed without it.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OrderInfo(
    @Json(name = "pass_name")
    val passName: String = "",
    @Json(name = "pass_type")
    val passType: String = "",
    @Json(name = "pass_email_template")
    val passEmailTemplate: String = "",
    @Json(name = "offer_with_code_reassignment_id")
    val offerWithCodeReassignmentId: String = "",
    @Json(name = "time_zone")
    val timeZone: String = "",
)
