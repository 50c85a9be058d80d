/*
 * Pairs an optional type string with optional data, both null when absent.
 */
package com.lannotix.galmero

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GalmeRoHomepageModule(
        val type: String? = null,
        val data: Data? = null,
)
