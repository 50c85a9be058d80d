/*
 * Converts a kotlinx.serialization JsonObject into plain Kotlin maps and lists, recursing through
 * nested objects and arrays.
 */
package com.lannotix.core.converters

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

fun jsonObjectToMap(element: JsonObject): Map<String, Any?> =
    element.toMap().mapValues { jsonElementToValue(it.value) }

/**
 * Primitives become their content string, so numbers and booleans come back as String; for example
 * 42 becomes "42". JSON null becomes Kotlin null.
 */
private fun jsonElementToValue(jsonElement: JsonElement): Any? = when (jsonElement) {
    is JsonNull -> null
    is JsonPrimitive -> jsonElement.content
    is JsonArray -> jsonElement.map(::jsonElementToValue)
    is JsonObject -> jsonObjectToMap(jsonElement)
}
