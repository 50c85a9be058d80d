/*
 * Converts EstimateDelivery values and arrays to and from JSON text through the shared
 * actionJsonSerializer, using the pretty serializer for readable output; arrays are written and
 * read as JSON lists.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * JSON text extension methods
 */
fun EstimateDelivery.toJson(): String {
    return actionJsonSerializer.encodeToString(EstimateDelivery.serializer(), this)
}

fun EstimateDelivery.Companion.toJson(array: Array<EstimateDelivery>): String {
    return actionJsonSerializer.encodeToString(ListSerializer(EstimateDelivery.serializer()), array.toList())
}

fun EstimateDelivery.Companion.fromJson(json: String?): EstimateDelivery {
    // Null input is read as an empty object, so both fields keep their null defaults; malformed
    // text makes decoding throw.
    return actionJsonSerializer.decodeFromString(EstimateDelivery.serializer(), json ?: "{}")
}

fun EstimateDelivery.Companion.fromJsonArray(json: String?): Array<EstimateDelivery> {
    return actionJsonSerializer.decodeFromString(ListSerializer(EstimateDelivery.serializer()), json ?: "[]").toTypedArray()
}

fun EstimateDelivery.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(EstimateDelivery.serializer(), this)
}
