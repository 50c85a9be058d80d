/*
 * Converts VerificationAuthenticationResponse values to and from JSON through the shared
 * AccessTokenRequestBodyJsonSerializer, with AccessTokenRequestBodyJsonPrettySerializer used for
 * pretty output. Single objects and arrays are both supported, and arrays are encoded and decoded
 * through a List serializer. When decoding, null input is treated as an empty object or an empty
 * array instead of failing.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun VerificationAuthenticationResponse.toJson(): String = AccessTokenRequestBodyJsonSerializer.encodeToString(VerificationAuthenticationResponse.serializer(), this)

/**
 * Wraps the array as a List so it can use ListSerializer.
 */
fun VerificationAuthenticationResponse.Companion.toJson(array: Array<VerificationAuthenticationResponse>): String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(
        ListSerializer(VerificationAuthenticationResponse.serializer()),
        array.asList()
    )

/**
 * A null string decodes as "{}", which gives an instance whose fields all keep their null
 * defaults.
 */
fun VerificationAuthenticationResponse.Companion.fromJson(json: String?): VerificationAuthenticationResponse  = AccessTokenRequestBodyJsonSerializer.decodeFromString(VerificationAuthenticationResponse.serializer(), json ?: "{}")

/**
 * Null input decodes as "[]", which gives an empty array.
 */
fun VerificationAuthenticationResponse.Companion.fromJsonArray(json: String?): Array<VerificationAuthenticationResponse>  = AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(VerificationAuthenticationResponse.serializer()), json ?: "[]").toTypedArray()

fun VerificationAuthenticationResponse.toJsonPretty(): String = AccessTokenRequestBodyJsonPrettySerializer.encodeToString(VerificationAuthenticationResponse.serializer(), this)
