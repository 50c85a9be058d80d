/*
 * Converts SsoInfo to and from JSON text, singly or as arrays, through the shared lenient Json
 * instances; arrays are written and read as JSON lists.
 */
package com.lannotix.avalon.client.models

import kotlinx.serialization.builtins.ListSerializer

public fun SsoInfo.toJson(): String =
    ViewItineraryResponseJsonSerializer.encodeToString(SsoInfo.serializer(), value = this)

/**
 * The array is copied into a List because the serializer here is built for lists.
 */
public fun SsoInfo.Companion.toJson(array: Array<SsoInfo>): String =
    ViewItineraryResponseJsonSerializer.encodeToString(ListSerializer(SsoInfo.serializer()), value = array.toList())

/**
 * Null input is decoded as an empty object here, and as an empty list in fromJsonArray.
 */
public fun SsoInfo.Companion.fromJson(json: String?): SsoInfo =
    ViewItineraryResponseJsonSerializer.decodeFromString(SsoInfo.serializer(), string = json ?: "{}")

public fun SsoInfo.Companion.fromJsonArray(json: String?): Array<SsoInfo> =
    ViewItineraryResponseJsonSerializer.decodeFromString(ListSerializer(SsoInfo.serializer()), string = json ?: "[]").toTypedArray()

public fun SsoInfo.toJsonPretty(): String =
    ViewItineraryResponseJsonPrettySerializer.encodeToString(SsoInfo.serializer(), value = this)
