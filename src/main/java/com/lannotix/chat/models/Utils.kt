/*
 * Defines the compact and pretty Json instances that every model converter shares; the two differ
 * only in prettyPrint.
 */
package com.lannotix.chat.models

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

// region Helper: Json Serializer
val accrualTransactionResponseJsonSerializer = Json { configureCompactJson(this) }
// endregion

val accrualTransactionResponseJsonPrettySerializer = Json { configurePrettyJson(this) }

/**
 * Unknown keys are skipped, and lenient mode also accepts unquoted keys and strings.
 */
fun configureCompactJson(builder: JsonBuilder) {
    builder.prettyPrint = false
    builder.ignoreUnknownKeys = true
    builder.isLenient = true
}

/**
 * Uses the same parsing tolerance as the compact setup, so the two configurations must stay in
 * step.
 */
fun configurePrettyJson(builder: JsonBuilder) {
    builder.prettyPrint = true
    builder.ignoreUnknownKeys = true
    builder.isLenient = true
}
