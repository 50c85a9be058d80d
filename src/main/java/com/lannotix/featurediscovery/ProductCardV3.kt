/*
 * Models a product card with optional title, description, display type and product list, each
 * defaulting to null when absent.
 */
package com.lannotix.featurediscovery

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ProductCardV3(
    val description: String? = null,
    @Json(name = "display_type")
    val displayType: String? = null,
    val products: List<Product>? = null,
    val title: String? = null
)
