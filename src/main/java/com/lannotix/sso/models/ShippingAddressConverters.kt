/*
 * Turns one ShippingAddress or an array of them into JSON text and back, all through the shared
 * serializer objects, with a pretty-printed form for single addresses.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun ShippingAddress.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(ShippingAddress.serializer(), this)
}

fun ShippingAddress.Companion.toJson(array: Array<ShippingAddress>): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(ShippingAddress.serializer()), array.toList())
}

fun ShippingAddress.Companion.fromJson(json: String?): ShippingAddress {
    // A null input is read as an empty JSON object, so the result depends on the defaults
    // ShippingAddress declares.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(ShippingAddress.serializer(), json ?: "{}")
}

fun ShippingAddress.Companion.fromJsonArray(json: String?): Array<ShippingAddress> {
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(ShippingAddress.serializer()), json ?: "[]").toTypedArray()
}

fun ShippingAddress.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(ShippingAddress.serializer(), this)
}
