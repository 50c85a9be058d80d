/*
 * Builds an ID from the type and the ride title, falling back to the card item's product title.
 */
package com.lannotix.phoenix.widgets

data class ProductsData (
    val data : ProductData? = null,
    val type:String? = null
) {
  fun getUniqueID() : String {
      return if (data?.productRide != null ) {
          "${type}_${data.productRide.title}"
      }else {
          "${type}_${data?.productCardItem?.productTitle}"
      }
  }
}
