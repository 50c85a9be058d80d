package com.lannotix.sso.models

import kotlinx.serialization.Serializable

/**
 * ShippingAddressListList is a model class associated with [ShippingAddressList]
 *
 * @property list
 * List of [ShippingAddressList] objects
 *
 */

@Serializable
data class ShippingAddressListList(val list: List<ShippingAddressList>)
