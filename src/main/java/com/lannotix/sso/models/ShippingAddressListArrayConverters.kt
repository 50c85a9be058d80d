/*
 * Reads and writes ShippingAddressListArray values as JSON through the same shared serializers
 * used for single addresses, with a pretty-printed form for one value only.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun ShippingAddressListArray.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(ShippingAddressListArray.serializer(), this)
}

fun ShippingAddressListArray.Companion.toJson(array: Array<ShippingAddressListArray>): String {
    // The array is copied into a list because ListSerializer encodes lists, and the result is a
    // JSON array.
    return AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(ShippingAddressListArray.serializer()), array.toList())
}

fun ShippingAddressListArray.Companion.fromJson(json: String?): ShippingAddressListArray {
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(ShippingAddressListArray.serializer(), json ?: "{}")
}

fun ShippingAddressListArray.Companion.fromJsonArray(json: String?): Array<ShippingAddressListArray> {
    // A null input is read as an empty JSON array, which gives an empty result.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(ShippingAddressListArray.serializer()), json ?: "[]").toTypedArray()
}

fun ShippingAddressListArray.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(ShippingAddressListArray.serializer(), this)
}
