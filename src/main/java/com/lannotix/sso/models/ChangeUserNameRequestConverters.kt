/*
 * Converts ChangeUserNameRequest values to and from JSON through shared serializer instances, for
 * single objects, arrays and a pretty-printed form.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

/**
 * Text decoded when fromJsonArray receives null, so the result is an empty array.
 */
private const val EMPTY_ARRAY = "[]"

fun ChangeUserNameRequest.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(ChangeUserNameRequest.serializer(), this)
fun ChangeUserNameRequest.Companion.toJson(array: Array<ChangeUserNameRequest>): String = AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(ChangeUserNameRequest.serializer()), array.toList())
/**
 * A null input is replaced by an empty JSON object before decoding.
 */
fun ChangeUserNameRequest.Companion.fromJson(json: String?): ChangeUserNameRequest = (json ?: "{}").run {
    // The serializer is picked from the declared return type.
    AccessTokenRequestBodyJsonSerializer.decodeFromString(this)
}

fun ChangeUserNameRequest.Companion.fromJsonArray(json: String?): Array<ChangeUserNameRequest> = (json ?: EMPTY_ARRAY).run {
    AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(ChangeUserNameRequest.serializer()), this).toTypedArray()
}

/**
 * Encodes like toJson, but through the pretty-printing serializer.
 */
fun ChangeUserNameRequest.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(ChangeUserNameRequest.serializer(), this)
