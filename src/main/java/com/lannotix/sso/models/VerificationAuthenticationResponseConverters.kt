package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

fun VerificationAuthenticationResponse.toJson(): String = accessTokenRequestBodyJsonSerializer.encodeToString(VerificationAuthenticationResponse.serializer(), this)

/**
 * Encoded as a JSON array through the List serializer.
 */
fun VerificationAuthenticationResponse.Companion.toJson(array: Array<VerificationAuthenticationResponse>): String =
    accessTokenRequestBodyJsonSerializer.encodeToString(
        ListSerializer(VerificationAuthenticationResponse.serializer()),
        array.asList()
    )

/**
 * A null string is decoded as an empty object, so the result has every field null instead of
 * throwing.
 */
fun VerificationAuthenticationResponse.Companion.fromJson(json: String?): VerificationAuthenticationResponse  = accessTokenRequestBodyJsonSerializer.decodeFromString(VerificationAuthenticationResponse.serializer(), json ?: "{}")

/**
 * A null string yields an empty array.
 */
fun VerificationAuthenticationResponse.Companion.fromJsonArray(json: String?): Array<VerificationAuthenticationResponse>  = accessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(VerificationAuthenticationResponse.serializer()), json ?: "[]").toTypedArray()

fun VerificationAuthenticationResponse.toJsonPretty(): String = accessTokenRequestBodyJsonPrettySerializer.encodeToString(VerificationAuthenticationResponse.serializer(), this)
