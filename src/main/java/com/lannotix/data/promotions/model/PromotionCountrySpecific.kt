/*
 * Groups promotions under a country code for Moshi parsing.
 */
package com.lannotix.data.promotions.model

import com.squareup.moshi.Json

data class PromotionCountrySpecific(
        @Json(name = "countryCode")
        var countryCode: String,
        @Json(name = "items")
        var countrySpecificItems: List<Promotion>
) {
    /**
     * Defaults: empty code, no items.
     */
    constructor() : this("", listOf())
}
