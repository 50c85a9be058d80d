/*
 * The same JSON conversions as for FontFamilyData, here for FontSize, share the same serializer
 * instances, so both types follow one JSON configuration.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * A null string is read as an empty JSON object, which carries no id.
 */
fun FontSize.Companion.fromJson(json: String?): FontSize {
    return accrualTransactionResponseJsonSerializer.decodeFromString(FontSize.serializer(), json ?: "{}")
}

/**
 * A null string is read as "[]", giving an empty array.
 */
fun FontSize.Companion.fromJsonArray(json: String?): Array<FontSize> {
    return accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(FontSize.serializer()), json ?: "[]").toTypedArray()
}

fun FontSize.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(FontSize.serializer(), this)
}

fun FontSize.Companion.toJson(array: Array<FontSize>): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(FontSize.serializer()), array.toList())
}

/**
 * Uses the separate pretty serializer instead of the one used by toJson.
 */
fun FontSize.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(FontSize.serializer(), this)
}
