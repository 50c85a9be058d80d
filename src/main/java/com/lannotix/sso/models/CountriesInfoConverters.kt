package com.lannotix.sso.models

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * JSON Marshalling Helper Methods
 */
fun CountriesInfo.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(this)
/**
 * Serializes the array as a list, producing a JSON array that fromJsonArray reads back.
 */
fun CountriesInfo.Companion.toJson(array: Array<CountriesInfo>): String = AccessTokenRequestBodyJsonSerializer.encodeToString(array.toList())

fun CountriesInfo.Companion.fromJson(json: String?): CountriesInfo {
    //If json is null then placing an empty json string
    val jsonEmpty = json ?: "{}"
    val serializer = AccessTokenRequestBodyJsonSerializer
    serializer.serializersModule
    return serializer.decodeFromString(jsonEmpty)
}

/**
 * A null input decodes as an empty array rather than throwing.
 */
fun CountriesInfo.Companion.fromJsonArray(json: String?): Array<CountriesInfo> {
    //If json is null then placing an empty json array string
    val jsonEmpty = json ?: "[]"
    val serializer = AccessTokenRequestBodyJsonSerializer
    return serializer.decodeFromString<List<CountriesInfo>>(jsonEmpty).toTypedArray()
}

fun CountriesInfo.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(this)
