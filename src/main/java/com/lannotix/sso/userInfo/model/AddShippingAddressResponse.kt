package com.lannotix.sso.userInfo.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * @property addressId id of the added shipping address.
 */
@Keep
@JsonClass(generateAdapter = true)
data class AddShippingAddressResponse(
    val addressId: String? = null
)
