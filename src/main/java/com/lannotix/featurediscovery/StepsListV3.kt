/*
 * Holds a titled, described list of Step entries; each field may be absent and stays null.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class StepsListV3(
    val description: String? = null,
    val steps: List<Step>? = null,
    val title: String? = null
)
