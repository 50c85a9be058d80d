/*
 * Promo code card data read from JSON via Moshi; each field is nullable, defaults to null, and
 * maps to a snake_case key where the names differ.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PromoCodeCardV3(
    @Json(name = "cta_text") val ctaText: String? = null,
    @Json(name = "cta_type") val ctaType: String? = null,
    val description: String? = null,
    @Json(name = "promo_code") val promoCode: String? = null,
    @Json(name = "promo_value_text") val promoValueText: String? = null,
    @Json(name = "validity_text") val validityText: String? = null
)
