/*
 * Nests one redemption under the "offer_redemption" key so it serializes as an inner JSON object,
 * with build supplying every redemption field.
 */
package com.lannotix.teltezo.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UnlimitedRedemptionBody(
  @Json(name = "offer_redemption") val user: UnlimitedRedemption? = null
) {
  companion object {
    /**
     * Takes only non-null arguments, so a body built here always has an offer id, pass purchase id
     * and country code set.
     */
    fun build(
      offerId: Int,
      passPurchaseId: Int,
      countryCode: String,
      locale: String
    ): UnlimitedRedemptionBody {
      return UnlimitedRedemptionBody(
        UnlimitedRedemption(
          offerId = offerId,
          passPurchaseId = passPurchaseId,
          countryCode = countryCode,
          locale = locale
        )
      )
    }
  }
}
