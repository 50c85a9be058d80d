/*
 * Extension functions turn TwoFaMethodRequestBody values into JSON text and back through the
 * shared compact Json instance, and produce a pretty-printed form for a single value.
 */
package com.lannotix.sso.client.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * encodeDefaults keeps its default of false, so a method left at null is left out of the output.
 */
fun TwoFaMethodRequestBody.toJson(): String =
    FlightBookingSearchRequestJsonSerializer.encodeToString(TwoFaMethodRequestBody.serializer(), this)

fun TwoFaMethodRequestBody.Companion.toJson(array: Array<TwoFaMethodRequestBody>): String =
    FlightBookingSearchRequestJsonSerializer.encodeToString(
        ListSerializer(TwoFaMethodRequestBody.serializer()),
        array.toList(),
    )

/**
 * A null input is read as "{}" and decodes to a body whose method is null.
 */
fun TwoFaMethodRequestBody.Companion.fromJson(json: String?): TwoFaMethodRequestBody =
    FlightBookingSearchRequestJsonSerializer.decodeFromString(
        deserializer = TwoFaMethodRequestBody.serializer(),
        string = json ?: "{}",
    )

/**
 * A null input is read as "[]" and yields an empty array.
 */
fun TwoFaMethodRequestBody.Companion.fromJsonArray(json: String?): Array<TwoFaMethodRequestBody> =
    FlightBookingSearchRequestJsonSerializer.decodeFromString(
        deserializer = ListSerializer(TwoFaMethodRequestBody.serializer()),
        string = json ?: "[]",
    ).toTypedArray()

fun TwoFaMethodRequestBody.toJsonPretty(): String =
    FlightBookingSearchRequestJsonPrettySerializer.encodeToString(TwoFaMethodRequestBody.serializer(), this)
