/*
 * Converts MergeEligibilityResponse to and from JSON text, one object or an array at a time, using
 * a shared compact Json instance or a pretty-printing one. Arrays are written and read as JSON
 * lists.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun MergeEligibilityResponse.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(MergeEligibilityResponse.serializer(), this)
}

/**
 * The array is copied to a list so a list serializer can encode it, and an empty array gives "[]".
 */
fun MergeEligibilityResponse.Companion.toJson(array: Array<MergeEligibilityResponse>): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(MergeEligibilityResponse.serializer()),
                                                               array.toList())
}

/**
 * A null input is read as "{}", which yields an instance with all fields null because each has a
 * null default.
 */
fun MergeEligibilityResponse.Companion.fromJson(json: String?): MergeEligibilityResponse {
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(
        serializer(), json ?: "{}")
}

/**
 * A null input is read as "[]", which gives an empty array.
 */
fun MergeEligibilityResponse.Companion.fromJsonArray(json: String?): Array<MergeEligibilityResponse> {
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(MergeEligibilityResponse.serializer()),
                                                                 json ?: "[]").toTypedArray()
}

fun MergeEligibilityResponse.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(MergeEligibilityResponse.serializer(), this)
}
