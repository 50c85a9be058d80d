/*
 * Holds six optional banner text fields, each defaulting to null, mapped to JSON by a generated
 * Moshi adapter.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SuperPlusBanner(
    val buttonText: String? = null,
    val widgetName: String? = null,
    val buttonType: String? = null,
    val widgetID: String? = null,
    val iconURL: String? = null,
    val headline: String? = null
)
