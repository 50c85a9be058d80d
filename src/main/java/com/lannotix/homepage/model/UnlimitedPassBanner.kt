package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Represents the configuration for the unlimited pass banner in the app.
 */
@JsonClass(generateAdapter = true)
@Keep
data class UnlimitedPassBanner(
    val buttonText: String? = null,
    val widgetName: String? = null,
    val buttonType: String? = null,
    val widgetID: String? = null,
    val iconURL: String? = null,
    val headline: String? = null,
    val unlimitedDeliveryPassIds: String? = null,
    val redirectionUrl: String? = null,
)
