/*
 * Serializable wrapper that holds shipping addresses as one array field.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class ShippingAddressList(

        val list: Array<ShippingAddress>
)
