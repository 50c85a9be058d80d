/*
 * Holds one recommendation item parsed from JSON by Moshi. Every property is nullable and defaults
 * to null, so a payload that lacks any key still parses and leaves that field null. Prices, dates
 * and counts stay as strings; only the two coordinates are numbers, and metaData is a nested
 * object.
 */
package com.lannotix.homepage.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RecommendationDetails(
  val community_id: String? = null,
  val currency: String? = null,
  val destination: String? = null,
  val destination_id: String? = null,
  val from_latitude: Double? = null,
  val from_longitude: Double? = null,
  val id: String? = null,
  val lob: String? = null,
  val pickup: String? = null,
  val price: String? = null,
  val price_base: String? = null,
  val price_display: String? = null,
  val price_original: String? = null,
  val recommendation_type: String? = null,
  val checkindate: String? = null,
  val checkoutdate: String? = null,
  val recommendationtype: String? = null,
  val recommendationdetails: String? = null,
  val merchantcategory: String? = null,
  val totalpax: String? = null,
  val location: String? = null,
  val flighttype: String? = null,
  val strikethroughprice: String? = null,
  val ordertype: String? = null,
  val origincountry: String? = null,
  val destinationcountry: String? = null,
  val originairport: String? = null,
  val destinationairport: String? = null,
  val departdate: String? = null,
  val returndate: String? = null,
  val category: String? = null,
  val favouriteid: String? = null,
  val productid: String? = null,
  val brandname: String? = null,
  val sellername: String? = null,
  val isfavourited: String? = null,
  @Json(name = "productname") val productName: String? = null,
  @Json(name = "productcategory") val productCategory: String? = null,
  @Json(name = "lineofbusiness") val lineOfBusiness: String? = null,
  val quantity: String? = null,
  val metaData: RecommendationMetaData? = null
)
