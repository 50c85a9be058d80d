/*
 * Defines the JSON shape of a deep-link request, and Moshi maps each property to its snake-style
 * key through the matching generated adapter.
 */
package com.lannotix.rn.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PWADeepLinkRequestModel(
    @Json(name = "culture_code")
    val cultureCode: String,
    @Json(name = "depart")
    val depart: String? = null,
    @Json(name = "arrival")
    val arrival: String? = null,
    @Json(name = "departdate")
    var departDate: String? = null,
    @Json(name = "returndate")
    val returnDate: String? = null,
    @Json(name = "totaladult")
    val totalAdult: Int = 0,
    @Json(name = "totalchild")
    val totalChild: Int = 0,
    @Json(name = "totalinfant")
    val totalInfant: Int = 0,
    @Json(name = "totalyoungAdult")
    var totalYoungAdult: Int = 0,
    @Json(name = "currency")
    val currency: String? = null,
    @Json(name = "triptype")
    val tripType: String? = null,
    @Json(name = "sort")
    val sort: String? = null,
    @Json(name = "promo")
    val promo: String? = null,
    @Json(name = "params")
    val params: PWADeepLinkParamModel? = null,
    @Json(name = "page")
    var page: String? = null,
    @Json(name = "isBigLoyaltyRedemptionEnabled")
    val isBigLoyaltyRedemptionEnabled: Boolean? = null
)
