/*
 * Converts OgMetaImage to and from JSON text, as one object or as an array, through
 * accrualTransactionResponseJsonSerializer, with a pretty-printed variant for a single object.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

fun OgMetaImage.toJson() = accrualTransactionResponseJsonSerializer
    .encodeToString(OgMetaImage.serializer(), this)

/**
 * The array is turned into a List because ListSerializer encodes lists.
 */
fun OgMetaImage.Companion.toJson(array: Array<OgMetaImage>) = accrualTransactionResponseJsonSerializer
    .encodeToString(ListSerializer(OgMetaImage.serializer()), array.toList())

/**
 * A null input is decoded as the text "{}".
 */
fun OgMetaImage.Companion.fromJson(json: String?) = accrualTransactionResponseJsonSerializer
    .decodeFromString<OgMetaImage>(string = (json ?: "{}"))

/**
 * A null input is decoded as "[]", giving an empty array.
 */
fun OgMetaImage.Companion.fromJsonArray(json: String?) = accrualTransactionResponseJsonSerializer
    .decodeFromString(ListSerializer(OgMetaImage.serializer()), json ?: "[]")
    .toTypedArray()

fun OgMetaImage.toJsonPretty() = accrualTransactionResponseJsonPrettySerializer
    .encodeToString(OgMetaImage.serializer(), this)
