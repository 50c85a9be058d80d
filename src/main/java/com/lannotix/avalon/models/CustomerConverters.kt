/*
 * Converts Customer objects and arrays to and from JSON text through shared serializer instances;
 * a null input string is decoded as an empty object or array.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

/*
 *  Customer converters
 */

/**
 * To JSON
 */
fun Customer.toJson() : String {
    return actionJsonSerializer.encodeToString(Customer.serializer(), this)
}

fun Customer.Companion.toJson(array: Array<Customer>) : String {
    // The array is copied to a list because the list serializer encodes lists, not arrays.
    return actionJsonSerializer.encodeToString(ListSerializer(Customer.serializer()), array.toList())
}

/**
 * From JSON
 */
fun Customer.Companion.fromJson(json: String?) : Customer {
    return actionJsonSerializer.decodeFromString(json ?: "{}")
}

fun Customer.Companion.fromJsonArray(json: String?) : Array<Customer> {
    // A null input becomes "[]", which yields an empty array.
    return actionJsonSerializer.decodeFromString(ListSerializer(Customer.serializer()), json ?: "[]").toTypedArray()
}

/**
 * To JSON (pretty)
 */
fun Customer.toJsonPretty() : String {
    return actionJsonPrettySerializer.encodeToString(Customer.serializer(), this)
}
