/*
 * Pairs two optional lists, one of Place and one of ShippingAddresse, both defaulting to null.
 */
package com.lannotix.sso.userLocation

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ShippingAddress(
    val places: List<Place>? = null,
    val shippingAddresses: List<ShippingAddresse>? = null,
)
