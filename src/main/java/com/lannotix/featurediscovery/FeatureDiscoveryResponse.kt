/*
 * Wraps a response's optional Data field, which is null when absent.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FeatureDiscoveryResponse(
    val data: Data? = null
)
