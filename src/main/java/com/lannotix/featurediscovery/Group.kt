/*
 * Link entry with text, an icon and a URL, all optional, parsed through Moshi's generated adapter.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Group(
    val description: String? = null,
    val heading: String? = null,
    val iconConnection: IconConnection? = null,
    val url: String? = null
)
