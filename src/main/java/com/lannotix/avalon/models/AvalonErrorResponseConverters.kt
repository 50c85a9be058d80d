/*
 * Extension functions that encode and decode AvalonErrorResponse as single JSON objects or arrays,
 * using actionJsonSerializer, or actionJsonPrettySerializer for pretty output.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.builtins.ListSerializer

public fun AvalonErrorResponse.toJson(): String =
    actionJsonSerializer.encodeToString(
        AvalonErrorResponse.serializer(),
        this
    )

/**
 * The array is turned into a list because ListSerializer encodes List values.
 */
public fun AvalonErrorResponse.Companion.toJson(array: Array<AvalonErrorResponse>): String =
    actionJsonSerializer.encodeToString(
        ListSerializer(
            AvalonErrorResponse.serializer()
        ), array.toList()
    )

/**
 * A null input becomes an empty object, which yields a response whose error is null.
 */
public fun AvalonErrorResponse.Companion.fromJson(json: String?): AvalonErrorResponse =
    actionJsonSerializer.decodeFromString(
        AvalonErrorResponse.Companion.serializer(),
        json ?: "{}"
    )

/**
 * A null input becomes an empty JSON array, which yields an empty result.
 */
public fun AvalonErrorResponse.Companion.fromJsonArray(json: String?): Array<AvalonErrorResponse> =
    actionJsonSerializer.decodeFromString(
        ListSerializer(
            AvalonErrorResponse.serializer()
        ), json ?: "[]"
    ).toTypedArray()

public fun AvalonErrorResponse.toJsonPretty(): String =
    actionJsonPrettySerializer.encodeToString(
        AvalonErrorResponse.serializer(),
        this
    )
