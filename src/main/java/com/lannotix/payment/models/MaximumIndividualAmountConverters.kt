/*
 * Converts MaximumIndividualAmount to and from JSON text through the shared balanceJsonSerializer,
 * one object or an array at a time, and through a pretty-printing serializer for readable output.
 */
package com.lannotix.payment.models

import kotlinx.serialization.builtins.ListSerializer

// Serialization

fun MaximumIndividualAmount.toJson(): String = balanceJsonSerializer.encodeToString(MaximumIndividualAmount.serializer(), this)



/**
 * The array is copied to a List because ListSerializer encodes lists, so the output is a JSON
 * array.
 */
fun MaximumIndividualAmount.Companion.toJson(array: Array<MaximumIndividualAmount>): String =
    balanceJsonSerializer.encodeToString(ListSerializer(MaximumIndividualAmount.serializer()), array.toList())


// Deserialization

fun MaximumIndividualAmount.Companion.fromJson(json: String?): MaximumIndividualAmount {
    // A null input becomes an empty object, which decodes to an instance with both fields null
    // instead of failing.
    val realJson = json ?: "{}"

    return balanceJsonSerializer.decodeFromString(MaximumIndividualAmount.serializer(), realJson)

}

/**
 * A null input decodes as an empty list, giving an empty array.
 */
fun MaximumIndividualAmount.Companion.fromJsonArray(json: String?): Array<MaximumIndividualAmount> =
    balanceJsonSerializer.decodeFromString(
        ListSerializer(MaximumIndividualAmount.serializer()),
        json ?: "[]"
    ).toTypedArray()



// Serialize with pretty print
fun MaximumIndividualAmount.toJsonPretty(): String =
    balanceJsonPrettySerializer.encodeToString(MaximumIndividualAmount.serializer(), this)
