/*
 * Holds one step's title, description and image connection, each optional and null by default.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Step(
    val description: String? = null,
    val imageConnection: ImageConnectionV3? = null,
    val title: String? = null
)
