/*
 * Holds one optional NodeV3 decoded from the JSON key node.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class EdgeV3(
    val node: NodeV3? = null
)
