/*
 * Holds the image, headline and call-to-action strings for a native ad; each defaults to null.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NativeAdsModel(
  val image: String? = null,
  val headline: String? = null,
  val callToAction: String? = null
)
