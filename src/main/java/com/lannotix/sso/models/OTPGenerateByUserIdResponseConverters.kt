/*
 * Converts OTPGenerateByUserIdResponse values and arrays to and from JSON text through the shared
 * AccessTokenRequestBodyJsonSerializer, except toJsonPretty, which uses
 * AccessTokenRequestBodyJsonPrettySerializer. The array functions wrap the element serializer in a
 * ListSerializer, and the decode functions replace a null input with an empty JSON object or array
 * before parsing.
 */
package com.lannotix.sso.models

import kotlinx.serialization.builtins.ListSerializer

public fun OTPGenerateByUserIdResponse.toJson(): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(
        com.lannotix.sso.models.OTPGenerateByUserIdResponse.serializer(),
        this
    )
}

/**
 * The array is copied into a List because ListSerializer encodes Lists, so the output is one JSON
 * array.
 */
public fun OTPGenerateByUserIdResponse.Companion.toJson(array: Array<OTPGenerateByUserIdResponse>): String {
    return AccessTokenRequestBodyJsonSerializer.encodeToString(
        ListSerializer(com.lannotix.sso.models.OTPGenerateByUserIdResponse.serializer()),
        array.toList()
    )
}

public fun OTPGenerateByUserIdResponse.Companion.fromJson(json: String?): OTPGenerateByUserIdResponse {
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(
        com.lannotix.sso.models.OTPGenerateByUserIdResponse.serializer(),
        json ?: "{}"
    )
}

/**
 * A null input is parsed as [], giving an empty array.
 */
public fun OTPGenerateByUserIdResponse.Companion.fromJsonArray(json: String?):
        Array<OTPGenerateByUserIdResponse> {
    return AccessTokenRequestBodyJsonSerializer.decodeFromString(
        ListSerializer(com.lannotix.sso.models.OTPGenerateByUserIdResponse.serializer()),
        json ?: "[]"
    ).toTypedArray()
}

public fun OTPGenerateByUserIdResponse.toJsonPretty(): String {
    return AccessTokenRequestBodyJsonPrettySerializer.encodeToString(
        com.lannotix.sso.models.OTPGenerateByUserIdResponse.serializer(),
        this
    )
}
