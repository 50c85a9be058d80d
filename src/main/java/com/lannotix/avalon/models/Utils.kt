/*
 * Builds two shared Json instances that differ only in indentation; both ignore unknown keys and
 * accept lenient input.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

val actionJsonSerializer = Json {
    configureActionJsonSerializer(this)
}

/**
 * Same settings as actionJsonSerializer, only indented.
 */
val actionJsonPrettySerializer = Json {
    configureActionJsonPrettySerializer(this)
}

/**
 * Compact output; keep the leniency and unknown-key settings in step with the pretty variant.
 */
fun configureActionJsonSerializer(builder: JsonBuilder) {
    builder.prettyPrint = false
    builder.ignoreUnknownKeys = true
    builder.isLenient = true
}

fun configureActionJsonPrettySerializer(builder: JsonBuilder) {
    builder.prettyPrint = true
    builder.ignoreUnknownKeys = true
    builder.isLenient = true
}
