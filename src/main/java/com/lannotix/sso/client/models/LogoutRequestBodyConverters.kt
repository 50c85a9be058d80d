/*
 * Converts LogoutRequestBody values to and from JSON text through the same shared serializer
 * instances as the flight booking models. Arrays are encoded and decoded as JSON lists and copied
 * between Array and List.
 */
package com.lannotix.sso.client.models

import kotlinx.serialization.builtins.ListSerializer

public fun LogoutRequestBody.toJson(): String =
  FlightBookingSearchRequestJsonSerializer.encodeToString(LogoutRequestBody.serializer(), this)

public fun LogoutRequestBody.Companion.toJson(array: Array<LogoutRequestBody>): String =
  FlightBookingSearchRequestJsonSerializer.encodeToString(ListSerializer(serializer()), array.toList())

/**
 * Null input becomes "{}", which decodes to admin = false through the constructor default.
 */
public fun LogoutRequestBody.Companion.fromJson(json: String?): LogoutRequestBody =
  FlightBookingSearchRequestJsonSerializer.decodeFromString(
      serializer(),
      json ?: "{}"
    )

/**
 * Null input becomes "[]", so the result is an empty array.
 */
public fun LogoutRequestBody.Companion.fromJsonArray(json: String?):
    Array<LogoutRequestBody> = FlightBookingSearchRequestJsonSerializer.decodeFromString(
      ListSerializer(
        serializer()
      ),
      json ?: "[]"
    ).toTypedArray()

public fun LogoutRequestBody.toJsonPretty(): String =
  FlightBookingSearchRequestJsonPrettySerializer.encodeToString(LogoutRequestBody.serializer(), this)
