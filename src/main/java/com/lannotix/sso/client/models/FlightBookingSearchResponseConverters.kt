package com.lannotix.sso.client.models

import kotlinx.serialization.builtins.ListSerializer

public fun FlightBookingSearchResponse.toJson(): String =
  flightBookingSearchRequestJsonSerializer.encodeToString(FlightBookingSearchResponse.serializer(), this)

/**
 * The array is copied to a List because ListSerializer encodes lists.
 */
public fun FlightBookingSearchResponse.Companion.toJson(array: Array<FlightBookingSearchResponse>):
    String = flightBookingSearchRequestJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())

/**
 * A null input decodes "{}", which throws because no field has a default.
 */
public fun FlightBookingSearchResponse.Companion.fromJson(json: String?):
    FlightBookingSearchResponse = flightBookingSearchRequestJsonSerializer.decodeFromString(
      serializer(),
      json ?: "{}"
    )

/**
 * A null input yields an empty array rather than an error.
 */
public fun FlightBookingSearchResponse.Companion.fromJsonArray(json: String?):
    Array<FlightBookingSearchResponse> = flightBookingSearchRequestJsonSerializer.decodeFromString(
      ListSerializer(
        serializer()
      ),
      json ?: "[]"
    ).toTypedArray()

public fun FlightBookingSearchResponse.toJsonPretty(): String =
  flightBookingSearchRequestJsonPrettySerializer.encodeToString(FlightBookingSearchResponse.serializer(), this)
