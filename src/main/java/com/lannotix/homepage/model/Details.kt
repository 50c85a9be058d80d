/*
 * Holds optional pickup and destination strings, each null unless present in JSON.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Details(
    val destination: String? = null,
    val pickup: String? = null
)
