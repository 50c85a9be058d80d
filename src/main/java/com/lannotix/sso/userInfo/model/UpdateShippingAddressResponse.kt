/*
 * Holds the shippingAddressId that comes back from a shipping address update, read from JSON by a
 * generated Moshi adapter. It also keeps a set of named string constants alongside it.
 */
package com.lannotix.sso.userInfo.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UpdateShippingAddressResponse(val shippingAddressId: String?){
    /**
     * Each constant's value is its own name spelled exactly the same way.
     */
    companion object{
        const val SHIPPING_ADDRESS_MAX_ALLOWED     = "SHIPPING_ADDRESS_MAX_ALLOWED"
        const val SHIPPING_ADDRESS_INVALID_ADDRESS_LABEL        = "SHIPPING_ADDRESS_INVALID_ADDRESS_LABEL"
        const val SHIPPING_ADDRESS_INVALID_CONTACT_NUMBER       = "SHIPPING_ADDRESS_INVALID_CONTACT_NUMBER"
        const val SHIPPING_ADDRESS_INVALID_CONTACT_NAME         = "SHIPPING_ADDRESS_INVALID_CONTACT_NAME"
        const val SHIPPING_ADDRESS_INVALID_PLACE                = "SHIPPING_ADDRESS_INVALID_PLACE"
        const val SHIPPING_ADDRESS_INVALID_AREA                 = "SHIPPING_ADDRESS_INVALID_AREA"
        const val SHIPPING_ADDRESS_INVALID_POSTAL_CODE          = "SHIPPING_ADDRESS_INVALID_POSTAL_CODE"
    }
}
