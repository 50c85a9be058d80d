/*
 * Converts LinkBriraZoResponse values to and from JSON text, either as a single object or as an
 * array, using the class's generated serializer. Compact encoding and all decoding go through
 * balanceJsonSerializer, and indented output goes through balanceJsonPrettySerializer. A null
 * string passed to either decoder is treated as an empty object or an empty array.
 */
package com.lannotix.payment.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * JSON serialization/deserialization functions for LinkBriraZoResponse
 */

// ============================================================================
// LinkBriraZoResponse Serialization
// ============================================================================

public fun LinkBriraZoResponse.toJson(): String {
    return balanceJsonSerializer.encodeToString(LinkBriraZoResponse.serializer(), this)
}

/**
 * The array is copied to a list so that ListSerializer can write it as one JSON array.
 */
public fun LinkBriraZoResponse.Companion.toJson(array: Array<LinkBriraZoResponse>): String {
    return balanceJsonSerializer.encodeToString(
        ListSerializer(LinkBriraZoResponse.serializer()),
        array.toList()
    )
}

// ============================================================================
// LinkBriraZoResponse Deserialization
// ============================================================================

public fun LinkBriraZoResponse.Companion.fromJson(json: String?): LinkBriraZoResponse {
    // Null becomes "{}", so the result is an instance with every property left at its null
    // default.
    val jsonText = json ?: "{}"
    return balanceJsonSerializer.decodeFromString(LinkBriraZoResponse.serializer(), jsonText)
}

public fun LinkBriraZoResponse.Companion.fromJsonArray(json: String?): Array<LinkBriraZoResponse> {
    // Null becomes "[]", so the result is an empty array rather than null.
    val jsonText = json ?: "[]"
    return balanceJsonSerializer.decodeFromString(
        ListSerializer(LinkBriraZoResponse.serializer()),
        jsonText
    ).toTypedArray()
}

// ============================================================================
// LinkBriraZoResponse Pretty Print
// ============================================================================

public fun LinkBriraZoResponse.toJsonPretty(): String {
    // Gives the same content as toJson, written through the pretty serializer.
    return balanceJsonPrettySerializer.encodeToString(LinkBriraZoResponse.serializer(), this)
}
