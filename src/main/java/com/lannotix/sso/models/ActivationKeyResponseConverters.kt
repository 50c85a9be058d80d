package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/** @return this object as a JSON object. */
fun ActivationKeyResponse.toJson(): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(ActivationKeyResponse.serializer(), this)

/**
 * Serialize an array of ActivationKeyResponse objects to a JSON array.
 *
 * @param[array] The array of ActivationKeyResponse objects to serialize.
 * @return The JSON array.
 */
fun ActivationKeyResponse.Companion.toJson(
    array: Array<ActivationKeyResponse>
): String = AccessTokenRequestBodyJsonSerializer.encodeToString(
    ListSerializer(ActivationKeyResponse.serializer()),
    array.toList()
)

/**
 * Deserialize a JSON object to an ActivationKeyResponse object.
 *
 * @param[json] The JSON object to deserialize.
 * @return The ActivationKeyResponse object.
 */
fun ActivationKeyResponse.Companion.fromJson(
    json: String?
): ActivationKeyResponse = AccessTokenRequestBodyJsonSerializer.decodeFromString(
    ActivationKeyResponse.serializer(),
    json ?: "{}"
)

/**
 * Deserialize a JSON array to an array of ActivationKeyResponse objects.
 *
 * @param[json] The JSON array to deserialize.
 * @return The array of ActivationKeyResponse objects.
 */
fun ActivationKeyResponse.Companion.fromJsonArray(
    json: String?
): Array<ActivationKeyResponse> = AccessTokenRequestBodyJsonSerializer.decodeFromString(
    ListSerializer(ActivationKeyResponse.serializer()),
    json ?: "[]"
).toTypedArray()

/** @return this object as a pretty printed JSON object */
fun ActivationKeyResponse.toJsonPretty(): String =
    AccessTokenRequestBodyJsonPrettySerializer.encodeToString(ActivationKeyResponse.serializer(), this)
