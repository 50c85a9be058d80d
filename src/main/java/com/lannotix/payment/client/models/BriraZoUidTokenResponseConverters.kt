/*
 * Gives BriraZoUidTokenResponse the same JSON conversions as BriraZoLinkRequest, and uses that
 * type's compact and pretty Json instances, so any change to those settings also changes how
 * tokens are read and written. Single objects and arrays both pass through those instances, and
 * arrays go through a List serializer before they become a typed array.
 */
package com.lannotix.payment.client.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun BriraZoUidTokenResponse.toJson(): String {
    // Shares the BriraZoLinkRequest Json settings, so unknown response fields are ignored instead
    // of failing decoding.
    return BriraZoLinkRequestJsonSerializer.encodeToString(BriraZoUidTokenResponse.serializer(), this)
}

fun BriraZoUidTokenResponse.Companion.toJson(array: Array<BriraZoUidTokenResponse>): String {
    return BriraZoLinkRequestJsonSerializer.encodeToString(ListSerializer(BriraZoUidTokenResponse.serializer()), array.toList())
}

fun BriraZoUidTokenResponse.Companion.fromJson(json: String?): BriraZoUidTokenResponse {
    return BriraZoLinkRequestJsonSerializer.decodeFromString<BriraZoUidTokenResponse>(json ?: "{}")
}

/**
 * A null string is replaced by "[]", so the result is an empty array rather than an exception.
 */
fun BriraZoUidTokenResponse.Companion.fromJsonArray(json: String?): Array<BriraZoUidTokenResponse> {
    return BriraZoLinkRequestJsonSerializer.decodeFromString(
        ListSerializer(BriraZoUidTokenResponse.serializer()),
        json ?: "[]"
    ).toTypedArray()
}

fun BriraZoUidTokenResponse.toJsonPretty(): String {
    return BriraZoLinkRequestJsonPrettySerializer.encodeToString(BriraZoUidTokenResponse.serializer(), this)
}
