package com.lannotix.avalon.client.models

import kotlinx.serialization.builtins.ListSerializer

// =====================================================================
// JSON helpers - always use the same Json instance as decoding
// =====================================================================

/** Encode this object to a compact JSON string. */
public fun DeeplinkRequest.toJson(): String =
    ViewItineraryResponseJsonSerializer.encodeToString(DeeplinkRequest.serializer(), this)

/** Encode an array of [DeeplinkRequest] to a compact JSON string. */
public fun DeeplinkRequest.Companion.toJson(array: Array<DeeplinkRequest>): String =
    ViewItineraryResponseJsonSerializer.encodeToString(
        ListSerializer(DeeplinkRequest.serializer()),
        array.toList(),
    )

/** Decode a [DeeplinkRequest] from a JSON string; a null string is read as an empty object. */
public fun DeeplinkRequest.Companion.fromJson(json: String?): DeeplinkRequest =
    ViewItineraryResponseJsonSerializer.decodeFromString(
        DeeplinkRequest.serializer(),
        json ?: "{}",
    )

/** Decode an array of [DeeplinkRequest] from a JSON string; a null string is read as an empty array. */
public fun DeeplinkRequest.Companion.fromJsonArray(json: String?): Array<DeeplinkRequest> =
    ViewItineraryResponseJsonSerializer.decodeFromString(
        ListSerializer(DeeplinkRequest.serializer()),
        json ?: "[]",
    ).toTypedArray()

/** Encode this object to a pretty-printed JSON string. */
public fun DeeplinkRequest.toJsonPretty(): String =
    ViewItineraryResponseJsonPrettySerializer.encodeToString(DeeplinkRequest.serializer(), this)
