/*
 * Builds the two Json instances that the converters use, which differ only in prettyPrint. Both
 * write nulls explicitly and skip unknown keys when decoding.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

val sendNotificationRequestJsonSerializer = Json {
	configureSendNotificationRequestJsonSerializer(this)
}

val sendNotificationRequestJsonPrettySerializer = Json {
	configureSendNotificationRequestJsonPrettySerializer(this)
}

fun configureSendNotificationRequestJsonSerializer(builder: JsonBuilder) {
	builder.prettyPrint = false
	// Null properties are written as null rather than omitted.
	builder.explicitNulls = true
	builder.ignoreUnknownKeys = true
}

fun configureSendNotificationRequestJsonPrettySerializer(builder: JsonBuilder) {
	builder.prettyPrint = true
	builder.explicitNulls = true
	builder.ignoreUnknownKeys = true
}
