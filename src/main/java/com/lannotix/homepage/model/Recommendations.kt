package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Represents the recommendation data used in the app.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Recommendations(
    val subTitleColor: String? = null,
    val widgetName: String? = null,
    val titleColor: String? = null,
    val widgetID: String? = null,
    val subTitle: String? = null,
    val title: String? = null,
)
