/*
 * Remote response shape: a meta object carrying the version, plus member and nonMember widget
 * order lists, all required.
 */
package com.lannotix.data.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HomeWidgetsOrderResponse(
    @Json(name = "meta") val meta: Meta,
    @Json(name = "member") val member: List<HomeWidgetOrder>,
    @Json(name = "nonMember") val nonMember: List<HomeWidgetOrder>
)
