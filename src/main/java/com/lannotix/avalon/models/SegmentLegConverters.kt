package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

/** Serialize [SegmentLeg] to JSON string. */
fun SegmentLeg.toJson(): String =
    actionJsonSerializer.encodeToString(SegmentLeg.serializer(), this)

/** Serialize array of [SegmentLeg] to JSON array string. */
fun SegmentLeg.Companion.toJson(array: Array<SegmentLeg>): String =
    actionJsonSerializer.encodeToString(ListSerializer(SegmentLeg.serializer()), array.toList())

/** Deserialize [SegmentLeg] from JSON string. Falls back to `{}` when null. */
fun SegmentLeg.Companion.fromJson(json: String?): SegmentLeg =
    actionJsonSerializer.decodeFromString(
        SegmentLeg.serializer(), json ?: "{}"
    )

/** Deserialize array of [SegmentLeg] from JSON array string. Falls back to `[]` when null. */
fun SegmentLeg.Companion.fromJsonArray(json: String?): Array<SegmentLeg> =
    actionJsonSerializer.decodeFromString(
        ListSerializer(SegmentLeg.serializer()), json ?: "[]"
    ).toTypedArray()

/** Serialize [SegmentLeg] to pretty-printed JSON string. */
fun SegmentLeg.toJsonPretty(): String =
    actionJsonPrettySerializer.encodeToString(SegmentLeg.serializer(), this)
