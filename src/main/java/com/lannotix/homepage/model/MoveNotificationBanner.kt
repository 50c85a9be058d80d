/*
 * Holds the string fields of a banner read from JSON; every field defaults to null, so any key may
 * be absent.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MoveNotificationBanner(
  val buttonText: String? = null,
  val widgetName: String? = null,
  val widgetID: String? = null,
  val buttonUrl: String? = null,
  val notificationId: String? = null,
  val headline: String? = null,
  val bannerType: String? = null,
)
