/*
 * Defines two shared Json instances for this package's converters, one compact and one
 * pretty-printed, each built by its own configuration function.
 */
package com.lannotix.sso.client.models

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

val FlightBookingSearchRequestJsonSerializer =
    Json { configureFlightBookingSearchJson(this) }

val FlightBookingSearchRequestJsonPrettySerializer =
    Json { configureFlightBookingSearchJsonPretty(this) }

// Both serializers share the same settings and differ only in pretty printing.
fun configureFlightBookingSearchJson(Json: JsonBuilder) {
    Json.prettyPrint = false
    // Keys in the input that have no matching property are skipped, so decoding does not fail on
    // them.
    Json.ignoreUnknownKeys = true
    // Lenient mode accepts relaxed syntax, such as unquoted keys and string values.
    Json.isLenient = true
}

fun configureFlightBookingSearchJsonPretty(Json: JsonBuilder) {
    Json.prettyPrint = true
    Json.ignoreUnknownKeys = true
    Json.isLenient = true
}
