package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Encodes with the same shared serializer the parsers below use, so writing and reading follow one
 * configuration. All four fields default to null; whether nulls appear in the output depends on
 * that serializer's settings, not this class. Passing null to fromJson decodes "{}", giving an
 * instance with every field null.
 */
fun AuthenticatePasskeyResponseDto.toJson(): kotlin.String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(AuthenticatePasskeyResponseDto.serializer(), this)

/**
 * Convert an array of AuthenticatePasskeyResponseDto to a JSON string.
 */
fun AuthenticatePasskeyResponseDto.Companion.toJson(array: Array<AuthenticatePasskeyResponseDto>): kotlin.String =
    AccessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(AuthenticatePasskeyResponseDto.serializer()), array.toList())

/**
 * Parses a JSON string to an instance of AuthenticatePasskeyResponseDto.
 *
 * @param json the JSON string to parse.
 *
 * @return the AuthenticatePasskeyResponseDto instance parsed from the JSON string.
 */
fun AuthenticatePasskeyResponseDto.Companion.fromJson(json: kotlin.String?): AuthenticatePasskeyResponseDto =
  AccessTokenRequestBodyJsonSerializer.decodeFromString(AuthenticatePasskeyResponseDto.serializer(), json ?: "{}")


/**
 * Parses a JSON string to an array of AuthenticatePasskeyResponseDto.
 *
 * @param json the JSON string to parse.
 *
 * @return the Array<AuthenticatePasskeyResponseDto> instance parsed from the JSON string.
 */
fun AuthenticatePasskeyResponseDto.Companion.fromJsonArray(json: kotlin.String?): Array<AuthenticatePasskeyResponseDto> =
   AccessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(AuthenticatePasskeyResponseDto.serializer()), json ?: "[]")
    .toTypedArray()


/**
 * Pretty print the AuthenticatePasskeyResponseDto instance to a JSON string.
 *
 * @return the JSON string representation of this AuthenticatePasskeyResponseDto.
 */
fun AuthenticatePasskeyResponseDto.toJsonPretty(): kotlin.String =
     AccessTokenRequestBodyJsonPrettySerializer.encodeToString(AuthenticatePasskeyResponseDto.serializer(), this)
