package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Convert a Item to a json string
 *
 */
fun Item.toJson(): String {
    return actionJsonSerializer.encodeToString(Item.serializer(), this)
}

/**
 * Convert a list of Item to a json string
 *
 */
fun Item.Companion.toJson(array: Array<Item>): String {
    // The array is copied into a list because ListSerializer encodes a List, not an Array.
    return actionJsonSerializer.encodeToString(ListSerializer(Item.serializer()), array.toList())
}

/**
 * Convert a json string of Item to a Item Object
 *
 * @param json json string representing the object
 */
fun Item.Companion.fromJson(json: String?): Item {
    // A null string decodes as "{}", so the result is an Item with all fields null.
    return actionJsonSerializer.decodeFromString(Item.serializer(), json ?: "{}")
}

/**
 * Convert a json string of Item array to a Item array
 *
 * @param json json string representing the object
 */
fun Item.Companion.fromJsonArray(json: String?): Array<Item> {
    // A null string decodes as "[]", giving an empty array rather than null.
    return actionJsonSerializer.decodeFromString(ListSerializer(Item.serializer()), json ?: "[]").toTypedArray()
}

/**
 * Convert a Item to a pretty json string
 *
 */
fun Item.toJsonPretty(): String {
    return actionJsonPrettySerializer.encodeToString(Item.serializer(), this)
}
