/*
 * Converts TokenRequest to and from JSON text, for single objects and arrays, using shared
 * serializer instances with a separate one for toJsonPretty.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal fun TokenRequest.toJson(): String = sendNotificationRequestJsonSerializer.encodeToString(this)
/**
 * The array is turned into a list so the standard list serializer writes it as a JSON array.
 */
internal fun TokenRequest.Companion.toJson(array: Array<TokenRequest>): String = sendNotificationRequestJsonSerializer.encodeToString(array.toList())
/**
 * A null input is decoded as an empty JSON object.
 */
internal fun TokenRequest.Companion.fromJson(json: String?): TokenRequest = sendNotificationRequestJsonSerializer.decodeFromString(json ?: "{}")
/**
 * A null input is decoded as an empty list, giving an empty array.
 */
internal fun TokenRequest.Companion.fromJsonArray(json: String?): Array<TokenRequest> = sendNotificationRequestJsonSerializer.decodeFromString(ListSerializer(TokenRequest.serializer()), json ?: "[]").toTypedArray()
internal fun TokenRequest.toJsonPretty(): String = sendNotificationRequestJsonPrettySerializer.encodeToString(this)
