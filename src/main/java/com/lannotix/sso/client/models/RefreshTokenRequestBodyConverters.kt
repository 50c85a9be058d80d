/*
 * Extension functions turn RefreshTokenRequestBody values into JSON text and back through the
 * shared compact Json instance, and produce a pretty-printed form for a single value.
 */
package com.lannotix.sso.client.models

import kotlinx.serialization.builtins.ListSerializer

fun RefreshTokenRequestBody.toJson(): String =
    FlightBookingSearchRequestJsonSerializer.encodeToString(RefreshTokenRequestBody.serializer(), this)

/**
 * The array is copied into a List so that ListSerializer can encode it as a JSON array.
 */
fun RefreshTokenRequestBody.Companion.toJson(array: Array<RefreshTokenRequestBody>): String =
    FlightBookingSearchRequestJsonSerializer.encodeToString(
        ListSerializer(RefreshTokenRequestBody.serializer()),
        array.toList(),
    )

/**
 * A null input is read as "{}", which fails to decode because refreshToken has no default value.
 */
fun RefreshTokenRequestBody.Companion.fromJson(json: String?): RefreshTokenRequestBody =
    FlightBookingSearchRequestJsonSerializer.decodeFromString(
        deserializer = RefreshTokenRequestBody.serializer(),
        string = json ?: "{}",
    )

/**
 * A null input is read as "[]" and yields an empty array.
 */
fun RefreshTokenRequestBody.Companion.fromJsonArray(json: String?): Array<RefreshTokenRequestBody> =
    FlightBookingSearchRequestJsonSerializer.decodeFromString(
        deserializer = ListSerializer(RefreshTokenRequestBody.serializer()),
        string = json ?: "[]",
    ).toTypedArray()

/**
 * The output has the same content as toJson() but is indented.
 */
fun RefreshTokenRequestBody.toJsonPretty(): String =
    FlightBookingSearchRequestJsonPrettySerializer.encodeToString(RefreshTokenRequestBody.serializer(), this)
