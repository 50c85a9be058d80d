/*
 * Screen text plus background and foreground image details, all nullable with null defaults.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ScreenDetails(
    val title: String? = null,
    val description: String? = null,
    val background: URLDetails? = null,
    val foreground: URLDetails? = null
)
