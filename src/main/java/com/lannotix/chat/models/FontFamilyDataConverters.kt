/*
 * Extension functions turn FontFamilyData into JSON strings and back, for single objects and
 * arrays. All of them use the shared accrualTransactionResponseJsonSerializer, except pretty
 * output, which uses a separate pretty serializer.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * A null string is read as an empty JSON object before decoding.
 */
fun FontFamilyData.Companion.fromJson(json: String?): FontFamilyData {
    return accrualTransactionResponseJsonSerializer.decodeFromString(FontFamilyData.serializer(), json ?: "{}")
}

/**
 * A null string is read as "[]", so the result is an empty array.
 */
fun FontFamilyData.Companion.fromJsonArray(json: String?): Array<FontFamilyData> {
    return accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(FontFamilyData.serializer()), json ?: "[]").toTypedArray()
}

fun FontFamilyData.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(FontFamilyData.serializer(), this)
}

/**
 * The array is first turned into a List because ListSerializer encodes Lists, not Kotlin arrays.
 */
fun FontFamilyData.Companion.toJson(array: Array<FontFamilyData>): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(FontFamilyData.serializer()), array.toList())
}

fun FontFamilyData.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(FontFamilyData.serializer(), this)
}
