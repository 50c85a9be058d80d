/*
 * Holds one offer redemption that Moshi maps to snake_case JSON keys; each field has a default
 * used when its key is absent.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UnlimitedRedemption(
  @Json(name = "offer_id") val offerId: Int? = null,
  @Json(name = "pass_purchase_id") val passPurchaseId: Int? = null,
  @Json(name = "country_code") val countryCode: String? = null,
  @Json(name = "locale") val locale: String = ""
)
