/*
 * Moshi-serializable holder for an optional shipping address list and an optional State, both null
 * by default.
 */
package com.lannotix.sso.account.models

import androidx.annotation.Keep
import com.lannotix.sso.userInfo.model.ShippingAddress
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ShippingAddressData(val shippingAddress: List<ShippingAddress>? = null, val state : State? = null)
