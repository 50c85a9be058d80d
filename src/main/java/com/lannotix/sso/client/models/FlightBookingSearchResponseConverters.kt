/*
 * Converts FlightBookingSearchResponse values to and from JSON text through the shared
 * FlightBookingSearchRequestJsonSerializer, with FlightBookingSearchRequestJsonPrettySerializer
 * used only for pretty output. Single objects and arrays use the same generated serializer, and
 * arrays go through ListSerializer.
 */
package com.lannotix.sso.client.models

import kotlinx.serialization.builtins.ListSerializer

public fun FlightBookingSearchResponse.toJson(): String =
  FlightBookingSearchRequestJsonSerializer.encodeToString(FlightBookingSearchResponse.serializer(), this)

/**
 * The array is copied into a List because ListSerializer encodes lists, so the output is a JSON
 * array in the same order.
 */
public fun FlightBookingSearchResponse.Companion.toJson(array: Array<FlightBookingSearchResponse>):
    String = FlightBookingSearchRequestJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())

/**
 * A null argument is decoded as the empty object "{}" instead of being rejected before parsing.
 */
public fun FlightBookingSearchResponse.Companion.fromJson(json: String?):
    FlightBookingSearchResponse = FlightBookingSearchRequestJsonSerializer.decodeFromString(
      serializer(),
      json ?: "{}"
    )

/**
 * A null argument is decoded as "[]" and gives an empty array; the decoded list is then copied
 * into an array.
 */
public fun FlightBookingSearchResponse.Companion.fromJsonArray(json: String?):
    Array<FlightBookingSearchResponse> = FlightBookingSearchRequestJsonSerializer.decodeFromString(
      ListSerializer(
        serializer()
      ),
      json ?: "[]"
    ).toTypedArray()

public fun FlightBookingSearchResponse.toJsonPretty(): String =
  FlightBookingSearchRequestJsonPrettySerializer.encodeToString(FlightBookingSearchResponse.serializer(), this)
