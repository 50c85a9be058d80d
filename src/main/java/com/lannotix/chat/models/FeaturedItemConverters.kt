/*
 * Converts FeaturedItem values, single or in arrays, to and from JSON text, using shared
 * serializer instances for compact and pretty output.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

//region JSON Converters
fun FeaturedItem.toJson(): String {
    return accrualTransactionResponseJsonSerializer.encodeToString(FeaturedItem.serializer(), this)
}

fun FeaturedItem.Companion.toJson(array: Array<FeaturedItem>): String {
    // The array is turned into a List because the serializer is built with ListSerializer.
    return accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(FeaturedItem.serializer()), array.toList())
}

fun FeaturedItem.Companion.fromJson(json: String?): FeaturedItem {
    // A null input decodes as "{}", which gives an item with every field at its declared default.
    return accrualTransactionResponseJsonSerializer.decodeFromString(FeaturedItem.serializer(), json ?: "{}")
}

fun FeaturedItem.Companion.fromJsonArray(json: String?): Array<FeaturedItem> {
    // A null input decodes as "[]", which returns an empty array.
    return accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(FeaturedItem.serializer()), json ?: "[]").toTypedArray()
}

fun FeaturedItem.toJsonPretty(): String {
    return accrualTransactionResponseJsonPrettySerializer.encodeToString(FeaturedItem.serializer(), this)
}
//endregion
