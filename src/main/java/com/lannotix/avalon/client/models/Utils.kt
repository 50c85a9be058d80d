/*
 * Builds two shared Json instances with the same lenient, unknown-key-ignoring settings, one
 * compact and one pretty-printed.
 */
package com.lannotix.avalon.client.models

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

public val ViewItineraryResponseJsonSerializer: Json = Json { configureJsonBuilder(this) }

public val ViewItineraryResponseJsonPrettySerializer: Json = Json { configurePrettyJsonBuilder(this) }

public fun configureJsonBuilder(builder: JsonBuilder) {
    builder.prettyPrint = false
    builder.isLenient = true
    builder.ignoreUnknownKeys = true
}

public fun configurePrettyJsonBuilder(builder: JsonBuilder) {
    // Base settings are applied first, so the pretty variant differs only in prettyPrint.
    configureJsonBuilder(builder)
    builder.prettyPrint = true
}
