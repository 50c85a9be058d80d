/*
 * JSON conversion extensions for MobileLoginResponse, on the instance and its companion. Single
 * values and arrays use the shared compact serializer, and toJsonPretty uses the pretty one.
 * Arrays pass through List because ListSerializer encodes and decodes lists.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun MobileLoginResponse.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString<MobileLoginResponse>(MobileLoginResponse.serializer(), this)

fun MobileLoginResponse.Companion.toJson(array: Array<MobileLoginResponse>) : String = AccessTokenRequestBodyJsonSerializer.encodeToString<List<MobileLoginResponse>>(ListSerializer(MobileLoginResponse.serializer()), array.toList())

fun MobileLoginResponse.Companion.fromJson(json: String?) : MobileLoginResponse {
    // A null input is decoded as an empty JSON object.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString<MobileLoginResponse>(MobileLoginResponse.serializer(), json ?:  "{}")
}

fun MobileLoginResponse.Companion.fromJsonArray(json: String?) : Array<MobileLoginResponse> {
    // A null input is decoded as an empty array.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString<List<MobileLoginResponse>>(ListSerializer(MobileLoginResponse.serializer()), json ?: "[]").toTypedArray()
}

fun MobileLoginResponse.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString<MobileLoginResponse>(MobileLoginResponse.serializer(), this)
