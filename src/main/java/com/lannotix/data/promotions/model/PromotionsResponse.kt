/*
 * Top-level promotions payload: optional headline texts, per-country promotion groups, and a list
 * of other promotions, parsed with Moshi.
 */
package com.lannotix.data.promotions.model

import com.squareup.moshi.Json

data class PromotionsResponse(
        @Json(name = "headline")
        var headline: String?,
        @Json(name = "subheadline")
        var subheadline: String?,
        @Json(name = "countrySpecific")
        var countrySpecificData: List<PromotionCountrySpecific>,
        @Json(name = "others")
        var othersData: List<Promotion>
) {
    /**
     * Null headlines, empty lists.
     */
    constructor() : this(null, null, listOf(), listOf())
}
