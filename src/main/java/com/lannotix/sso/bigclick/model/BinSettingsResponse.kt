/*
 * Wraps the top-level BinSettings array of the response; if the key is missing, the list is null.
 */
package com.lannotix.sso.bigclick.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BinSettingsResponse(
    @Json(name = "BinSettings") val binSettings: List<BinSetting>?
)
