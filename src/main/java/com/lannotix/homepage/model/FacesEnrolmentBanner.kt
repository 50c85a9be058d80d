/*
 * Holds the six optional text fields of a banner parsed by Moshi; each field is null when its key
 * is absent.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FacesEnrolmentBanner(

    val buttonText: String? = null,

    val widgetName: String? = null,

    val buttonType: String? = null,

    val widgetID: String? = null,

    val iconURL: String? = null,

    val headline: String? = null
)
