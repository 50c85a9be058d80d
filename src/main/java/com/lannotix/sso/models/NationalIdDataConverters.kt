/*
 * JSON conversion extensions for NationalIdData: compact encoding and decoding for single values
 * and arrays, plus pretty encoding, with arrays passing through List.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun NationalIdData.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString<NationalIdData>(NationalIdData.serializer(), this)

fun NationalIdData.Companion.toJson(array: Array<NationalIdData>) : String = AccessTokenRequestBodyJsonSerializer.encodeToString<List<NationalIdData>>(ListSerializer(NationalIdData.serializer()), array.toList())

fun NationalIdData.Companion.fromJson(json: String?) : NationalIdData {
    // A null input decodes from an empty object, which gives an instance with both fields null.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString<NationalIdData>(NationalIdData.serializer(), json ?:  "{}")
}

fun NationalIdData.Companion.fromJsonArray(json: String?) : Array<NationalIdData> {
    // A null input decodes as an empty array.
    return AccessTokenRequestBodyJsonSerializer.decodeFromString<List<NationalIdData>>(ListSerializer(NationalIdData.serializer()), json ?: "[]").toTypedArray()
}

fun NationalIdData.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString<NationalIdData>(NationalIdData.serializer(), this)
