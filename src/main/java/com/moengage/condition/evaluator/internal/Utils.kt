/*
 * Shared helpers that decode JSON elements into typed models leniently and normalise strings for
 * case-insensitive comparisons.
 */
package com.moengage.condition.evaluator.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * A new Json configuration is built on every call. Unknown keys are skipped, and with
 * explicitNulls off, absent nullable fields decode as null.
 */
internal fun <T> decodeJsonElement(serializer: KSerializer<T>, value: JsonElement): T =
    Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }.decodeFromJsonElement(serializer, value)

internal fun getCaseSensitiveValue(value: String, isCaseSensitive: Boolean): String {
    return if (isCaseSensitive) {
        value
    } else {
        // Kotlin's lowercase() is locale-invariant, so "AbC" always becomes "abc".
        value.lowercase()
    }
}
