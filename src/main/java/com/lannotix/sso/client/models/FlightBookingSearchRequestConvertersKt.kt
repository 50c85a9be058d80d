/*
 * Converts FlightBookingSearchRequest to and from JSON, one object or an array at a time. It
 * delegates to the shared JsonSerializer and JsonPrettySerializer instances.
 */
@file:JvmName("FlightBookingSearchRequestConvertersKt")

package com.lannotix.sso.client.models

import kotlinx.serialization.encodeToString

/**
 * A null input is replaced by an empty JSON object before decoding.
 */
public fun FlightBookingSearchRequest.Companion.fromJson(json: String?):
    FlightBookingSearchRequest = (json ?: "{}").run {
  FlightBookingSearchRequestJsonSerializer.decodeFromString<FlightBookingSearchRequest>(this)
}

/**
 * A null input becomes an empty array. Otherwise the JSON is decoded as a list, then copied into
 * an array.
 */
public fun FlightBookingSearchRequest.Companion.fromJsonArray(json: String?):
    Array<FlightBookingSearchRequest> = (json ?: "[]").run {
  FlightBookingSearchRequestJsonSerializer.decodeFromString<List<FlightBookingSearchRequest>>(this).toTypedArray()
}

/**
 * The array is turned into a list so it encodes as a JSON array.
 */
public fun FlightBookingSearchRequest.Companion.toJson(array: Array<FlightBookingSearchRequest>):
    String = FlightBookingSearchRequestJsonSerializer.encodeToString(array.toList())

public fun FlightBookingSearchRequest.toJson(): String =
    FlightBookingSearchRequestJsonSerializer.encodeToString(this)

public fun FlightBookingSearchRequest.toJsonPretty(): String =
    FlightBookingSearchRequestJsonPrettySerializer.encodeToString(this)
