package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

/** Serializes this instance to a JSON string. */
fun PageResponse.toJson(): String =
    actionJsonSerializer.encodeToString(PageResponse.serializer(), this)

/** Serializes an array of PageResponse to a JSON array string. */
fun PageResponse.Companion.toJson(array: Array<PageResponse>): String =
    actionJsonSerializer.encodeToString(ListSerializer(PageResponse.serializer()), array.toList())

/** Deserializes a PageResponse from a JSON string. */
fun PageResponse.Companion.fromJson(json: String?): PageResponse {
    val builder = actionJsonSerializer
    // A null input becomes an empty object, which decodes to null page, limit and total and an
    // empty data list.
    val data = json ?: "{}"
    builder.serializersModule
    // Malformed JSON throws here instead of falling back to defaults.
    return builder.decodeFromString(PageResponse.serializer(), data)
}

/** Deserializes a JSON array string into an array of PageResponse. */
fun PageResponse.Companion.fromJsonArray(json: String?): Array<PageResponse> =
    actionJsonSerializer.decodeFromString(ListSerializer(PageResponse.serializer()), json ?: "[]").toTypedArray()

/** Serializes this instance to a pretty-printed JSON string. */
fun PageResponse.toJsonPretty(): String =
    actionJsonPrettySerializer.encodeToString(PageResponse.serializer(), this)
