/*
 * Mappers between the homepage model types: a nullable banner to banner data, a tile to its
 * detail, and detail lists to tiles with icon overrides from a remote JSON string.
 */
package com.lannotix.homepage.v3.model

import com.lannotix.core.utils.tryRun
import com.lannotix.homepage.model.MoveNotificationBanner
import com.lannotix.homepage.model.ProductTileDetail
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A null banner still yields data, with all fields null and type NORMAL. Only the exact,
 * case-sensitive "sticky" gives STICKY.
 */
fun MoveNotificationBanner?.toNotificationBannerData(): NotificationBannerData {
    return NotificationBannerData(
        versionId = this?.notificationId,
        text = this?.headline,
        linkText = this?.buttonText,
        redirectionUrl = this?.buttonUrl,
        bannerType = if (this?.bannerType == "sticky") BannerType.STICKY else BannerType.NORMAL
    )
}

fun ProductTile.toProductTitleDetail() = ProductTileDetail(
    productID = id,
    productTile = this.title,
    iconPNG = this.iconUrl,
    redirectionUrl = this.redirectionUrl,
    attractText = this.attractText
)

/**
 * Example: if the remote list maps product A to icon x, tile A's iconUrl becomes x. Tiles absent
 * from the list, or with a null icon, keep their iconPNG. A null receiver gives an empty list.
 */
fun List<ProductTileDetail>?.toProductTitleList(remoteProductTiles: String?): List<ProductTile> {
    val productTileList = mutableListOf<ProductTile>()
    val map = mutableMapOf<String, String?>()
    remoteProductTiles?.let {
        if (remoteProductTiles.isNotBlank()) {
            tryRun {
                val products: List<Product>? = Gson().fromJson(remoteProductTiles, object : TypeToken<List<Product?>?>() {}.type)
                // A duplicated productId keeps the later icon.
                products?.forEach { product ->
                    map[product.productId] = product.iconName
                }
            }
        }
    }

    this?.asSequence()?.forEach {
        productTileList.add(
            ProductTile(
                id = it.productID,
                title = it.productTile,
                iconUrl = map[it.productID] ?: it.iconPNG,
                redirectionUrl = it.redirectionUrl,
                attractText = it.attractText
            )
        )
    }

    return productTileList
}
