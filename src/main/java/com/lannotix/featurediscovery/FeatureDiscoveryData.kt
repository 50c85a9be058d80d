/*
 * Wraps an optional FeatureDiscovery under the JSON key nrs.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FeatureDiscoveryData(
  val nrs: FeatureDiscovery? = null
)
