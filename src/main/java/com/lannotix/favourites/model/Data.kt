/*
 * Holds a favourite item as six nullable strings that Moshi can serialise. Companion extensions
 * convert it to and from ProductView.Data. The general pair carries image, name and uuid, while
 * the hotel pair carries image, name and location and maps guestRating to and from labelRating. A
 * null receiver yields null, and country is never carried across in any conversion.
 */
package com.lannotix.favourites.model

import androidx.annotation.Keep
import com.lannotix.phoenix.widgets.ProductView
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Data(
    var image: String? = null,
    val name: String? = null,
    val uuid: String? = null,
    val country: String? = null,
    val guestRating: String? = null,
    val location: String? = null
) {
    companion object {
        fun Data?.createPhoenixProductData(): ProductView.Data? {
            return this?.let {
                ProductView.Data(
                    image = it.image,
                    name = it.name,
                    uuid = it.uuid
                )
            }
        }

        /**
         * The hotel form drops uuid, so a round trip through ProductView.Data loses it.
         */
        fun Data?.createPhoenixProductHotelData(): ProductView.Data? {
            return this?.let {
                ProductView.Data(
                    image = it.image,
                    name = it.name,
                    location = it.location,
                    labelRating = it.guestRating
                )
            }
        }

        fun ProductView.Data?.createProductData(): Data? {
            return this?.let {
                Data(
                    image = it.image,
                    name = it.name,
                    uuid = it.uuid
                )
            }
        }

        /**
         * labelRating goes back into guestRating, and uuid and country stay null.
         */
        fun ProductView.Data?.createProductDataHotels(): Data? {
            return this?.let {
                Data(
                    image = it.image,
                    name = it.name,
                    location = it.location,
                    guestRating = it.labelRating
                )
            }
        }
    }
}
