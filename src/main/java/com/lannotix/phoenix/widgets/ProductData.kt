/*
 * Bundles optional ride, card and life items, each null by default.
 */
package com.lannotix.phoenix.widgets

data class ProductData(
    val productRide: ProductRide? = null,
    val productCardItem: ProductCardItem? = null,
    val productLifeItem: ProductView.ProductDataItem? = null
)
