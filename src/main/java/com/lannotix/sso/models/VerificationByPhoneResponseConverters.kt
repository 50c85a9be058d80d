package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

public fun VerificationByPhoneResponse.toJson(): String =
    accessTokenRequestBodyJsonSerializer.encodeToString(VerificationByPhoneResponse.serializer(), this)

/**
 * The array is copied to a list so ListSerializer can encode it.
 */
public fun VerificationByPhoneResponse.Companion.toJson(array: Array<VerificationByPhoneResponse>): String =
    accessTokenRequestBodyJsonSerializer.encodeToString(ListSerializer(VerificationByPhoneResponse.serializer()), array.toList())

/**
 * A null input is decoded as "{}", which throws because mobileOtpAuthToken is required.
 */
public fun VerificationByPhoneResponse.Companion.fromJson(json: String?): VerificationByPhoneResponse =
    accessTokenRequestBodyJsonSerializer.decodeFromString(VerificationByPhoneResponse.serializer(),
        json ?: "{}")

/**
 * A null input yields an empty array rather than an exception.
 */
public fun VerificationByPhoneResponse.Companion.fromJsonArray(json: String?): Array<VerificationByPhoneResponse> =
    accessTokenRequestBodyJsonSerializer.decodeFromString(ListSerializer(VerificationByPhoneResponse.serializer()),
        json ?: "[]").toTypedArray()

public fun VerificationByPhoneResponse.toJsonPretty(): String =
    accessTokenRequestBodyJsonPrettySerializer.encodeToString(VerificationByPhoneResponse.serializer(), this)
