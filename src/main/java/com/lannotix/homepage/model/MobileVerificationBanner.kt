/*
 * Plain class holding five optional banner strings, each defaulting to null when its key is
 * missing.
 */
package com.lannotix.homepage.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MobileVerificationBanner(
    val buttonText: String? = null,
    val buttonType: String? = null,
    val widgetID: String? = null,
    val iconURL: String? = null,
    val headline: String? = null
)
