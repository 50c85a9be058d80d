/*
 * Holds a nullable title and title colour, both null by default, for Moshi.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Headline(
  val title: String? = null,
  val titleColor: String? = null,
)
