/*
 * Encodes and decodes PeriodicLimits as JSON, one object or an array at a time, with the shared
 * compact serializer, and with a pretty-printing one for readable text.
 */
package com.lannotix.payment.models

import kotlinx.serialization.builtins.ListSerializer

// Serialization

fun PeriodicLimits.toJson(): String = balanceJsonSerializer.encodeToString(PeriodicLimits.serializer(), this)



fun PeriodicLimits.Companion.toJson(array: Array<PeriodicLimits>): String =
    balanceJsonSerializer.encodeToString(ListSerializer(PeriodicLimits.serializer()), array.toList())


// Deserialization

fun PeriodicLimits.Companion.fromJson(json: String?): PeriodicLimits {
    // Null becomes an empty object, which decodes to an instance with all four fields null, while
    // malformed text still throws.
    val realJson = json ?: "{}"

    return balanceJsonSerializer.decodeFromString(PeriodicLimits.serializer(), realJson)

}

/**
 * Null decodes as an empty list, so the caller gets an empty array.
 */
fun PeriodicLimits.Companion.fromJsonArray(json: String?): Array<PeriodicLimits> =
    balanceJsonSerializer.decodeFromString(
        ListSerializer(PeriodicLimits.serializer()),
        json ?: "[]"
    ).toTypedArray()



// Serialize with pretty print
fun PeriodicLimits.toJsonPretty(): String =
    balanceJsonPrettySerializer.encodeToString(PeriodicLimits.serializer(), this)
