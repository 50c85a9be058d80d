package com.lannotix.sso.models

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

fun CreatePasskeyResponse.toJson() = accessTokenRequestBodyJsonSerializer.encodeToString(this)

fun CreatePasskeyResponse.Companion.toJson(array: Array<CreatePasskeyResponse>)
    = accessTokenRequestBodyJsonSerializer.encodeToString(array.toList())

/**
 * A null input decodes as an empty object, giving every field null.
 */
fun CreatePasskeyResponse.Companion.fromJson(json: String?) = accessTokenRequestBodyJsonSerializer.decodeFromString<CreatePasskeyResponse>(json ?: "{}")

/**
 * A null input yields an empty array.
 */
fun CreatePasskeyResponse.Companion.fromJsonArray(json: String?)
    = accessTokenRequestBodyJsonSerializer.decodeFromString<List<CreatePasskeyResponse>>(json ?: "[]").toTypedArray()

fun CreatePasskeyResponse.toJsonPretty() = accessTokenRequestBodyJsonPrettySerializer.encodeToString(this)
