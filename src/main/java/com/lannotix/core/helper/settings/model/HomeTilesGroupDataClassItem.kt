/*
 * Holds one home tiles group parsed by Moshi. All four fields are nullable and default to null,
 * and the JSON key localizedLabel fills locale.
 */
package com.lannotix.core.helper.settings.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HomeTilesGroupDataClassItem(
    @Json(name = "verticalId") val verticalId: String? = null,
    @Json(name = "icon") val icon: String? = null,
    @Json(name = "localizedLabel") val locale: Map<String, String>? = null,
    @Json(name = "tiles") val tiles: List<String>? = null
)
