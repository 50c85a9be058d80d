/*
 * Holds two optional sections, onboarding and active passes with widget, each bound to a JSON key
 * of the same name.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TelteZoHomeData(
  @Json(name = "onBoardingResponse")
  val onBoardingResponse: OnBoardingResponse?,

  @Json(name = "userActivePassWithWidget")
  val userActivePassWithWidget: UserActivePassesWithWidgetResponse?,
)
