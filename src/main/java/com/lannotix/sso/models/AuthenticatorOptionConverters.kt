/*
 * Converts AuthenticatorOption values, singly or as arrays, to and from JSON strings through
 * shared compact and pretty Json instances. Array forms pass through a List serializer, and a null
 * input decodes as "{}", giving an option whose fields are all null.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

// Public API for converting to and from JSON
fun AuthenticatorOption.Companion.fromJson(json: String?) = AccessTokenRequestBodyJsonSerializer.decodeFromString(AuthenticatorOption.serializer(), json ?: "{}")
fun AuthenticatorOption.toJson() = AccessTokenRequestBodyJsonSerializer.encodeToString(AuthenticatorOption.serializer(),this)
/**
 * A null input is read as "[]" and yields an empty array.
 */
fun AuthenticatorOption.Companion.fromJsonArray(json: String?) = AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(AuthenticatorOption.serializer()),json ?: "[]").toTypedArray()
fun AuthenticatorOption.Companion.toJson(array: Array<AuthenticatorOption>) = AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(AuthenticatorOption.serializer()),array.toList())
fun AuthenticatorOption.toJsonPretty() = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(AuthenticatorOption.serializer(),this)
