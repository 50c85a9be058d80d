/*
 * Wraps one optional Node read from the JSON key node.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Edge(
    val node: Node? = null
)
