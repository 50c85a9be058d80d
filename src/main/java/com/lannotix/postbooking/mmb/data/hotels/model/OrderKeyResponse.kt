/*
 * Response body carrying a required order key and an optional details page link.
 */
package com.lannotix.postbooking.mmb.data.hotels.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OrderKeyResponse(
  val orderKey: String,
  val detailsPageHref: String? = null
)
