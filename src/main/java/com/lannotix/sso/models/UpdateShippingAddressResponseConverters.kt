/*
 * Gives UpdateShippingAddressResponse JSON encode and decode helpers through
 * AccessTokenRequestBodyJsonSerializer, for single objects and arrays. A separate pretty
 * serializer handles indented output.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun UpdateShippingAddressResponse.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer
        .encodeToString(UpdateShippingAddressResponse.serializer(), this)
}

/**
 * The array becomes a List for ListSerializer.
 */
fun UpdateShippingAddressResponse.Companion.toJson(array: Array<UpdateShippingAddressResponse>): String {
    return AccessTokenRequestBodyJsonSerializer
        .encodeToString(ListSerializer(UpdateShippingAddressResponse.serializer()), array.toList())
}

/**
 * Null becomes "{}"; because shippingAddressId has no default, decoding that may fail under strict
 * settings.
 */
fun UpdateShippingAddressResponse.Companion.fromJson(json: String?): UpdateShippingAddressResponse {
    return AccessTokenRequestBodyJsonSerializer.serializersModule
        .let { AccessTokenRequestBodyJsonSerializer.decodeFromString(UpdateShippingAddressResponse.serializer(), json ?: "{}") }
}

/**
 * Null or "[]" input yields an empty array.
 */
fun UpdateShippingAddressResponse.Companion.fromJsonArray(json: String?): Array<UpdateShippingAddressResponse> {
    return AccessTokenRequestBodyJsonSerializer
        .decodeFromString(ListSerializer(UpdateShippingAddressResponse.serializer()), json ?: "[]")
        .toTypedArray()
}

/**
 * Uses the pretty serializer object, not the compact one used by toJson.
 */
fun UpdateShippingAddressResponse.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer
        .encodeToString(UpdateShippingAddressResponse.serializer(), this)
}
