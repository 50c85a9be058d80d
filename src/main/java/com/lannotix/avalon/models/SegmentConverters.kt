package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

/** Serializes this `Segment` model to a JSON string. */
public fun Segment.toJson(): String =
    actionJsonSerializer.encodeToString(Segment.serializer(), this)

/** Serializes an array of `Segment` models to a JSON array string. */
public fun Segment.Companion.toJson(array: Array<Segment>): String =
    actionJsonSerializer.encodeToString(ListSerializer(Segment.serializer()), array.toList())

/** Deserializes a `Segment` from a JSON string. */
public fun Segment.Companion.fromJson(json: String?): Segment =
    actionJsonSerializer.decodeFromString(Segment.serializer(), json ?: "{}")

/** Deserializes an array of `Segment` from a JSON array string. */
public fun Segment.Companion.fromJsonArray(json: String?): Array<Segment> =
    actionJsonSerializer.decodeFromString(ListSerializer(Segment.serializer()), json ?: "[]").toTypedArray()

/** Serializes this `Segment` model to a pretty-printed JSON string. */
public fun Segment.toJsonPretty(): String =
    actionJsonPrettySerializer.encodeToString(Segment.serializer(), this)
