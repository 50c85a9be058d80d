/*
 * Serializes OTPGenerateRequestBody instances and arrays to JSON and parses them back through
 * AccessTokenRequestBodyJsonSerializer, except toJsonPretty, which uses the pretty variant. The
 * array functions wrap the element serializer in ListSerializer and convert between Array and
 * List.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Uses the shared AccessTokenRequestBodyJsonSerializer, so its settings decide whether null
 * optional fields are written.
 */
public fun OTPGenerateRequestBody.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(
        com.lannotix.sso.models.OTPGenerateRequestBody.serializer(),
        this
    )
}

/**
 * The array is copied to a List for ListSerializer, so an empty array encodes as [].
 */
public fun OTPGenerateRequestBody.Companion.toJson(array: Array<OTPGenerateRequestBody>): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(
        ListSerializer(com.lannotix.sso.models.OTPGenerateRequestBody.serializer()),
        array.toList()
    )
}

/**
 * A null input is parsed as {}, which has none of the required email, dialingCode and phoneNumber
 * fields.
 */
public fun OTPGenerateRequestBody.Companion.fromJson(json: String?): OTPGenerateRequestBody {
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(
        com.lannotix.sso.models.OTPGenerateRequestBody.serializer(),
        json ?: "{}"
    )
}

/**
 * A null input is parsed as [], giving an empty array.
 */
public fun OTPGenerateRequestBody.Companion.fromJsonArray(json: String?):
        Array<OTPGenerateRequestBody> {
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(
        ListSerializer(com.lannotix.sso.models.OTPGenerateRequestBody.serializer()),
        json ?: "[]"
    ).toTypedArray()
}

public fun OTPGenerateRequestBody.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(
        com.lannotix.sso.models.OTPGenerateRequestBody.serializer(),
        this
    )
}
