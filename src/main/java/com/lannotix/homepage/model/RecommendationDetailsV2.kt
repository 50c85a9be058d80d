/*
 * Holds a recommendation's nested details as nullable strings that default to null, so a missing
 * JSON key leaves its property null.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RecommendationDetailsV2(
    val currency: String?=null,
    val destination: String?=null,
    val id: String?=null,
    val lob: String?=null,
    val price: String?=null,
    val location: String?=null,
    val strikethroughprice: String?=null,
    @Json(name = "recommendationtype")
    val recommendationType: String?=null,
    val brandname: String?=null,
    val sellername: String?=null,
    @Json(name = "productname")
    val productName: String?=null
)
