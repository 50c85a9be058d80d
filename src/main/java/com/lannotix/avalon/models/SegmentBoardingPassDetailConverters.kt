package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

/** Serializes this `SegmentBoardingPassDetail` model to a JSON string. */
public fun SegmentBoardingPassDetail.toJson(): String =
    actionJsonSerializer.encodeToString(SegmentBoardingPassDetail.serializer(), this)

/** Serializes an array of `SegmentBoardingPassDetail` models to a JSON array string. */
public fun SegmentBoardingPassDetail.Companion.toJson(array: Array<SegmentBoardingPassDetail>): String =
    actionJsonSerializer.encodeToString(ListSerializer(SegmentBoardingPassDetail.serializer()), array.toList())

/** Deserializes a `SegmentBoardingPassDetail` from a JSON string. */
public fun SegmentBoardingPassDetail.Companion.fromJson(json: String?): SegmentBoardingPassDetail =
    actionJsonSerializer.decodeFromString(SegmentBoardingPassDetail.serializer(), json ?: "{}")

/** Deserializes an array of `SegmentBoardingPassDetail` from a JSON array string. */
public fun SegmentBoardingPassDetail.Companion.fromJsonArray(json: String?): Array<SegmentBoardingPassDetail> =
    actionJsonSerializer.decodeFromString(ListSerializer(SegmentBoardingPassDetail.serializer()), json ?: "[]").toTypedArray()

/** Serializes this `SegmentBoardingPassDetail` model to a pretty-printed JSON string. */
public fun SegmentBoardingPassDetail.toJsonPretty(): String =
    actionJsonPrettySerializer.encodeToString(SegmentBoardingPassDetail.serializer(), this)
