/*
 * Builds two shared Json instances with identical tolerant settings that differ only in pretty
 * printing.
 */
package com.lannotix.settings.models

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

val SettingDataJsonSerializer = Json {
    configureSettingDataJson(this)
}

val SettingDataJsonPrettySerializer = Json {
    configureSettingDataJsonPretty(this)
}

fun configureSettingDataJson(builder: JsonBuilder) {
    builder.prettyPrint = false
    // Unknown input keys are skipped instead of failing decoding, and lenient parsing accepts
    // relaxed syntax such as unquoted strings.
    builder.ignoreUnknownKeys = true
    builder.isLenient = true
}

fun configureSettingDataJsonPretty(builder: JsonBuilder) {
    builder.prettyPrint = true
    builder.ignoreUnknownKeys = true
    builder.isLenient = true
}
