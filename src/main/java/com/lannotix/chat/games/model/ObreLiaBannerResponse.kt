/*
 * Response holding the banner widget list found under the JSON key widgets.
 */
package com.lannotix.chat.games.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ObreLiaBannerResponse(
  @Json(name = "widgets") val widgetList: List<CommunitiesRedGameBanner>
)
