package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun NationalIdData.toJson(): String = accessTokenRequestBodyJsonSerializer.encodeToString<NationalIdData>(NationalIdData.serializer(), this)

fun NationalIdData.Companion.toJson(array: Array<NationalIdData>) : String = accessTokenRequestBodyJsonSerializer.encodeToString<List<NationalIdData>>(ListSerializer(NationalIdData.serializer()), array.toList())

fun NationalIdData.Companion.fromJson(json: String?) : NationalIdData {
    // Null input is decoded as an empty object, leaving both fields null through their defaults.
    return accessTokenRequestBodyJsonSerializer.decodeFromString<NationalIdData>(NationalIdData.serializer(), json ?:  "{}")
}

fun NationalIdData.Companion.fromJsonArray(json: String?) : Array<NationalIdData> {
    // Null input yields an empty array instead of failing.
    return accessTokenRequestBodyJsonSerializer.decodeFromString<List<NationalIdData>>(ListSerializer(NationalIdData.serializer()), json ?: "[]").toTypedArray()
}

fun NationalIdData.toJsonPretty(): String = accessTokenRequestBodyJsonPrettySerializer.encodeToString<NationalIdData>(NationalIdData.serializer(), this)
