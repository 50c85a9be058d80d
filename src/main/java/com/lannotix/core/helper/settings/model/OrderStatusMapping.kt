/*
 * Pairs two optional status lists, read from generic_status and lob_status, each defaulting to
 * null.
 */
package com.lannotix.core.helper.settings.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OrderStatusMapping(
    @Json(name = "generic_status") val genericStatus: List<Status>? = null,
    @Json(name = "lob_status") val lobStatus: List<LobStatus>? = null
)
