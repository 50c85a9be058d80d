/*
 * Carries five nullable strings, each defaulting to null, which Moshi reads using their property
 * names as the JSON keys.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LiveMallData(
  val influencer_id: String? = null,
  val image: String? = null,
  val title: String? = null,
  val merchant_name: String? = null,
  val email: String? = null,
)
