/*
 * Immutable Moshi-mapped value holding six optional strings for a banner; every property defaults
 * to null when absent from the JSON.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LoginBanner(
    val buttonText: String? = null,
    val widgetName: String? = null,
    val buttonType: String? = null,
    val widgetID: String? = null,
    val iconURL: String? = null,
    val headline: String? = null
)
