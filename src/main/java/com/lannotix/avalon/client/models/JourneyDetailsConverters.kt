/*
 * Converts JourneyDetails to and from JSON, singly or as arrays, through the shared
 * ViewItineraryResponseJsonSerializer or its pretty variant. Array forms go through a List
 * serializer and convert to or from Array at the edge.
 */
package com.lannotix.avalon.client.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun JourneyDetails.toJson(): String =
    ViewItineraryResponseJsonSerializer.encodeToString(JourneyDetails.serializer(), this)

fun JourneyDetails.Companion.toJson(array: Array<JourneyDetails>): String =
    ViewItineraryResponseJsonSerializer.encodeToString(ListSerializer(JourneyDetails.serializer()), array.toList())

/**
 * Null input decodes "{}", so both fields take their null defaults.
 */
fun JourneyDetails.Companion.fromJson(json: String?): JourneyDetails =
    ViewItineraryResponseJsonSerializer.decodeFromString(json ?: "{}")

/**
 * Null input decodes "[]" and so returns an empty array.
 */
fun JourneyDetails.Companion.fromJsonArray(json: String?): Array<JourneyDetails> =
    ViewItineraryResponseJsonSerializer.decodeFromString(ListSerializer(JourneyDetails.serializer()), json ?: "[]")
        .toTypedArray()


/** Pretty JSON (human readable) */
fun JourneyDetails.toJsonPretty(): String =
    ViewItineraryResponseJsonPrettySerializer.encodeToString(JourneyDetails.serializer(), this)
