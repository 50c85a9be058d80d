/*
 * Converts CreatePasskeyResponse objects and arrays to and from JSON text through the shared
 * AccessTokenRequestBodyJsonSerializer, with the separate Pretty serializer used only to encode
 * single objects.
 */
package com.lannotix.sso.models

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

fun CreatePasskeyResponse.toJson() = AccessTokenRequestBodyJsonSerializer.encodeToString(this)

fun CreatePasskeyResponse.Companion.toJson(array: Array<CreatePasskeyResponse>)
    = AccessTokenRequestBodyJsonSerializer.encodeToString(array.toList())

/**
 * Null input is decoded as "{}", yielding an instance whose fields are all null.
 */
fun CreatePasskeyResponse.Companion.fromJson(json: String?) = AccessTokenRequestBodyJsonSerializer.decodeFromString<CreatePasskeyResponse>(json ?: "{}")

/**
 * Null input becomes "[]", giving an empty array.
 */
fun CreatePasskeyResponse.Companion.fromJsonArray(json: String?)
    = AccessTokenRequestBodyJsonSerializer.decodeFromString<List<CreatePasskeyResponse>>(json ?: "[]").toTypedArray()

fun CreatePasskeyResponse.toJsonPretty() = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(this)
