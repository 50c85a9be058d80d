/*
 * Models one favourited item as a JSON record and builds one from three kinds of product sources.
 * createData maps a ProductView.ProductDataItem and picks a hotel-specific or general conversion
 * of its nested data by line of business, while the two card factories copy what a recommended
 * card or ride shows. None of the factories sets createdAt, and the card factories leave webLink
 * null.
 */
package com.lannotix.favourites.model

import androidx.annotation.Keep
import com.lannotix.favourites.model.Data.Companion.createProductData
import com.lannotix.favourites.model.Data.Companion.createProductDataHotels
import com.lannotix.phoenix.widgets.ProductCardItem
import com.lannotix.phoenix.widgets.ProductRide
import com.lannotix.phoenix.widgets.ProductView
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(
    generateAdapter = true
)
/**
 * Every property is nullable and defaults to null, so the JSON adapter can build an instance from
 * an object that omits any key.
 */
data class FavouritedItem(val createdAt: Long? = null, val data: Data? = null, val favouritedItemId: String? = null, val lineOfBusiness: String? = null, val lineOfBusinessItemId: String? = null, val mobileLink: String? = null, val userId: String? = null, val webLink: String? = null) {

    companion object {

        /**
         * Returns null only when the source item is null; otherwise every field except createdAt
         * is copied from it.
         */
        fun createData(data: ProductView.ProductDataItem?): FavouritedItem? {

            if (data == null) return null

            // Hotel items carry their own product data layout
            val itemData = if (data.lineOfBusiness == "aa-hotel") {
                // Only the exact string "aa-hotel" selects the hotel conversion; any other value,
                // including null, uses the general one.
                data.data.createProductDataHotels()
            } else {
                data.data.createProductData()
            }
            val userId = data.userId
            // The source's productId becomes favouritedItemId, the id the other calls use for this
            // favourite.
            val favouritedItemId = data.productId
            val lineOfBusiness = data.lineOfBusiness
            val lineOfBusinessItemId = data.lineOfBusinessItemId
            val mobileLink = data.mobileLink
            val webLink = data.webLink
            // Arguments are positional in constructor order, so createdAt is null and
            // lineOfBusiness comes before lineOfBusinessItemId.
            return FavouritedItem(null, itemData, favouritedItemId,lineOfBusiness, lineOfBusinessItemId, mobileLink, userId, webLink)
        }

        /** The favourite of a recommended product card: its id (later unfavourited by it), lob, link and what the card shows. */
        fun createProductCardData(card: ProductCardItem): FavouritedItem = FavouritedItem(
            data = Data(image = card.productImage, name = card.productTitle, location = card.productLocation),
            favouritedItemId = card.id,
            lineOfBusiness = card.lob?.name,
            lineOfBusinessItemId = card.lobItemId,
            mobileLink = card.deepLink,
            userId = card.userId
        )

        /** The favourite of a recommended ride card: its lob, link and what the card shows. */
        fun createProductRideCardData(ride: ProductRide): FavouritedItem = FavouritedItem(
            data = Data(image = ride.backgroundImageUrl, name = ride.title, location = ride.subTitle),
            lineOfBusiness = ride.lob,
            mobileLink = ride.deepLink,
            userId = ride.userId
        )
    }
}
