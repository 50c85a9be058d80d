/*
 * Wraps the optional value stored under the JSON key all_nrs_v3, which is null when absent.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Data(
    @Json(name = "all_nrs_v3")
    val nrs: NrsV3? = null
)
