/*
 * Groups a location lookup's optional lists of places and shipping addresses, plus an id kept
 * outside the data-class constructor.
 */
package com.lannotix.sso.userLocation

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UserLocation(
    val places: List<Place>? = null,
    
    val shippingAddresses: List<ShippingAddress>? = null

)
{

    // Not part of equals/hashCode/toString
    var id: Int = 0

}
