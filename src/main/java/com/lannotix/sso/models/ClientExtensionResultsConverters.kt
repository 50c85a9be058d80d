/*
 * Mirrors the other converters for ClientExtensionResults, giving single and array encoding,
 * decoding that tolerates null, and a pretty-printed form, all through the shared serializers.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun ClientExtensionResults.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(ClientExtensionResults.serializer(), this)
/**
 * The array is copied into a List because ListSerializer encodes lists.
 */
fun ClientExtensionResults.Companion.toJson(array: Array<ClientExtensionResults>): String = AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(ClientExtensionResults.serializer()), array.toList())
/**
 * Null becomes an empty JSON object, matching a class with no properties.
 */
fun ClientExtensionResults.Companion.fromJson(json: String?): ClientExtensionResults = (json ?: "{}").run {
    AccessTokenRequestBodyJsonSerializer.decodeFromString(this)
}

/**
 * Null becomes an empty JSON array, which decodes to an empty result array.
 */
fun ClientExtensionResults.Companion.fromJsonArray(json: String?): Array<ClientExtensionResults> = (json ?: "[]").run {
    AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(ClientExtensionResults.serializer()), this).toTypedArray()
}

fun ClientExtensionResults.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(ClientExtensionResults.serializer(), this)
