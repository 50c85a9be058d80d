/*
 * Holds one entry of the favourites list: a record of sixteen optional fields, each bound to a
 * JSON key by its @Json name, so snake_case keys such as first_slot fill camelCase properties.
 */
package com.lannotix.favourites.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FoodData(
    @Json(name = "avatar")
    val avatar: String? = null,

    @Json(name = "closed")
    val closed: Int? = null,

    @Json(name = "distance")
    val distance: Float? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "uuid")
    val uuid: String? = null,

    @Json(name = "duration")
    val duration: Int? = null,

    @Json(name = "first_slot")
    val firstSlot: FirstSlot? = null,

    @Json(name = "opening_times")
    val openingTimes: OpeningTimes? = null,

    @Json(name = "store_tags")
    val storeTags: List<StoreTag>? = null,

    @Json(name = "type_order")
    val typeOrder: String? = null,

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "location")
    val location: String? = null,

    @Json(name = "timezone")
    val timezone: String? = null,

    @Json(name = "trade_zone_uuid")
    val tradeZoneUuid: String? = null,

    @Json(name = "slug")
    val slug: String? = null,

    @Json(name = "advance_only")
    val advanceOnly: String? = null
)
