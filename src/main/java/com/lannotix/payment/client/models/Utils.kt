/*
 * Holds the two shared Json configurations, compact and pretty-printed, both lenient and ignoring
 * unknown keys.
 */
package com.lannotix.payment.client.models

import kotlinx.serialization.json.Json

val BriraZoLinkRequestJsonSerializer = Json {
    prettyPrint = false
    isLenient = true
    ignoreUnknownKeys = true
}

val BriraZoLinkRequestJsonPrettySerializer = Json {
    prettyPrint = true
    isLenient = true
    ignoreUnknownKeys = true
}

/**
 * Applies the same settings as BriraZoLinkRequestJsonSerializer to a caller's builder, so keep the
 * two in step.
 */
fun configureBriraZoLinkRequestJson(builder: kotlinx.serialization.json.JsonBuilder) {
    builder.prettyPrint = false
    builder.isLenient = true
    builder.ignoreUnknownKeys = true
}

fun configureBriraZoLinkRequestJsonPretty(builder: kotlinx.serialization.json.JsonBuilder) {
    builder.prettyPrint = true
    builder.isLenient = true
    builder.ignoreUnknownKeys = true
}
