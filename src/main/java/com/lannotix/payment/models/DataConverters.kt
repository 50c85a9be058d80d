/*
 * Extension functions convert a single Data or a Data array to and from JSON through the shared
 * balanceJsonSerializer, plus a pretty-printed single-object form.
 */
package com.lannotix.payment.models

// Data Converters
fun Data.toJson(): String = balanceJsonSerializer.encodeToString(Data.serializer(), this)
/**
 * The array is turned into a List because ListSerializer encodes lists.
 */
fun Data.Companion.toJson(array: Array<Data>): String = 
    balanceJsonSerializer.encodeToString(kotlinx.serialization.builtins.ListSerializer(Data.serializer()), array.toList())
fun Data.Companion.fromJson(json: String?): Data {
    // Decoding "{}" relies on the all-null defaults, yielding a Data with every field null.
    if (json == null) {
        // 返回默认空对象
        return balanceJsonSerializer.decodeFromString(Data.serializer(), "{}")
    }
    // Malformed JSON makes decodeFromString throw instead of returning a value.
    return balanceJsonSerializer.decodeFromString(Data.serializer(), json)
}
/**
 * A null input is read as "[]", giving an empty array.
 */
fun Data.Companion.fromJsonArray(json: String?): Array<Data> = 
    balanceJsonSerializer.decodeFromString(kotlinx.serialization.builtins.ListSerializer(Data.serializer()), json ?: "[]").toTypedArray()
fun Data.toJsonPretty(): String = balanceJsonPrettySerializer.encodeToString(Data.serializer(), this)
