/*
 * Extension functions turn BriraZoLinkRequest values and arrays into JSON text and back, through
 * the shared compact Json instance from Utils, with a pretty-printed variant for single objects.
 * Arrays go through a List serializer, so they pass through toList and toTypedArray.
 */
package com.lannotix.payment.client.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString

fun BriraZoLinkRequest.toJson(): String {
    return BriraZoLinkRequestJsonSerializer.encodeToString(BriraZoLinkRequest.serializer(), this)
}

fun BriraZoLinkRequest.Companion.toJson(array: Array<BriraZoLinkRequest>): String {
    return BriraZoLinkRequestJsonSerializer.encodeToString(ListSerializer(BriraZoLinkRequest.serializer()), array.toList())
}

/**
 * A null argument is decoded as an empty JSON object.
 */
fun BriraZoLinkRequest.Companion.fromJson(json: String?): BriraZoLinkRequest {
    return BriraZoLinkRequestJsonSerializer.decodeFromString<BriraZoLinkRequest>(json ?: "{}")
}

/**
 * A null argument becomes "[]", which yields an empty array.
 */
fun BriraZoLinkRequest.Companion.fromJsonArray(json: String?): Array<BriraZoLinkRequest> {
    return BriraZoLinkRequestJsonSerializer.decodeFromString(ListSerializer(BriraZoLinkRequest.serializer()), json ?: "[]")
        .toTypedArray()
}

fun BriraZoLinkRequest.toJsonPretty(): String {
    return BriraZoLinkRequestJsonPrettySerializer.encodeToString(BriraZoLinkRequest.serializer(), this)
}
