/*
 * Holds one GraphQL component: a __typename and seven optional payload objects, all defaulting to
 * null. @Json maps typename and five payloads to their JSON keys, and @Keep keeps the class
 * through code shrinking.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class Component(
    /**
     * The GraphQL `__typename` for this component.
     */
    @Json(name = "__typename") val typename: String? = null,
    val banner: Banner? = null,
    @Json(name = "content_card") val contentCard: ContentCard? = null,
    val header: HeaderV3? = null,
    @Json(name = "product_card") val productCard: ProductCardV3? = null,
    @Json(name = "promo_code_card") val promoCodeCard: PromoCodeCardV3? = null,
    @Json(name = "steps_list") val stepsList: StepsListV3? = null,
    @Json(name = "tile_card") val tileCard: TileCardV3? = null,
)
