/*
 * Holds a recommendation author's image, name and deep link, each optional and null by default.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RecommendationAuthor (
    val image: String? = null,
    val name: String? = null,
    val deepLink: String? = null
)
