/*
 * Wraps a given address array into a ShippingAddressList.
 */
package com.lannotix.sso.models

class ShippingAddressListBuilder(private val _list: Array<ShippingAddress>) {

    companion object {
        @JvmStatic
        fun builder(list: Array<ShippingAddress>) = ShippingAddressListBuilder(list)
    }
    /**
     * The caller's array is shared with the built list, not copied.
     */
    fun build() = ShippingAddressList(_list)
}
