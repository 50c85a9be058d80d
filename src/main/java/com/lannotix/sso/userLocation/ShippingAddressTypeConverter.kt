/*
 * Encodes a list of ShippingAddress as a JSON array string, building a fresh Moshi on each call;
 * each element is written by the generated ShippingAddress adapter.
 */
package com.lannotix.sso.userLocation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ShippingAddressTypeConverter {
    fun toString(shippingAddressList: List<ShippingAddress>): String {
        val moshi = Moshi.Builder().build()
        val type = Types.newParameterizedType(MutableList::class.java, ShippingAddress::class.java)
        val jsonAdapter: JsonAdapter<List<ShippingAddress>> = moshi.adapter(type)
        return jsonAdapter.toJson(shippingAddressList)
    }
}
