package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/** @return this object as a JSON object. */
fun AddShippingAddressResponse.toJson(): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(AddShippingAddressResponse.serializer(), this)

/**
 * Serialize an array of AddShippingAddressResponse objects to a JSON array.
 *
 * @param[array] The array of AddShippingAddressResponse objects to serialize.
 * @return The JSON array.
 */
fun AddShippingAddressResponse.Companion.toJson(
    array: Array<AddShippingAddressResponse>
): String = AccessTokenRequestBodyJsonSerializer.encodeToString(
    ListSerializer(AddShippingAddressResponse.serializer()),
    array.toList()
)

/**
 * Deserialize a JSON object to an AddShippingAddressResponse object.
 *
 * @param[json] The JSON object to deserialize.
 * @return The AddShippingAddressResponse object.
 */
fun AddShippingAddressResponse.Companion.fromJson(
    json: String?
): AddShippingAddressResponse = AccessTokenRequestBodyJsonSerializer.decodeFromString(
    AddShippingAddressResponse.serializer(),
    json ?: "{}"
)

/**
 * Deserialize a JSON array to an array of AddShippingAddressResponse objects.
 *
 * @param[json] The JSON array to deserialize.
 * @return The array of AddShippingAddressResponse objects.
 */
fun AddShippingAddressResponse.Companion.fromJsonArray(
    json: String?
): Array<AddShippingAddressResponse> = AccessTokenRequestBodyJsonSerializer.decodeFromString(
    ListSerializer(AddShippingAddressResponse.serializer()),
    json ?: "[]"
).toTypedArray()

/** @return this object as a pretty printed JSON object */
fun AddShippingAddressResponse.toJsonPretty(): String =
    AccessTokenRequestBodyJsonPrettySerializer.encodeToString(AddShippingAddressResponse.serializer(), this)
