/*
 * Wraps an optional FeatureDiscoveryData under the JSON key data.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FeatureDiscoveryDetails(
  val data: FeatureDiscoveryData? = null
)
